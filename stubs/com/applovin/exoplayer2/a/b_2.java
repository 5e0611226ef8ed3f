// Stand-in for ExoPlayer in the AppLovin SDK: AnalyticsListener, told of an event at its EventTime.
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 {
    }

    void a(a_2 eventTime);
}
