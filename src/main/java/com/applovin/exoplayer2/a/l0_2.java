package com.applovin.exoplayer2.a;

import kotlin.jvm.functions.Function0;

/** Runs an action as an interstitial close callback. */
public final class l0_2 extends androidx.core.view.a_2 {
    public l0_2(Function0<?> action) {
        // Passes the action unchanged to the superclass.
        super(action);
    }
}
