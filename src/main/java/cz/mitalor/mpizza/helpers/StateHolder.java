/*
 * Holds one shared instance with an enabled flag, false at start, and a Bundle of extras, null at
 * start; every caller of getInstance reads and writes the same values.
 */
package cz.mitalor.mpizza.helpers;

import android.os.Bundle;

public class StateHolder {

    private static final StateHolder INSTANCE = new StateHolder();

    private Boolean enabled = false;
    private Bundle extras = null;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public static StateHolder getInstance() {
        return INSTANCE;
    }
}
