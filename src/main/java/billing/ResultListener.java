/*
 * Callback that receives a BillingResult, annotated as non-null.
 */
package billing;

import androidx.annotation.NonNull;

public interface ResultListener {
    public void onResult(@NonNull BillingResult result);
}
