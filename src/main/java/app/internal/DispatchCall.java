/*
 * One call class serves two requests, chosen by kind. Kind 0 is built from a zzee and a zzbz; it
 * asks the remote service for the current screen name and answers the callback. Kind 1 is built
 * from a DispatchOwner and an Activity; it tells the remote service that the activity started,
 * passing the activity wrapped with the timestamp. The owner and argument fields are typed Object
 * and are cast back according to kind.
 */
package app.internal;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzee;

import java.util.Objects;

public final class DispatchCall extends AbstractCall {
    public final Object argument;
    // 0: current screen name request, 1: activity started notification.
    public final int kind;
    public final Object owner;

    public DispatchCall(zzee service, zzbz callback) {
        super(service, true);
        this.kind = 0;
        this.owner = service;
        this.argument = callback;
    }

    @Override
    public final void performCall() throws RemoteException {
        switch (this.kind) {
            case 0:
                zzcc remoteService = ((zzee) this.owner).h;
                Objects.requireNonNull(remoteService, "null reference");
                remoteService.getCurrentScreenName((zzbz) this.argument);
                return;
            // Every kind other than 0 takes this branch, so these casts rely on the object having
            // been built by the DispatchOwner constructor.
            default:
                zzcc activityService = ((DispatchOwner) this.owner).service.h;
                Objects.requireNonNull(activityService, "null reference");
                activityService.onActivityStarted(new ObjectWrapper<>((Activity) this.argument), timestamp);
                return;
        }
    }

    @Override
    public void onCallFailed() {
        // Only kind 0 has a callback to answer; for kind 1 a failed call reports nothing.
        switch (this.kind) {
            case 0:
                ((zzbz) this.argument).o(null);
                return;
            default:
                return;
        }
    }

    public DispatchCall(DispatchOwner owner, Activity activity) {
        super(owner.service, true);
        this.kind = 1;
        this.owner = owner;
        this.argument = activity;
    }
}
