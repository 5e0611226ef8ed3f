// Stand-in for the Play billing service interface (IInAppBillingService) the billing client calls.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface zze {
    /** Acknowledges a purchase. */
    Bundle k2(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException;

    /** Buy intent: runs the purchase flow of one product. */
    Bundle w0(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extras) throws RemoteException;

    /** One page of purchases of a type. */
    Bundle F1(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) throws RemoteException;

    /** Product details of the ids in ITEM_ID_LIST. */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus, Bundle extras) throws RemoteException;
}
