/*
 * Shows a preview of one image file for a face type, opened through start with the path and type
 * as extras. On init it logs a page view with an analytics name mapped from the face type, tracks
 * the screen, loads the file into the image view with Coil and wires the option and title clicks
 * to listeners that get this activity. The lazily built info popup opens the purchase screen from
 * its callback, and onDestroy dismisses it if it is still showing.
 */
package com.valrenex.toonface.ui.preview

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import com.valrenex.toonface.common.base.VBActivity
import com.valrenex.toonface.ui.iap.IAPActivity
import app.binding.SliderBinding
import listener.ImageOptionClickListener
import app.popup.InfoPopup
import app.popup.PreviewProcessClickListener
import tracking.ScreenTracker
import java.io.File

class ImagePreviewActivity : VBActivity<SliderBinding>() {

    companion object {
        private const val DEFAULT_FLAGS = 0

        /**
         * Both extras must be set here, because imagePath and faceType read them with !! and throw
         * on first access if either is missing.
         */
        fun start(context: Context, path: String, type: String) {
            context.startActivity(
                Intent(context, ImagePreviewActivity::class.java)
                    .putExtra("image_path", path)
                    .putExtra("face_type", type)
            )
        }
    }

    val imagePath: String by lazy {
        intent.getStringExtra("image_path")!!
    }

    val faceType: String by lazy {
        intent.getStringExtra("face_type")!!
    }

    val dialog by lazy {
        InfoPopup(this).apply {
            callback = {
                IAPActivity.start(this@ImagePreviewActivity)
                dismiss()
            }
        }
    }

    override fun init() {
        Analytics.logEvent("ImagePreviewPageView", Bundle().apply {
            // Analytics name of the face type
            putString("function", when (faceType) {
                "angel" -> "angel"
                "demon" -> "demon"
                "pixar" -> "pixar"
                "amcartoon" -> "anime"
                "3d_cartoon" -> "3d_game"
                "all_age_generation" -> "full_age_changde"
                "image_animation_1" -> "picture_come_alive"
                else -> ""
            })
        }, "", "")
        ScreenTracker.trackScreen("screen_inmaker_preview")
        val image = File(imagePath)
        vb.ivImg.let {
            // enqueue loads asynchronously, so init returns before the image is shown.
            it.context.imageLoader.enqueue(
                ImageRequest.Builder(it.context)
                    .data(image)
                    .target(it)
                    .build()
            )
        }
        // The control row is made visible only for the age generation type, and for any other type
        // it keeps the visibility it already has.
        if (faceType == "all_age_generation") {
            vb.controlRow.visibility = View.VISIBLE
        }
        vb.imageLeft.setOnClickListener(ImageOptionClickListener(this, 1))
        vb.titleView.setOnClickListener(PreviewProcessClickListener(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    ScreenTracker.trackScreen("screen_inmaker_preview_back")
                }
                else -> {

                }
            }
        }
        // Only the back key's down event is tracked, and every key still goes to super, so default
        // handling is unchanged.
        return super.onKeyDown(keyCode, event)
    }

    override fun createBinding() = SliderBinding.inflate(layoutInflater)
}
