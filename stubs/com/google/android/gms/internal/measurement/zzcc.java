// Stands in for Google's measurement service (IAppMeasurementDynamiteService): answers each request
// to the receiver with a Bundle under "r" and keeps the started activity as the current screen.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class zzcc {
    /**
     * A fresh random id for each instance, unlike the measurement service, which keeps the app
     * instance id across launches.
     */
    private final String appInstanceId = UUID.randomUUID().toString();
    private final AtomicLong eventId = new AtomicLong(new SecureRandom().nextLong());
    private final String gmpAppId;
    private String screenName;

    public zzcc(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    private static void answer(zzbz receiver, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        receiver.o(bundle);
    }

    public void getCachedAppInstanceId(zzbz receiver) throws RemoteException {
        answer(receiver, appInstanceId);
    }

    public void getGmpAppId(zzbz receiver) throws RemoteException {
        answer(receiver, gmpAppId);
    }

    public void getCurrentScreenName(zzbz receiver) throws RemoteException {
        answer(receiver, screenName);
    }

    public void generateEventId(zzbz receiver) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putLong("r", eventId.incrementAndGet());
        receiver.o(bundle);
    }

    public void onActivityStarted(IObjectWrapper activity, long timestamp) throws RemoteException {
        screenName = ObjectWrapper.unwrap(activity).getClass().getSimpleName();
    }
}
