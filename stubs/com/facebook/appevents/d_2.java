// Stands in for the Facebook SDK's AppEvent: a named event as JSON, with the checksum taken when built.
package com.facebook.appevents;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.HashUtil;

public final class d_2 {
    public final JSONObject c;
    public final boolean d;
    public final String f;
    private final String checksum;

    public d_2(String name, boolean implicit) throws JSONException {
        // No _logTime is put in, unlike the SDK's event JSON.
        this.c = new JSONObject().put("_eventName", name).put("_implicitlyLogged", implicit ? "1" : "0");
        this.d = implicit;
        this.f = name;
        this.checksum = HashUtil.md5OfString(c.toString());
    }

    /** False once the JSON no longer matches its checksum. */
    public boolean a() {
        return checksum.equals(HashUtil.md5OfString(c.toString()));
    }
}
