/*
 * Asks billingClient.service.w0 for a buy intent for one SKU and returns the raw result. It passes
 * the API version, package name, SKU, SKU type, a null argument and the extra parameters.
 * RemoteException propagates to the caller.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class GetBuyIntentCallable implements Callable {

    public final BillingClient billingClient;
    public final int apiVersion;
    public final String sku;
    public final String skuType;
    public final Bundle extraParams;

    public GetBuyIntentCallable(BillingClient billingClient, int apiVersion,
                                String sku, String skuType, BillingParams params, Bundle extraParams) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClient billingClient1 = this.billingClient;
        int apiVersion = this.apiVersion;
        String sku1 = this.sku;
        String skuType = this.skuType;
        Bundle extraParams = this.extraParams;
        return billingClient1.service.w0(apiVersion, billingClient1.context.getPackageName(), sku1, skuType, null, extraParams);
    }
}
