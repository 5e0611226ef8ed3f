/*
 * Sends an acknowledge request for one purchase token to the billing service and reports the
 * outcome to a ResultListener instead of returning it. call puts the client's library version into
 * a Bundle and passes it with the package name and the token to service.k2. It then turns the
 * reply Bundle into a BillingResult through zzb.a and zzb.d. call returns null on every path.
 */
package billing;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {

    public final BillingClient billingClient;
    public final AcknowledgeParams params;
    public final ResultListener listener;

    public AcknowledgePurchaseCallable(
        BillingClient billingClient,
        AcknowledgeParams params,
        ResultListener listener
    ) {
        this.billingClient = billingClient;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        BillingClient balanceChecker = billingClient;
        AcknowledgeParams accountPrefs = params;
        ResultListener listener = this.listener;
        // A null client fails here with NullPointerException, before the try, so the listener gets
        // no result.
        Objects.requireNonNull(balanceChecker);
        Bundle k2;
        int responseCode;
        String debugMessage;
        BillingResult result;
        try {
            zze service = balanceChecker.service;
            String packageName = balanceChecker.context.getPackageName();
            String dataToEncrypt = accountPrefs.purchaseToken;
            String str = balanceChecker.libraryVersion;
            int libraryConstant = zzb.a;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", str);
            k2 = service.k2(9, packageName, dataToEncrypt, bundle);
        } catch (Exception e) {
            zzb.g("BillingClient", "Error acknowledge purchase!", e);
            listener.onResult(BillingResults.EXCEPTION_RESULT);
            return null;
        }
        // Reading the reply happens outside the try, so an exception here leaves call without
        // notifying the listener.
        responseCode = zzb.a(k2, "BillingClient");
        debugMessage = zzb.d(k2, "BillingClient");
        result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        listener.onResult(result);
        return null;
    }
}
