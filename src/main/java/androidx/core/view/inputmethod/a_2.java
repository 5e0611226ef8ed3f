package androidx.core.view.inputmethod;

import app.ads.LoadCallback;
import kotlin.jvm.functions.Function0;

/** Runs an action as an interstitial load callback. */
public class a_2 implements LoadCallback {
    private final Function0<?> action;

    public a_2(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onLoadFinished() {
        // Runs whether the load succeeded or failed; the action cannot tell which.
        action.invoke();
    }
}
