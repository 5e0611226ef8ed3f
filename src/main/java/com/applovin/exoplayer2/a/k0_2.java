package com.applovin.exoplayer2.a;

import kotlin.jvm.functions.Function0;

/** Runs an action as an interstitial load callback. */
public final class k0_2 extends androidx.core.view.inputmethod.a_2 {
    public k0_2(Function0<?> action) {
        // Passes the action unchanged to the superclass.
        super(action);
    }
}
