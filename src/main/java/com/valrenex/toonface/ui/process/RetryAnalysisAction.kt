/*
 * Handles the retry button of the analysis failure popup: it logs the click with the mapped face
 * type, dismisses the popup and starts analysis again on the same activity.
 */
package com.valrenex.toonface.ui.process

import analytics.Analytics
import android.os.Bundle
import com.valrenex.toonface.ui.main.MainActivity
import app.popup.ConfirmPopup

class RetryAnalysisAction(
    private val dialog: ConfirmPopup,
    private val activity: ImageProcessActivity
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("AnalysisFailPopupClick", Bundle().apply {
            putString("button", "retry")
            putString("function", MainActivity.mapFaceType(activity.faceType))
        }, "", "")
        dialog.dismiss()
        activity.startAnalysis()
    }
}
