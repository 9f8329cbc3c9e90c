/*
 * Shows a WebView through the platform WebViewFragment, keeping its default view creation and only
 * logging a warning-level message whenever onCreateView runs.
 */
package cz.mitalor.mpizza.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewFragment;

public class OnlinePaymentFragment extends WebViewFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        Log.w("DVLOG", "Fragment onCreateView");

        return result;
    }
}
