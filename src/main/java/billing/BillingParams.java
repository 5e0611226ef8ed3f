/*
 * Mutable holder for purchase flow settings: SKU, account id, subscription flag, item info, SKU
 * details and a personalization flag. ItemInfo.type starts at 0, and Builder declares no members.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;

public class BillingParams {

    public String sku;
    public String accountId;
    public boolean isSubscription;
    public ItemInfo itemInfo;
    public ArrayList skuDetailsList;
    public zzu skuDetails;
    public boolean isPersonalized;

    public static final class Builder {
    }

    public static class ItemInfo {
        public int type = 0;
        public String sku;
    }
}
