package billing;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzu;

import handlers.ListResultHandler;

/**
 * Sends the error result with the list zzu.d to a list handler.
 */
public final class ListenerNotifier implements Runnable {

    public final ListResultHandler listener;

    public ListenerNotifier(ListResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ListResultHandler listener = this.listener;
        BillingResult errorResult = BillingResults.ERROR_RESULT;
        zzai listConstant = zzu.d;
        zzu resultList = com.google.android.gms.internal.play_billing.a_2.g;
        ((ListResultHandler) listener).onResponse(errorResult, resultList);
    }
}
