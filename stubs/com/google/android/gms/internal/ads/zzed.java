// Stands in for the ExoPlayer copy in Google ads: ParsableByteArray.
package com.google.android.gms.internal.ads;

public final class zzed {
    final byte[] data;
    int position;

    public zzed(byte[] data) {
        this.data = data;
    }

    public int p() {
        return data[position++] & 0xff;
    }

    public void g(int bytes) {
        position += bytes;
    }

    public int i() {
        return data.length - position;
    }

    /** Reads length bytes into bits, from its start. */
    public void a(zzec bits, int length) {
        System.arraycopy(data, position, bits.data, 0, length);
        position += length;
        bits.bitPosition = 0;
    }
}
