// Stands in for Google's binder-safe call helper (measurement): runs the lookup, retrying with the
// caller's binder identity cleared when refused.
package com.google.android.gms.internal.measurement;

import android.os.Binder;

public final class zzhh {
    public static Object a(zzhk lookup) {
        try {
            return lookup.a();
        } catch (SecurityException e) {
            long identity = Binder.clearCallingIdentity();
            try {
                return lookup.a();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
    }
}
