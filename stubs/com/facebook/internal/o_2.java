// Stands in for the Facebook SDK's FetchedAppSettingsManager: settings by app id, once fetched.
package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class o_2 {
    public static final Map<String, n_2> fetched = new ConcurrentHashMap<>();

    /** The fetched settings of appId, or null when none were fetched. */
    public static n_2 f(String appId, boolean force) {
        return fetched.get(appId);
    }
}
