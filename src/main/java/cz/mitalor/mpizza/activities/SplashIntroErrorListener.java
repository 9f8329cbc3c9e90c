package cz.mitalor.mpizza.activities;

import android.util.Log;

import com.a.a.ab;
import com.a.a.ah;

class SplashIntroErrorListener implements ab {
        final SplashActivity activity;

        SplashIntroErrorListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(ah error) {
            Log.i("SplashActivity", "Intro download failed");
            activity.onDownloadFailed();
        }

    }
