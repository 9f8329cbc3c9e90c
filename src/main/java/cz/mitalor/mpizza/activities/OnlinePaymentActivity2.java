package cz.mitalor.mpizza.activities;

import cz.mpizza.pizzaluciamarkvartovice.R;

/**
 * The payment screen the cart opens. It runs OnlinePaymentActivity's flow in the web view of
 * OnlinePaymentFragment and serves that flow under the names the OnlinePayment2 listeners call.
 */
public class OnlinePaymentActivity2 extends OnlinePaymentActivity {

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
