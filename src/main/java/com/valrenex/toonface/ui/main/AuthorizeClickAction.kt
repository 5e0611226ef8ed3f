/*
 * Runs when the user accepts the storage authorize popup: it logs an AuthorizePopupClick event
 * with the current permission state, asks MainActivity for STORAGE permission with
 * OpenImageListAction for this face type as the callback, and then dismisses the popup.
 */
package com.valrenex.toonface.ui.main

import analytics.Analytics
import android.os.Bundle
import app.popup.AuthorizePopup

class AuthorizeClickAction(private val activity: MainActivity,
                            private val dialog: AuthorizePopup,
                            private val faceType: String): () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("authorizes", MainActivity.getAuthorizeState())
        bundle.putString("authorize", "file_and_media")
        bundle.putInt("code", 1)
        Analytics.logEvent(
            "AuthorizePopupClick",
            bundle,
            "",
            ""
        )
        activity.requestPermission("STORAGE") {
            OpenImageListAction(activity, faceType).invoke()
        }
        dialog.dismiss()
    }
}
