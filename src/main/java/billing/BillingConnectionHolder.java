/*
 * Pairs an Android Context with a BillingConnection built from the two listeners; this is passed
 * to the connection before the connection field is assigned.
 */
package billing;

import android.content.Context;

public final class BillingConnectionHolder {

    public final Context context;
    public final BillingConnection connection;

    public BillingConnectionHolder(Context context, UpdateListener billingResultListener, ConnectionListener listener) {
        this.context = context;
        this.connection = new BillingConnection(this, billingResultListener, listener);
    }
}
