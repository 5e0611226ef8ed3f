package handlers;

import java.util.List;

import billing.BillingResult;

/**
 * Hears the answer to a product details query.
 */
public interface ListResultHandler {
    /**
     * list is a raw List, so its element type is not fixed here.
     */
    void onResponse(BillingResult result, List list);
}
