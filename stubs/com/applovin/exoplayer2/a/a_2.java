// Stand-in for ExoPlayer in the AppLovin SDK: AnalyticsCollector, which hands an event to a listener.
package com.applovin.exoplayer2.a;

public final class a_2 {
    public static void I(b_2.a_2 eventTime, b_2 listener) {
        listener.a(eventTime);
    }
}
