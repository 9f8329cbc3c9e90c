package cz.mitalor.mpizza.activities;

import cz.mpizza.pizzaluciamarkvartovice.R;

/**
 * The payment screen the cart opens. It runs OnlinePaymentActivity's flow in the web view of
 * OnlinePaymentFragment with the OnlinePayment2 listeners, and serves that flow under the names
 * they call.
 */
public class OnlinePaymentActivity2 extends OnlinePaymentActivity {

    {
        webViewClient = new OnlinePayment2WebViewClient(this);
        stateCallback = new OnlinePayment2StateCallback(this);
        requestErrorHandler = new OnlinePayment2RequestErrorHandler(this);
        requestLogErrorHandler = new OnlinePayment2RequestLogErrorHandler(this);
        retryClickListener = new OnlinePayment2RetryClickListener(this);
        cancelClickListener = new OnlinePayment2CancelClickListener(this);
        closeClickListener = new OnlinePayment2CloseClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_payment2;
    }

    final void manage2Response(boolean fromPayment, int status) {
        manageResponse(fromPayment, status);
    }

    final void paymentSuccessful2() {
        onPaymentSuccessful();
    }

    final void paymentFailed2() {
        onPaymentFailed();
    }

    final void showNetworkErrorDialog() {
        showNetworkError();
    }
}
