/*
 * Content observer with no Handler; every change it is told about increments the shared counter
 * zzhy.h, whatever the value of selfChange.
 */
package app.internal;

import android.database.ContentObserver;

import com.google.android.gms.internal.measurement.zzhy;

public final class SettingsObserver extends ContentObserver {
    public SettingsObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        zzhy.h.incrementAndGet();
    }
}
