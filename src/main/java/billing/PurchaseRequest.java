package billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

/**
 * One purchase: the product and the activity it is bought from.
 */
public final class PurchaseRequest {
    public final Activity activity;
    /**
     * Billing.launch hands this to the client's purchase flow.
     */
    public final SkuDetails skuDetails;

    public PurchaseRequest(Activity activity, SkuDetails skuDetails) {
        this.activity = activity;
        this.skuDetails = skuDetails;
    }
}
