/*
 * Closes the analysis screen from its notice popup: it tracks the exit, logs the click with the
 * mapped face type, stops any running analysis job, dismisses the popup and finishes the activity.
 */
package com.valrenex.toonface.ui.process

import analytics.Analytics
import android.os.Bundle
import com.valrenex.toonface.ui.main.MainActivity
import app.popup.ActionPopupWithText
import tracking.ScreenTracker

class NoticeCloseAction(
    private val activity: ImageProcessActivity,
    private val dialog: ActionPopupWithText
) : () -> Unit {
    override fun invoke() {
        ScreenTracker.trackScreen("screen_analyze_out")
        Analytics.logEvent("NoticePopupClick", Bundle().apply {
            putString("function", MainActivity.mapFaceType(activity.faceType))
            putInt("code", 1)
        }, "", "")
        val viewModel = activity.imageViewModel
        viewModel.analysisJob?.cancel()
        // Clearing the field after cancel leaves no stale job reference behind.
        viewModel.analysisJob = null
        dialog.dismiss()
        activity.finish()
    }
}
