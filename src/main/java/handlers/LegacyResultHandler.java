package handlers;

import billing.LegacyMarker;

/**
 * Hears the answer to a product (SKU details) query.
 */
public interface LegacyResultHandler extends LegacyMarker, ListResultHandler {
}
