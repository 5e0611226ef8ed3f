package androidx.core.view;

import app.ads.CloseCallback;
import kotlin.jvm.functions.Function0;

/** Runs an action as an interstitial close callback. */
public class a_2 implements CloseCallback {
    private final Function0<?> action;

    public a_2(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void close() {
        // The action's return value is ignored; its exceptions reach the caller of close.
        action.invoke();
    }
}
