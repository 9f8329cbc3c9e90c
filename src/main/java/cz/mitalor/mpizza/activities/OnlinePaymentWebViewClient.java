/*
 * Keeps payment navigation inside OnlinePaymentActivity's WebView and watches for URLs containing
 * "status.php". Every start and every finish of such a page triggers a payment state check and
 * increments the activity's shared statusPageEvents counter. When the counter exceeds 2, goBack is
 * called.
 */
package cz.mitalor.mpizza.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class OnlinePaymentWebViewClient extends WebViewClient {
    final OnlinePaymentActivity activity;

    OnlinePaymentWebViewClient(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loaded here, so the web view is told not to load it again.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, final String url, Bitmap favicon) {

        if (null != url && url.contains("status.php")) {

            activity.checkPaymentState(false);

            // Starting from 0, a single status page counts 1 on start and 2 on finish. Any further
            // status event reaches 3 and calls goBack.
            if (activity.statusPageEvents.incrementAndGet() > 2) {
                activity.goBack();
            }

        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, final String url) {

        if (null != url && url.contains("status.php")) {

            activity.checkPaymentState(false);

            if (activity.statusPageEvents.incrementAndGet() > 2) {
                activity.goBack();
            }

        }
        super.onPageFinished(view, url);
    }

}
