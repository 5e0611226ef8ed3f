package billing;

import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import handlers.LegacyResultHandler;

/**
 * Client of the Play billing service: connects, then runs each request on the service.
 */
public final class BillingClient extends BillingService {

    public final Context context;
    public final String libraryVersion = "4.0.0";
    public final BillingConnectionHolder holder;
    /**
     * Null until connect sets it; isReady tests only this.
     */
    public zze service;

    public BillingClient(Context context, UpdateListener updateListener, ConnectionListener connectionListener) {
        this.context = context;
        this.holder = new BillingConnectionHolder(context, updateListener, connectionListener);
    }

    static BillingResult result(Bundle bundle) {
        // Response code and debug message, both read from the bundle.
        return BillingResults.of(zzb.a(bundle, "BillingClient"), zzb.d(bundle, "BillingClient"));
    }

    public void startConnection() {
        holder.connection.connect(this);
    }

    @Override
    public boolean isReady() {
        return service != null;
    }

    @Override
    public void execute(AcknowledgeParams params, ResultListener listener) {
        // Not connected: the listener gets an error and nothing is sent.
        if (!isReady()) {
            new NotifyErrorRunnable(listener).run();
            return;
        }
        new AcknowledgePurchaseCallable(this, params, listener).call();
    }

    /**
     * Products of one type by id, handed to the listener as SkuDetails.
     */
    public void querySkuDetails(String type, ArrayList<String> skus, LegacyResultHandler listener) {
        if (!isReady()) {
            // Not connected: DispatchRunnable answers the listener in place of the service.
            new DispatchRunnable(listener, 0).run();
            return;
        }
        List<SkuDetails> list = new ArrayList<>();
        Bundle response;
        try {
            Bundle ids = new Bundle();
            ids.putStringArrayList("ITEM_ID_LIST", skus);
            response = service.getSkuDetails(3, context.getPackageName(), type, ids, new Bundle());
            ArrayList<String> details = response.getStringArrayList("DETAILS_LIST");
            // A missing DETAILS_LIST gives an empty list, not a failure.
            for (int i = 0; details != null && i < details.size(); i++) {
                list.add(new SkuDetails(details.get(i)));
            }
        } catch (Exception e) {
            zzb.g("BillingClient", "Error querying sku details!", e);
            // Any failure here, bad JSON included, gives EXCEPTION_RESULT with a null list.
            listener.onResponse(BillingResults.EXCEPTION_RESULT, null);
            return;
        }
        // The code comes from the response even when the list is empty.
        listener.onResponse(result(response), list);
    }

    /**
     * Runs the purchase flow of one product; the update listener hears how it ended.
     */
    public void launchBillingFlow(SkuDetails skuDetails) throws Exception {
        // Product id and type come from the SKU's JSON; missing keys become empty strings.
        JSONObject sku = new JSONObject(skuDetails.a);
        Bundle response = (Bundle) new GetBuyIntentCallable(this, 9, sku.optString("productId"),
                sku.optString("type"), null, new Bundle()).call();
        // The result goes straight to the update listener; the purchase list can be null.
        holder.connection.updateListener.onPurchasesUpdated(result(response),
                response.getStringArrayList("INAPP_PURCHASE_DATA_LIST"));
    }

    /**
     * The purchases of one type, page after page.
     */
    public List<String> queryPurchases(String type) throws Exception {
        List<String> purchases = new ArrayList<>();
        String token = null;
        // Pages follow the continuation token until it is null or empty.
        do {
            Bundle page = (Bundle) new GetPurchasesCallable(this, type, token).call();
            // Any non-zero page code aborts the whole query; no partial list is returned.
            if (zzb.a(page, "BillingClient") != 0) {
                throw new IllegalStateException(result(page).toString());
            }
            ArrayList<String> data = page.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            // A page without data adds nothing.
            if (data != null) {
                purchases.addAll(data);
            }
            token = page.getString("INAPP_CONTINUATION_TOKEN");
        } while (token != null && !token.isEmpty());
        return purchases;
    }
}
