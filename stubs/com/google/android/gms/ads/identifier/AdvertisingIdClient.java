// Stand-in for the Google advertising id client: answers the id from the setting "advertising.id".
package com.google.android.gms.ads.identifier;

import android.content.Context;

import settings.Settings;

public final class AdvertisingIdClient {
    public static final class Info {
        public String getId() {
            return Settings.get("advertising.id");
        }
    }

    /**
     * Any thread may call this; the real client throws on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }
}
