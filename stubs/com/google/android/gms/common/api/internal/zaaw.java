// Stand-in for Play services' internal holder of a context and its availability checker.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class zaaw {
    public Context c;
    public GoogleApiAvailabilityLight d;
}
