// Stand-in for ExoPlayer in the AppLovin SDK: BinarySearchSeeker, with its timestamp converter.
package com.applovin.exoplayer2.e;

public final class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
