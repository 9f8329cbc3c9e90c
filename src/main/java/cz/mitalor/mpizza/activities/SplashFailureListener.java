package cz.mitalor.mpizza.activities;

import com.a.a.ab;
import com.a.a.ah;

class SplashFailureListener implements ab {
    final SplashActivity activity;

    SplashFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ah error) {
        activity.onDownloadFailed();
    }

}
