package billing;

import handlers.ListResultHandler;

/**
 * Sends the error result with the empty list a_2.g to a list handler.
 */
public final class ListenerNotifier implements Runnable {

    public final ListResultHandler listener;

    public ListenerNotifier(ListResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onResponse(BillingResults.ERROR_RESULT, com.google.android.gms.internal.play_billing.a_2.g);
    }
}
