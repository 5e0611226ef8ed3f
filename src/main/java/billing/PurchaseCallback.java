package billing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import handlers.LegacyResultHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import settings.Settings;

/**
 * Hears the billing connection: once set up, loads the products and the paid state, then hands
 * the result on.
 */
public final class PurchaseCallback implements ConnectionListener, LegacyResultHandler {
    public final Function1<BillingResult, Unit> onResult;

    public PurchaseCallback(Function1<BillingResult, Unit> onResult) {
        this.onResult = onResult;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (result.responseCode == 0) {
            // The product ids the app sells are a setting
            ArrayList<String> skus = new ArrayList<>(Arrays.asList(Settings.get("billing_skus").split(",")));
            BillingManager.client.querySkuDetails("subs", skus, this);
            // Runs right after the query is sent, without waiting for its answer.
            Billing.refresh();
        }
        // Handed every setup result, success or not.
        onResult.invoke(result);
    }

    @Override
    public void onResponse(BillingResult result, List list) {
        if (result.responseCode == 0) {
            // On failure the previous list stays.
            BillingManager.skuDetails = list;
        }
    }
}
