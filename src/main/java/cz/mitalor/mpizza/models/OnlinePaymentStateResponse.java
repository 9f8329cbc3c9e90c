/*
 * Payment state holder with a status code and a performAction flag. The flag can be changed
 * through its setter, and toString shows only the status.
 */
package cz.mitalor.mpizza.models;

public class OnlinePaymentStateResponse {
    int status;
    boolean performAction;

    public OnlinePaymentStateResponse() {
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "OnlinePaymentStateResponse{" +
                "status=" + status +
                '}';
    }

    public boolean shouldPerformAction() {
        return performAction;
    }

    public void setPerformAction(boolean performAction) {
        this.performAction = performAction;
    }
}
