/*
 * When run, reports BillingResults.ERROR_RESULT to the given ResultListener.
 */
package billing;

public final class NotifyErrorRunnable implements Runnable {

    public final ResultListener listener;

    public NotifyErrorRunnable(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onResult(BillingResults.ERROR_RESULT);
    }
}
