/*
 * A dialog on MainActivity that shows the simple popup layout and hands its confirm button to
 * listener.
 */
package menu;

import android.app.Dialog;
import android.os.Bundle;

import com.valrenex.toonface.R;
import com.valrenex.toonface.ui.main.MainActivity;

/** The drawer's menu dialog; its button goes to the listener. */
public final class MainMenuDialog extends Dialog {
    public MainMenuListener listener;

    public MainMenuDialog(MainActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_simple);
        // listener must be set before the dialog is first shown; a null listener leaves the button
        // without a click handler.
        findViewById(R.id.btn_confirm).setOnClickListener(listener);
    }
}
