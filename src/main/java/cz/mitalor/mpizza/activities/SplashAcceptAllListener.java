package cz.mitalor.mpizza.activities;

import com.a.a.s;
import com.a.a.y;

class SplashAcceptAllListener implements y {
        final SplashActivity activity;

        SplashAcceptAllListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean a(s request) {
            return true;
        }

    }
