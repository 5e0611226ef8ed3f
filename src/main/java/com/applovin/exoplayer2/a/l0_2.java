package com.applovin.exoplayer2.a;

import app.ads.CloseCallback;
import kotlin.jvm.functions.Function0;

/** Runs an action as an interstitial close callback. */
public final class l0_2 implements CloseCallback {
    private final Function0<?> action;

    public l0_2(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void close() {
        action.invoke();
    }
}
