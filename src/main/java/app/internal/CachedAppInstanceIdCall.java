/*
 * Asks the remote measurement service held in zzee.h for the cached app instance id and delivers
 * the answer through the zzbz callback; onCallFailed hands that callback null instead.
 */
package app.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzee;

import java.util.Objects;

public final class CachedAppInstanceIdCall extends AbstractCall {
    public final zzbz callback;
    public final zzee service;

    public CachedAppInstanceIdCall(zzee service, zzbz callback) {
        super(service, true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void performCall() throws RemoteException {
        zzcc remoteService = this.service.h;
        // Throws NullPointerException when the service binding h has not been set.
        Objects.requireNonNull(remoteService, "null reference");
        remoteService.getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void onCallFailed() {
        this.callback.o(null);
    }
}
