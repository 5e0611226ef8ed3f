// Stands in for protobuf-lite's LazyField (measurement SDK); used as a type only.
package com.google.android.gms.internal.measurement;

public class zzko {
}
