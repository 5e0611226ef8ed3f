// Stand-in for ExoPlayer in the AppLovin SDK: FlacStreamMetadata, mapping a time to a sample number.
package com.applovin.exoplayer2.e;

public final class p_2 {
    public final int sampleRate;

    public p_2(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long a(long timeUs) {
        // Not clamped to the stream's samples, unlike FlacStreamMetadata, which keeps the number
        // between 0 and totalSamples - 1.
        return timeUs * sampleRate / 1000000L;
    }
}
