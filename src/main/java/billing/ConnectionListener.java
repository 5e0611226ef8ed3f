package billing;

/**
 * Hears that the connection to the billing service is set up.
 */
public interface ConnectionListener {
    /**
     * Code 0 means requests can now be sent.
     */
    void onSetupFinished(BillingResult result);
}
