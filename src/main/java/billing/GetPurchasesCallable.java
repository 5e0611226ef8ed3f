/*
 * Fetches purchases of one SKU type from billingClient.service.F1 and returns the raw result. It
 * passes the constant 3, the package name, the SKU type, the continuation token and null.
 * RemoteException propagates to whoever invokes call.
 */
package billing;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class GetPurchasesCallable implements Callable {

    public final BillingClient billingClient;
    public final String skuType;
    public final String continuationToken;

    public GetPurchasesCallable(BillingClient billingClient, String skuType, String continuationToken) {
        this.billingClient = billingClient;
        this.skuType = skuType;
        this.continuationToken = continuationToken;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClient billingClient1 = this.billingClient;
        String skuType = this.skuType;
        String continuationToken = this.continuationToken;
        return billingClient1.service.F1(3, billingClient1.context.getPackageName(), skuType, continuationToken, null);
    }
}
