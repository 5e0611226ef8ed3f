// Stands in for the Facebook SDK's PersistedEvents: events saved per key.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

public final class t_2 {
    public final HashMap<a_2, List<d_2>> c = new HashMap<>();
}
