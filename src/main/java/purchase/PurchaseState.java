package purchase;

/**
 * The paid state: set from the purchases the billing service holds.
 */
public final class PurchaseState {
    /**
     * false until set.
     */
    public static boolean purchased;

    public static boolean isPurchased() {
        return purchased;
    }
}
