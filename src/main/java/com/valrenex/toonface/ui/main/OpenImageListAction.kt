/*
 * Opens ImageListActivity with the chosen face type in the "face_type" extra and records storage
 * as granted. It serves as the callback passed when STORAGE permission is requested.
 */
package com.valrenex.toonface.ui.main

import android.content.Intent
import com.valrenex.toonface.ui.choose.ImageListActivity
import settings.AppSettings

class OpenImageListAction(private val activity: MainActivity,
                          private val faceType: String
): () -> Unit {
    override fun invoke() {
        AppSettings.storageGranted = true
        Intent(activity, ImageListActivity::class.java).apply {
            putExtra("face_type", faceType)

            activity.startActivity(this)
        }
    }
}
