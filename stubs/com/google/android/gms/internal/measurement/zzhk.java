// Stands in for Google's Gservices lookup (measurement): reads one key's value from the settings
// provider through the loader's content resolver.
package com.google.android.gms.internal.measurement;

import android.database.Cursor;

import app.internal.GservicesLoader;

public final class zzhk {
    private final GservicesLoader loader;
    private final String key;

    public zzhk(GservicesLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    public Object a() {
        try (Cursor cursor = loader.context.getContentResolver().query(zzgz.a, null, null, new String[]{key}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(1) : null;
        }
    }
}
