/*
 * Runs the start-up as requests on one Volley queue, with state telling which step runs and which
 * panel shows. checkConnectivity starts with the group request, checkPizzeriaData asks for the
 * data hash, onDataOutdated asks for the full data, and checkImages asks for changed pictures.
 * checkImages opens MainActivity at once when no picture is needed. onStop cancels everything and
 * resets the state, so onStart begins again from the group request.
 */
package cz.mitalor.mpizza.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Gfx;
import cz.mitalor.mpizza.models.ImageAndHash;
import cz.mitalor.mpizza.request.PizzeriaDataRequest;
import cz.mitalor.mpizza.request.PizzeriaGroupRequest;
import cz.mitalor.mpizza.request.PizzeriaHashRequest;
import cz.mitalor.mpizza.utils.AppConstants;
import cz.mitalor.mpizza.utils.DialogUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Launcher. Once connected it downloads the app's venue group, then the selected venue's data when
 * its hash changed, then its logo and intro when theirs changed, and opens MainActivity. With
 * several venues and none selected it opens the venue list instead.
 */
public class SplashActivity extends Activity {

    @Bind(R.id.ll_downloading)
    LinearLayout llDownloading;
    @Bind(R.id.ll_no_internet)
    LinearLayout llNoInternet;

    /**
     * Image downloads still running; the listener that brings it to zero opens the main screen.
     */
    final AtomicInteger pendingDownloads = new AtomicInteger();
    /**
     * DEFAULT means nothing is running. checkConnectivity only starts a download from DEFAULT or
     * NO_INTERNET, which keeps a second onStart or retry from adding another group request while
     * one is running.
     */
    private SplashState state = SplashState.DEFAULT;
    private RequestQueue requestQueue;
    private final SplashNetworkReceiver networkReceiver = new SplashNetworkReceiver(this);
    /**
     * Tracks whether networkReceiver is registered, so it is registered at most once and
     * unregistered only when it was registered. Unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private boolean waitingForNetwork = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        requestQueue = Volley.newRequestQueue(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkConnectivity();
    }

    @Override
    protected void onStop() {
        // Leaving drops the whole start-up; coming back starts it again from the group list.
        requestQueue.cancelAll(new SplashAcceptAllFilter(this));
        stopWaitingForNetwork();
        // Reset to DEFAULT, so the next onStart passes the state check in checkConnectivity.
        setState(SplashState.DEFAULT);
        super.onStop();
    }

    /**
     * Connected, it asks for the group's venues unless a download already runs. Offline, it shows
     * the no-connection state and waits for a connectivity broadcast.
     */
    final void checkConnectivity() {
        // getActiveNetworkInfo returns null when there is no network, which counts as offline
        // here.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            stopWaitingForNetwork();
            if (state == SplashState.DEFAULT || state == SplashState.NO_INTERNET) {
                setState(SplashState.DOWNLOADING_PIZZERIA_GROUP_LIST);
                requestQueue.add(new PizzeriaGroupRequest(getGroupName(), new SplashPizzeriasCallback(this), new SplashErrorListener(this)));
            }
        } else {
            setState(SplashState.NO_INTERNET);
            if (!waitingForNetwork) {
                registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                waitingForNetwork = true;
            }
        }
    }

    /**
     * The app's own venue group is the last part of its package name.
     */
    private String getGroupName() {
        // Example: a package named a.b.c gives c. A name without a dot gives the whole name, since
        // lastIndexOf returns -1 and -1 + 1 is 0.
        return getPackageName().substring(getPackageName().lastIndexOf('.') + 1);
    }

    private void stopWaitingForNetwork() {
        if (waitingForNetwork) {
            unregisterReceiver(networkReceiver);
            waitingForNetwork = false;
        }
    }

    private void setState(SplashState state) {
        this.state = state;
        llNoInternet.setVisibility(state == SplashState.NO_INTERNET ? View.VISIBLE : View.GONE);
        // DEFAULT shows neither panel, NO_INTERNET shows only the retry panel, and every other
        // state shows the download panel.
        llDownloading.setVisibility(state != SplashState.NO_INTERNET && state != SplashState.DEFAULT ? View.VISIBLE : View.GONE);
    }

    final void openPizzeriasList() {
        // finish() takes the splash out of the back stack, so back from the list does not return
        // here.
        startActivity(new Intent(this, PizzeriasListActivity.class));
        finish();
    }

    /**
     * Asks whether the stored data of the venue is still current.
     */
    final void checkPizzeriaData(String wac) {
        setState(SplashState.DOWNLOADING_PIZZERIA_DATA);
        requestQueue.add(new PizzeriaHashRequest(wac, new SplashPizzeriaHashCallback(this, wac), new SplashHashErrorListener(this)));
    }

    final void onDataUpToDate(String wac) {
        checkImages();
    }

    final void onDataOutdated(String wac) {
        // The state is not changed here, so the panel shown before stays while the full data
        // loads.
        requestQueue.add(new PizzeriaDataRequest(wac, new SplashFullPizzeriaCallback(this), new SplashFailureListener(this)));
    }

    /**
     * Downloads the venue's first logo and first intro picture whose hash differs from the stored
     * one; each listener stores its hash once the picture is saved.
     */
    final void checkImages() {
        setState(SplashState.DOWNLOADING_IMAGES);
        Gfx gfx = PizzeriaHelper.getPizzeriaFull(this).getGfx();
        // firstImage gives null for a missing or empty array, and a missing gfx gives null for
        // both, so that picture is skipped.
        ImageAndHash logo = gfx != null ? firstImage(gfx.getLogos()) : null;
        ImageAndHash intro = gfx != null ? firstImage(gfx.getIntros()) : null;

        // Reset so that a count left by an earlier run is not carried into this one.
        pendingDownloads.set(0);
        // Example: if the logo hash changed and the intro hash is already stored, the count ends
        // at 1 and only the logo request is queued.
        if (logo != null && !PizzeriaHelper.isLogoHash(this, logo.getHash())) {
            pendingDownloads.incrementAndGet();
            // Width and height of 0 leave the bitmap at its full decoded size; it is decoded as
            // ARGB_8888.
            requestQueue.add(new ImageRequest(AppConstants.url(logo.getImage()), new SplashLogoListener(this, logo.getHash()),
                    0, 0, Bitmap.Config.ARGB_8888, new SplashLogoErrorListener(this)));
        }
        if (intro != null && !PizzeriaHelper.isIntroHash(this, intro.getHash())) {
            pendingDownloads.incrementAndGet();
            requestQueue.add(new ImageRequest(AppConstants.url(intro.getImage()), new SplashIntroSuccessListener(this, intro.getHash()),
                    0, 0, Bitmap.Config.ARGB_8888, new SplashIntroErrorListener(this)));
        }
        // Responses are delivered on this thread after this method returns, so the count is final.
        if (pendingDownloads.get() == 0) {
            openMainActivity();
        }
    }

    private static ImageAndHash firstImage(ImageAndHash[] images) {
        return images != null && images.length > 0 ? images[0] : null;
    }

    final void openMainActivity() {
        // As with the venue list, finishing keeps the splash out of the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The server needs a newer app: its only way on is the store.
     */
    final void showOutOfDateDialog() {
        AlertDialog dialog = DialogUtils.createMessageDialog(this, getLayoutInflater(), getString(R.string.warning_app_out_of_date),
                new SplashExitClickListener(this));
        // Not cancellable, so back cannot close it; only the exit listener handles it.
        dialog.setCancelable(false);
        dialog.show();
    }

    final void onDownloadFailed() {
        // Only the panel changes and no connectivity receiver is registered, so the retry button
        // or the next onStart starts over.
        setState(SplashState.NO_INTERNET);
    }

    @OnClick(R.id.b_retry)
    public void onRetryClick(View view) {
        // From NO_INTERNET this starts again at the group request, or waits for the network if the
        // device is offline.
        checkConnectivity();
    }
}
