// Stands in for the Facebook SDK's SessionEventsState: the events gathered for one key.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class u_2 {
    public final List<d_2> a = new ArrayList<>();

    public u_2(com.facebook.internal.a_2 identifiers, String anonymousAppDeviceGUID) {
    }

    /**
     * Keeps every event with no cap, unlike the SDK, which skips events once its buffer is full.
     */
    public synchronized void a(d_2 event) {
        a.add(event);
    }
}
