/*
 * Request filter that matches every request, so RequestQueue.cancelAll with it cancels everything
 * in the queue, whatever the requests' tags.
 */
package cz.mitalor.mpizza.activities;

import com.android.volley.Request;
import com.android.volley.RequestQueue.RequestFilter;

class SplashAcceptAllFilter implements RequestFilter {
        final SplashActivity activity;

        SplashAcceptAllFilter(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean apply(Request request) {
            return true;
        }

    }
