// Stands in for Mintegral's log tool: a() logs a message under a tag.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class v_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
