package billing;

/**
 * The shared results handed to listeners when a request cannot run.
 */
public final class BillingResults {
    public static final BillingResult ERROR_RESULT = of(6, "An internal error occurred.");
    /**
     * Each result is one instance shared by all callers, so its fields must not change.
     */
    public static final BillingResult EXCEPTION_RESULT = of(-1, "Service connection is disconnected.");

    static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
