// Stands in for the Facebook SDK's AttributionIdentifiers (advertising ids); this app reads none.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    public static a_2 c(Context context) {
        return new a_2();
    }
}
