// Stand-in for Play Billing's SkuDetails: one product as the billing service describes it in JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** The original JSON. */
    public final String a;
    private final JSONObject json;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.json = new JSONObject(json);
    }

    /** Price text. */
    public String a() {
        return json.optString("price");
    }

    /** Price in micros. */
    public long b() {
        return json.optLong("price_amount_micros");
    }
}
