// Stands in for protobuf-lite's WireFormat.FieldType (measurement SDK): c is its Java type.
package com.google.android.gms.internal.measurement;

public final class zznb {
    public enum JavaType { INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE }

    public final JavaType c;

    public zznb(JavaType c) {
        this.c = c;
    }
}
