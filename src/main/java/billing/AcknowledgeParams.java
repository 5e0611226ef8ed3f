/*
 * Carries the purchase token that AcknowledgePurchaseCallable sends to the billing service.
 */
package billing;

public final class AcknowledgeParams {

    public String purchaseToken;
}
