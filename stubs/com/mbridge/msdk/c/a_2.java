// Stands in for Mintegral's app setting: the settings of one app id.
package com.mbridge.msdk.c;

public final class a_2 {
    public final String appId;

    public a_2(String appId) {
        this.appId = appId;
    }
}
