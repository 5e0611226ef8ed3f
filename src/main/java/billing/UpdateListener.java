package billing;

import java.util.List;

/**
 * Hears how a purchase flow ended.
 */
public interface UpdateListener {
    /**
     * purchases can be null when the response lists none.
     */
    void onPurchasesUpdated(BillingResult result, List<String> purchases);
}
