package cz.mitalor.mpizza.activities;

import com.a.a.ab;
import com.a.a.ah;

/**
 * Any failure is printed and reported to the splash activity.
 */
class SplashErrorListener implements ab {

    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ah volleyError) {
        volleyError.printStackTrace();
        activity.onDownloadFailed();
    }

}
