// Stands in for Mintegral's SDK context: d() is the one instance, g() the app id it was set up with.
package com.mbridge.msdk.foundation.controller;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public String appId;

    public static a_2 d() {
        return INSTANCE;
    }

    public String g() {
        return appId;
    }
}
