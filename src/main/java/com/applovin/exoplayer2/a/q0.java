package com.applovin.exoplayer2.a;

/** The home native ad's (empty) shown callback. */
public final class q0 extends com.applovin.exoplayer2.f0_2 {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final q0 i = new q0();
}
