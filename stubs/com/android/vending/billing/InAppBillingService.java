// Stand-in for the Play Store's billing service: knows the products of the catalog file
// billing_catalog.json and answers unpaid. A purchase flow ends without payment; only a test's own
// recordPurchaseForTest makes a purchase exist.
package com.android.vending.billing;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zze;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Purchases are kept only in this object's map, which starts empty, so each new instance knows
 * none; the Play Store keeps a user's purchases across connections and app restarts.
 */
public final class InAppBillingService implements zze {
    private final JSONArray catalog;
    /** Purchase JSON by purchase token. */
    private final Map<String, JSONObject> purchases = new LinkedHashMap<>();

    public InAppBillingService() {
        try (InputStream in = InAppBillingService.class.getClassLoader().getResourceAsStream("billing_catalog.json")) {
            catalog = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("billing_catalog.json", e);
        }
    }

    private JSONObject product(String sku, String type) {
        for (int i = 0; i < catalog.length(); i++) {
            JSONObject p = catalog.optJSONObject(i);
            if (p.optString("productId").equals(sku) && p.optString("type").equals(type)) {
                return p;
            }
        }
        return null;
    }

    private static Bundle answer(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus, Bundle extras) {
        ArrayList<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
        if (ids == null) {
            return answer(5, "Bundle has no ITEM_ID_LIST.");
        }
        ArrayList<String> details = new ArrayList<>();
        for (String id : ids) {
            JSONObject p = product(id, type);
            if (p != null) {
                details.add(p.toString());
            }
        }
        Bundle bundle = answer(0, "");
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public Bundle w0(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extras) {
        return product(sku, type) == null ? answer(4, "Item is not available.") : answer(1, "No payment was made.");
    }

    @Override
    public Bundle F1(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
        ArrayList<String> list = new ArrayList<>();
        for (JSONObject p : purchases.values()) {
            if (product(p.optString("productId"), type) != null) {
                list.add(p.toString());
            }
        }
        Bundle bundle = answer(0, "");
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", list);
        return bundle;
    }

    @Override
    public Bundle k2(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
        JSONObject p = purchases.get(purchaseToken);
        if (p == null) {
            return answer(8, "Unknown purchase token.");
        }
        try {
            p.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer(0, "");
    }

    /** Test only: records a paid, unacknowledged purchase of a product and returns its token. */
    public String recordPurchaseForTest(String sku) throws JSONException {
        String token = UUID.randomUUID().toString();
        purchases.put(token, new JSONObject().put("productId", sku).put("purchaseToken", token).put("acknowledged", false));
        return token;
    }
}
