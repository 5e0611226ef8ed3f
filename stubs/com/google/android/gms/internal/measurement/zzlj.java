// Stands in for protobuf-lite's MessageLite (measurement SDK); used as a type only.
package com.google.android.gms.internal.measurement;

public interface zzlj {
}
