package cz.mitalor.mpizza.activities;

import com.a.a.ab;
import com.a.a.ah;

class SplashHashErrorListener implements ab {
        final SplashActivity activity;

        SplashHashErrorListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(ah error) {
            activity.onDownloadFailed();
        }

    }
