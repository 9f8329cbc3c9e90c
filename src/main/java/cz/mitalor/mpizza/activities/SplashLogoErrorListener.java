package cz.mitalor.mpizza.activities;

import android.util.Log;

import com.a.a.ab;
import com.a.a.ah;

class SplashLogoErrorListener implements ab {
        final SplashActivity activity;

        SplashLogoErrorListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(ah error) {
            Log.i("SplashActivity", "Logo download failed");
            activity.onDownloadFailed();
        }
    }
