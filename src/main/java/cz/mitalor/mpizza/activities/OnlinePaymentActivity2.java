/*
 * Subclass of OnlinePaymentActivity that differs only in the handler objects it assigns and the
 * layout it inflates.
 */
package cz.mitalor.mpizza.activities;

import cz.mpizza.pizzaluciamarkvartovice.R;

/**
 * The payment screen the cart opens. It runs OnlinePaymentActivity's flow in the web view of
 * OnlinePaymentFragment with the OnlinePayment2 listeners.
 */
public class OnlinePaymentActivity2 extends OnlinePaymentActivity {

    {
        // Instance initialisers run after the superclass constructor, so these assignments
        // overwrite anything it put in these fields, and all of this happens before onCreate runs.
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
}
