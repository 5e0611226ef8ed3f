/*
 * Abstract billing contract: a readiness check and an acknowledge call whose result arrives
 * through a ResultListener; both are annotated as callable from any thread.
 */
package billing;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

public abstract class BillingService {

    @AnyThread
    public abstract boolean isReady();

    @AnyThread
    public abstract void execute(
        @NonNull AcknowledgeParams params,
        @NonNull ResultListener listener);
}
