package com.applovin.exoplayer2;

import app.ads.NativeAdHolder;

/** The photo list's native ad (empty) shown callback. */
public class f0_2 implements NativeAdHolder.ShowCallback {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final f0_2 f = new f0_2();

    @Override
    public void onShown() {
    }
}
