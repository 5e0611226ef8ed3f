// Stand-in for Play services' util: the flag that the availability notification was cancelled.
package com.google.android.gms.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GooglePlayServicesUtilLight {
    public static final AtomicBoolean a = new AtomicBoolean();
}
