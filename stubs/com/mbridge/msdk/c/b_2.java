// Stands in for Mintegral's setting manager: b() gives the setting of an app id, one per id.
package com.mbridge.msdk.c;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private final Map<String, a_2> settings = new HashMap<>();

    public a_2 b(String appId) {
        return settings.computeIfAbsent(appId, a_2::new);
    }
}
