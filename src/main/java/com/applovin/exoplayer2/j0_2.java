package com.applovin.exoplayer2;

import billing.BillingResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The purchase screen's (empty) billing reconnect result. */
public final class j0_2 implements Function1<BillingResult, Unit> {
    public static final j0_2 e = new j0_2();

    @Override
    public Unit invoke(BillingResult result) {
        // The reconnect result is ignored; Unit is always returned.
        return Unit.INSTANCE;
    }
}
