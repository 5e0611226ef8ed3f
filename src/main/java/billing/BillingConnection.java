package billing;

import com.android.vending.billing.InAppBillingService;

/**
 * The client's link to the billing service; hands its results to the listeners.
 */
public final class BillingConnection {
    public final BillingConnectionHolder holder;
    public final UpdateListener updateListener;
    public final ConnectionListener connectionListener;

    public BillingConnection(BillingConnectionHolder holder, UpdateListener updateListener, ConnectionListener connectionListener) {
        this.holder = holder;
        this.updateListener = updateListener;
        this.connectionListener = connectionListener;
    }

    /**
     * Sets the service and reports success at once, so the client is ready before onSetupFinished
     * runs.
     */
    public void connect(BillingClient client) {
        client.service = new InAppBillingService();
        // Code 0 with an empty message.
        connectionListener.onSetupFinished(BillingResults.of(0, ""));
    }
}
