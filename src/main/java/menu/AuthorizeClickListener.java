/*
 * One listener class serves three buttons, and the type given at construction picks the branch.
 * The target's runtime class must match that type, or the cast throws ClassCastException. Types 0
 * and 1 open and close MainActivity's drawer. Any other type logs an AuthorizePopupClick event,
 * then dismisses the popup.
 */
package menu;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import app.binding.ActivityMainBinding;
import app.popup.AuthorizePopup;
import com.valrenex.toonface.ui.main.MainActivity;

public final class AuthorizeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; chooses the branch in onClick.
     */
    public final int type;
    /**
     * A MainActivity for types 0 and 1, an AuthorizePopup for any other type.
     */
    public final Object target;

    public AuthorizeClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0: home opens its drawer.
            case 0:
                ((ActivityMainBinding) ((MainActivity) this.target).getBinding()).drawer.open();
                return;
            // Type 1: the drawer's own button closes it.
            case 1:
                ((ActivityMainBinding) ((MainActivity) this.target).getBinding()).drawer.close();
                return;
            // Any other type: the AuthorizePopup's cancel, logged like its allow (code 0).
            default:
                Bundle bundle = new Bundle();
                // The event carries the current authorize state alongside the permission that was
                // asked for.
                bundle.putString("authorizes", MainActivity.getAuthorizeState());
                bundle.putString("authorize", "file_and_media");
                bundle.putInt("code", 0);
                Analytics.logEvent("AuthorizePopupClick", bundle, "", "");
                ((AuthorizePopup) this.target).dismiss();
        }
    }
}
