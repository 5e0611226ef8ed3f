/*
 * Runs one of two jobs, chosen by type. Type 0 reports BillingResults.ERROR_RESULT with a null
 * list to a LegacyResultHandler target. Any other type treats target as a zaaw holder and cancels
 * notification 10436 through the NotificationManager. The cancel runs at most once while the
 * shared flag GooglePlayServicesUtilLight.a stays set.
 */
package billing;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.internal.zaaw;

import java.util.concurrent.atomic.AtomicBoolean;

import handlers.LegacyResultHandler;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    /**
     * The target's class must match type; a mismatch fails with ClassCastException only when run
     * is called.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((LegacyResultHandler) this.target).onResponse(BillingResults.ERROR_RESULT, null);
                return;
            default:
                zaaw availabilityHolder = (zaaw) this.target;
                GoogleApiAvailabilityLight googleApiAvailability = availabilityHolder.d;
                Context context = availabilityHolder.c;
                // The getClass result is discarded, so this line only throws NullPointerException
                // when googleApiAvailability is null.
                googleApiAvailability.getClass();
                // Cancel the Play services availability notification only once
                AtomicBoolean atomicBoolean = GooglePlayServicesUtilLight.a;
                // getAndSet marks the flag before cancelling, so concurrent runs cannot both
                // cancel, and the flag stays set even if the cancel fails.
                if (!atomicBoolean.getAndSet(true)) {
                    try {
                        // A SecurityException from looking up the service or cancelling is
                        // swallowed, and the notification is not tried again.
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException unused) {
                    }
                }
                return;
        }
    }
}
