// Stands in for protobuf-lite's ByteString (measurement SDK); used as a type only.
package com.google.android.gms.internal.measurement;

public class zzjb {
}
