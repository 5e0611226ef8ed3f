// Stands in for Play asset delivery's service callback base: releases the pending task it answers.
package app.download;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.ResultSource;

public abstract class ServiceCallback {
    public final ServiceClient service;
    public final ResultSource completionSource;

    public ServiceCallback(ServiceClient service, ResultSource completionSource) {
        this.service = service;
        this.completionSource = completionSource;
    }

    public void onGetChunkFileDescriptor(Bundle config, Bundle bundle) throws RemoteException {
        service.connection.release(completionSource);
        ServiceClient.logger.info("onGetChunkFileDescriptor");
    }
}
