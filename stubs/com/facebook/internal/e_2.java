// Stands in for a Facebook SDK helper class: little-endian reads of a byte array; g is the app's
// native-ad slot that the home and photo-list screens share (an app.ads.NativeAdHolder).
package com.facebook.internal;

public final class e_2 {
    public static Object g;

    /** Unsigned 32-bit value at offset. */
    public static long G(byte[] bytes, int offset) {
        return ((long) F(bytes, offset + 2) << 16) | F(bytes, offset);
    }

    /** Unsigned 16-bit value at offset. */
    public static int F(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8;
    }
}
