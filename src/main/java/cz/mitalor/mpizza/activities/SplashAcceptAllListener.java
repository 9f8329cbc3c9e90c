package cz.mitalor.mpizza.activities;

import com.android.volley.Request;
import com.android.volley.RequestQueue.RequestFilter;

class SplashAcceptAllListener implements RequestFilter {
        final SplashActivity activity;

        SplashAcceptAllListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean apply(Request request) {
            return true;
        }

    }
