/*
 * Click listener for the menu dialog's button; it dismisses the dialog given at construction.
 */
package menu;

import android.view.View;

import com.valrenex.toonface.ui.main.MainActivity;

/** The menu dialog's button: closes the dialog. */
public final class MainMenuListener implements View.OnClickListener {
    public final MainMenuDialog dialog;
    public final MainActivity activity;

    /**
     * The dialog and activity stay fixed for the listener's lifetime.
     */
    public MainMenuListener(MainMenuDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
