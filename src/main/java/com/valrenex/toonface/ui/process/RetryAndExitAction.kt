/*
 * Logs the same retry click event as RetryAnalysisAction, but then tracks the failure submit
 * screen, dismisses the popup and finishes the activity instead of restarting analysis.
 */
package com.valrenex.toonface.ui.process

import analytics.Analytics
import android.os.Bundle
import com.valrenex.toonface.ui.main.MainActivity
import app.popup.ActionPopup
import tracking.ScreenTracker

class RetryAndExitAction(
    private val dialog: ActionPopup,
    private val activity: ImageProcessActivity
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("AnalysisFailPopupClick", Bundle().apply {
            putString("button", "retry")
            putString("function", MainActivity.mapFaceType(activity.faceType))
        }, "", "")
        ScreenTracker.trackScreen("screen_analyze_fail_submit")
        dialog.dismiss()
        activity.finish()
    }
}
