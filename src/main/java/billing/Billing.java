package billing;

import android.util.Log;

import org.json.JSONObject;

import java.util.List;

import purchase.PurchaseState;

/**
 * The purchase flow: launches it, keeps the paid state and tells the listener how it ended.
 */
public final class Billing {
    /**
     * Must be set before any flow ends; every outcome is handed to it.
     */
    public static ResultListener listener;

    public static void launch(PurchaseRequest request) throws Exception {
        BillingManager.client.launchBillingFlow(request.skuDetails);
    }

    static void onPurchasesUpdated(BillingResult result, List<String> purchases) {
        // Only a successful flow (code 0) re-reads purchases; the listener hears every result.
        if (result.responseCode == 0) {
            refresh();
        }
        listener.onResult(result);
    }

    /**
     * Reads the paid state from the subscriptions held and acknowledges the new ones.
     */
    static void refresh() {
        try {
            List<String> purchases = BillingManager.client.queryPurchases("subs");
            // True when any subscription is held, acknowledged or not.
            PurchaseState.purchased = !purchases.isEmpty();
            for (String json : purchases) {
                JSONObject purchase = new JSONObject(json);
                // Only unacknowledged purchases are acknowledged; the outcome is just logged.
                if (!purchase.optBoolean("acknowledged")) {
                    AcknowledgeParams params = new AcknowledgeParams();
                    params.purchaseToken = purchase.optString("purchaseToken");
                    BillingManager.client.execute(params, r -> Log.i("Billing", "acknowledge: " + r));
                }
            }
        } catch (Exception e) {
            // If the query fails, purchased keeps its earlier value.
            Log.w("Billing", "purchases not read", e);
        }
    }
}
