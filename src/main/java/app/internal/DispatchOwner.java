package app.internal;

import com.google.android.gms.internal.measurement.zzee;

/** Holds the measurement client whose service activity calls go to. */
public class DispatchOwner {
    public final zzee service;

    public DispatchOwner(zzee service) {
        this.service = service;
    }
}
