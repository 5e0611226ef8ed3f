/*
 * Reads string flags by passing a zzhk, built from this loader and the key, to zzhh.a. A loader
 * built without a Context does nothing. The Context constructor registers a SettingsObserver on
 * zzgz.a, including descendant URIs, and each change it sees increments the shared counter zzhy.h.
 * Read failures of the three caught kinds are logged and yield null.
 */
package app.internal;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import androidx.annotation.GuardedBy;

import com.google.android.gms.internal.measurement.zzgz;
import com.google.android.gms.internal.measurement.zzhh;
import com.google.android.gms.internal.measurement.zzhk;

import javax.annotation.Nullable;

public final class GservicesLoader implements FlagsReader {
    @GuardedBy("GservicesLoader.class")
    public static GservicesLoader instance;
    @Nullable
    public final Context context;
    @Nullable
    public final ContentObserver observer;

    public GservicesLoader() {
        this.context = null;
        this.observer = null;
    }

    public GservicesLoader(Context context) {
        this.context = context;
        this.observer = new SettingsObserver();
        context.getContentResolver().registerContentObserver(zzgz.a, true, this.observer);
    }

    @Override
    @Nullable
    public final String getFlag(String key) {
        // The no-argument loader has no Context and answers every key with null.
        if (this.context == null) {
            return null;
        }
        try {
            return (String) zzhh.a(new zzhk(this, key));
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            Log.e("GservicesLoader", "Unable to read GServices for: ".concat(String.valueOf(key)), e);
            return null;
        }
    }
}
