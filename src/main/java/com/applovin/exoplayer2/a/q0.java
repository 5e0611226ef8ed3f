package com.applovin.exoplayer2.a;

import app.ads.NativeAdHolder;

/** The home native ad's (empty) shown callback. */
public final class q0 implements NativeAdHolder.ShowCallback {
    public static final q0 i = new q0();

    @Override
    public void onShown() {
    }
}
