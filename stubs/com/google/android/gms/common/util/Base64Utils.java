// Stand-in for Play services Base64Utils: encodes with android.util.Base64.
package com.google.android.gms.common.util;

import android.util.Base64;

public final class Base64Utils {
    public static String a(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
