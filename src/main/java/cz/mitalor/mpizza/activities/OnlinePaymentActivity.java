package cz.mitalor.mpizza.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.Volley;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;
import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.helpers.LastOrderStore;
import cz.mitalor.mpizza.helpers.OrderHelper;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.OnlinePaymentGetUrlResponse;
import cz.mitalor.mpizza.models.OnlinePaymentGetUrlResponseListener;
import cz.mitalor.mpizza.models.OnlinePaymentStateResponse;
import cz.mitalor.mpizza.request.OnlinePaymentUrlRequest;
import cz.mitalor.mpizza.request.OrderPostRequest;
import cz.mitalor.mpizza.request.PaymentStatusRequest;
import cz.mitalor.mpizza.utils.AppConstants;
import cz.mitalor.mpizza.utils.DialogUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows the payment gateway page in a WebView and checks payment status using the order id and
 * hash stored by PizzeriaHelper. Success empties the cart, and failure sends a cancel request when
 * possible.
 */
public class OnlinePaymentActivity extends BaseActivity implements OnlinePaymentGetUrlResponseListener {

    @Bind( R.id.wv_browser )
    WebView webview;

    /**
     * manageResponse switches on these values, so they must match the status codes the status
     * request returns.
     */
    final int STATUS_OK = 200;//Zaplaceno
    private final int STATUS_ACCEPTED = 202;//Čeká na zaplacení
    private final int STATUS_BAD_REQUEST = 400; // Špatné parametry
    private final int STATUS_NOT_FOUND = 404;
    private final int STATUS_GONE = 410;    // Stornována
    AtomicInteger statusPageEvents = new AtomicInteger();
    /**
     * 0 means no status has been received yet. goBack treats anything other than 200 as not paid.
     */
    int lastPaymentStatus = 0; //pocatecni
    /**
     * When set, the next status is only recorded, not acted on.
     */
    private boolean skipNextStatus = false;
    /**
     * goBack decides on a fresh status: it asks for one and waits while backRequested is set, and
     * manageResponse records the answer, sets backAnswered and calls goBack again.
     */
    private boolean backRequested = false;
    private boolean backAnswered = false;
    /**
     * The state the activity is recreated from; null on a fresh start, where onResume starts the
     * payment.
     */
    private Bundle loadBundle;
    /**
     * The web view's state as onPause saved it; onSaveInstanceState hands it on to the next
     * onCreate.
     */
    private Bundle webViewState;

    private RequestQueue requestQueue;
    /**
     * The flow's listeners; OnlinePaymentActivity2 hands in its own.
     */
    WebViewClient webViewClient = new OnlinePaymentWebViewClient(this);
    Listener<OnlinePaymentStateResponse> stateCallback = new OnlinePaymentStateCallback(this);
    ErrorListener requestErrorHandler = new OnlinePaymentRequestErrorHandler(this);
    ErrorListener requestLogErrorHandler = new OnlinePaymentRequestLogErrorHandler(this);
    View.OnClickListener retryClickListener = new OnlinePaymentRetryClickListener(this);
    View.OnClickListener cancelClickListener = new OnlinePaymentCancelClickListener(this);
    View.OnClickListener closeClickListener = new OnlinePaymentCloseClickListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_payment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_online_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        requestQueue = Volley.newRequestQueue(this);

        setWindowBackground(App.getComponent().getPrimaryColor());
        loadBundle = savedInstanceState;

        setupWebViewClient();

        if (loadBundle != null) {
            webview.restoreState(loadBundle);
            skipNextStatus = true;  //první přijatý status se jen uloží
        }

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //pro zobrazení platebních bran
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void setupWebViewClient() {
        webview.setWebViewClient(webViewClient);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ( loadBundle == null) {
            checkPaymentState(true);
        }
    }

    @Override
    protected void onPause() {

        // Keeps the current gateway page so that a later load reuses it. A new URL is requested
        // only when none is stored.
        PizzeriaHelper.setOnlineOrderUrl( this, this.webview.getUrl() );

        webViewState = new Bundle();

        webview.saveState(webViewState);

        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putAll(webViewState);
        super.onSaveInstanceState(outState);
    }


    /**
     * Does request to server and deals with the response.
     */
    final void checkPaymentState(boolean performAction) {

        String orderHash = PizzeriaHelper.getOnlineOrderHash( this );
        Integer orderId = PizzeriaHelper.getOnlineOrderId( this );
        String orderUrl = PizzeriaHelper.getOnlineOrderUrl( this );

        if (orderId == null) {
            Log.w("checkOnlinePaymentState", "Cannot checkOnlinePaymentState() because orderId is null -> finish()");
            finish();
            return;

        } else if (orderUrl == null) {
            Log.w("checkOnlinePaymentState", "Cannot checkOnlinePaymentState() because url is null -> requestPaymentUrl()");
            requestPaymentUrl();
            return;
        }


        requestQueue.add(new PaymentStatusRequest (performAction, orderId, orderHash, stateCallback, requestErrorHandler));

    }

    @Override
    protected void goBack() {
        if (!backAnswered) {
            // Without a page URL no status is asked for, and nothing can have been paid yet.
            if (!backRequested) {
                checkPaymentState(false);
                backRequested = PizzeriaHelper.getOnlineOrderUrl( this ) != null;
            }
            if (backRequested) {
                return;
            }
        }
        backAnswered = false;
        if (lastPaymentStatus != STATUS_OK) {
            DialogUtils.showConfirmDialog ( this, getString( R.string.label_dialog_general_caution ),
                    getString( R.string.warning_payment_close_confirmation ), retryClickListener );
        } else {//skončilo úspěchem, nestornovat!
            onPaymentSuccessful();
        }
    }


    /**
     * Only acts when fromPayment is true; otherwise it only records the status. 202 reloads the
     * stored URL or asks for a new one. 400, 404 and 410 clear the stored order and close. Any
     * other status is only recorded. A status that goBack waits for is only recorded, and goBack
     * then decides on it.
     */
    final void manageResponse(boolean fromPayment, int status) {
        Log.d("handlePaymentState", "Status: " + status);
        if (skipNextStatus || backRequested) {
            this.lastPaymentStatus = status;
            skipNextStatus = false;
            if (backRequested) {
                backRequested = false;
                backAnswered = true;
                goBack();
            }
            return;
        }

        switch (status) {
            case STATUS_OK: {     //Zaplaceno

                if (fromPayment) {
                    onPaymentSuccessful();
                }
                break;
            }
            case STATUS_ACCEPTED: {  //Čeká na zaplacení
                if (fromPayment) {

                    String url = PizzeriaHelper.getOnlineOrderUrl( this );
                    if ( url != null) { loadPaymentUrl();
                    } else { requestPaymentUrl(); }
                }
                break;
            }
            case STATUS_BAD_REQUEST:      //Špatné parametry
            case STATUS_NOT_FOUND:      //Objednávka nenalezena
            case STATUS_GONE: {      //Stornována

                if (fromPayment)
                {
                    PizzeriaHelper.clearOnlineOrder(this);
                    //finish() because it is always error during payment
                    finish();
                }
            }
        }
        this.lastPaymentStatus = status;
    }

    /**
     * During payment
     * Request payment url
     */
    private void requestPaymentUrl() {
        String query = OrderHelper.buildQueryString (this, OrderHelper.buildPaymentParams(this));

        OnlinePaymentUrlRequest onlineOrderRequest = new OnlinePaymentUrlRequest(AppConstants.url("https://orders.example/order.php?akce=dopay"), query, this, requestLogErrorHandler);
        requestQueue.add(onlineOrderRequest);
    }

    /**
     * Zobrazí notifikaci o chybě
     */
    final void showNetworkErrorDialog() {
        AlertDialog errorDialog = DialogUtils.createMessageDialog( this, getLayoutInflater(), getString (R.string.warning_payment_network_error),
                cancelClickListener );
        errorDialog.setCancelable( false );
        errorDialog.show();
    }

    /**
     * Zpracuje úspěšnou platbu
     */
    final void onPaymentSuccessful() {
        Log.e("PAYMENT", "paymentSuccessful()");
        this.lastPaymentStatus = STATUS_OK;
        LastOrderStore.saveLastOrder(this);

        CartHelper.reset(this);

        startActivity(new Intent(this, ThanksActivity.class));
        finish();
    }

    /**
     * Zpracuje neúspéšnou/ nedokončenou platbu
     */
    final void onPaymentFailed() {

        Log.e("PAYMENT", "paymentFailed()");
        // A cancel request needs both the id and the hash. The stored order is cleared either way.
        if (PizzeriaHelper.getOnlineOrderId( this ) != null && PizzeriaHelper.getOnlineOrderHash( this ) != null ) {
            Log.e("PAYMENT", "sending storno request");
            requestQueue.add(new OrderPostRequest (OrderHelper.buildCancelQuery(this)));
        }

        PizzeriaHelper.clearOnlineOrder(this);
    }



    /**
     * Přijme odpověď, loadne URL webové platby.
     */
    @Override
    public void onOnlinePaymentGetUrlSuccessful(final OnlinePaymentGetUrlResponse onlineOrderResponse) {

        // Stores the URL first because loadPaymentUrl reads it back from storage.
        PizzeriaHelper.setOnlineOrderUrl( this, onlineOrderResponse.getMessage() );
        loadPaymentUrl();   //načte to, co mám uložené
    }

    private void loadPaymentUrl() {
        this.webview.loadUrl( PizzeriaHelper.getOnlineOrderUrl( this ) );
    }

    /**
     * Pokud server odpoví při online platbě chybou, zobrazí se dialog s chybou
     */
    @Override
    public void onOnlinePaymentGetUrlErrorOccured(final OnlinePaymentGetUrlResponse onlineOrderResponse) {
        onPaymentFailed();
        AlertDialog errorDialog = DialogUtils.createMessageDialog( this, getLayoutInflater(), onlineOrderResponse.getMessage(),
                closeClickListener );
        errorDialog.show();
    }
}
