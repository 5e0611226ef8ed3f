// Stand-in for Play services' availability checker (type only).
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight {
}
