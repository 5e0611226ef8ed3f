/*
 * Asks the remote measurement service held in zzee.h for the GMP app id and delivers it through
 * the zzbz callback; onCallFailed answers that callback with null.
 */
package app.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzee;

import java.util.Objects;

public final class GmpAppIdCall extends AbstractCall {
    public final zzbz callback;
    public final zzee service;

    public GmpAppIdCall(zzee service, zzbz callback) {
        super(service, true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void performCall() throws RemoteException {
        zzcc remoteService = this.service.h;
        // Throws NullPointerException when the service binding h has not been set.
        Objects.requireNonNull(remoteService, "null reference");
        remoteService.getGmpAppId(this.callback);
    }

    @Override
    public final void onCallFailed() {
        this.callback.o(null);
    }
}
