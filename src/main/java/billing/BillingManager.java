package billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * The app's billing: connects to the billing service and keeps the products it offers.
 */
public final class BillingManager {
    /**
     * Null until the first successful product query.
     */
    public static List<SkuDetails> skuDetails;
    public static Activity activity;
    public static BillingClient client;

    /**
     * activity must be set first; the client takes its application context.
     */
    public static void startConnection(PurchaseCallback callback) {
        client = new BillingClient(activity.getApplicationContext(), Billing::onPurchasesUpdated, callback);
        client.startConnection();
    }
}
