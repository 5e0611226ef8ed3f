package handlers;

import java.util.List;

import billing.BillingResult;
import billing.LegacyMarker;

/**
 * Hears the answer to a product (SKU details) query.
 */
public interface LegacyResultHandler extends LegacyMarker {
    void onResponse(BillingResult result, List list);
}
