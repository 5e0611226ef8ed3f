/*
 * Callback for the info popup: it starts IAPActivity from the main screen, then dismisses the
 * popup.
 */
package com.valrenex.toonface.ui.main

import com.valrenex.toonface.ui.iap.IAPActivity
import app.popup.InfoPopup

class ShowIapDialogAction(private val activity: MainActivity,
                          private val dialog: InfoPopup
): () -> Unit {
    override fun invoke() {
        IAPActivity.start(activity)
        dialog.dismiss()
    }
}
