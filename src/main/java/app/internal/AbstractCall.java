package app.internal;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzee;

/**
 * One call to the measurement service, stamped when made; run() performs it and any failure ends
 * in onCallFailed.
 */
public abstract class AbstractCall implements Runnable {
    /**
     * Taken when the call is built, not when run() executes.
     */
    protected final long timestamp = System.currentTimeMillis();
    public final boolean logErrors;

    public AbstractCall(zzee service, boolean logErrors) {
        this.logErrors = logErrors;
    }

    public abstract void performCall() throws RemoteException;

    public void onCallFailed() {
    }

    @Override
    public final void run() {
        try {
            performCall();
        } catch (Exception e) {
            if (logErrors) {
                Log.w("AbstractCall", "Measurement call failed", e);
            }
            // onCallFailed runs even when logging is off.
            onCallFailed();
        }
    }
}
