// Stands in for the ExoPlayer copy in Google ads: ParsableBitArray.
package com.google.android.gms.internal.ads;

public final class zzec {
    final byte[] data;
    int bitPosition;

    public zzec(byte[] data, int limit) {
        this.data = data;
    }

    /** Reads numBits bits, most significant first. */
    public int c(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++, bitPosition++) {
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
        }
        return value;
    }

    public void h(int numBits) {
        bitPosition += numBits;
    }
}
