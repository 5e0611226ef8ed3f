package com.valrenex.toonface.ui.result

import ads.AdHelper
import android.view.View
import app.binding.ImageResultBinding
import app.popup.FinishAgainClickListener
import app.popup.FinishDownloadClickListener
import app.popup.FinishHomeClickListener
import app.popup.FinishShareClickListener
import app.viewmodel.ResultViewModel
import coil.load
import com.valrenex.toonface.common.base.VBActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import resultactions.FinishHomeAction
import tracking.ScreenTracker
import ui.ClickListener
import java.io.File

/**
 * Shows the processed image or video (image_path, ending in mp4 for a video) of face_type; again,
 * download, share and home act on it.
 */
class ImageResultActivity : VBActivity<ImageResultBinding>() {
    /**
     * Throws when the screen is opened without face_type.
     */
    val faceType: String by lazy { intent.getStringExtra("face_type")!! }
    /**
     * Throws when the screen is opened without image_path.
     */
    val processedPath: String by lazy { intent.getStringExtra("image_path")!! }
    val viewModel: ResultViewModel by viewModel()

    override fun createBinding() = ImageResultBinding.inflate(layoutInflater)

    override fun init() {
        // A path ending in mp4 plays as a video; anything else loads as an image.
        if (processedPath.endsWith("mp4")) {
            vb.videoView.visibility = View.VISIBLE
            vb.videoView.setVideoPath(processedPath)
            vb.videoView.start()
        } else {
            vb.ivImg.load(File(processedPath))
        }
        vb.ivBack.setOnClickListener(ClickListener(this, 2))
        vb.tvAgain.setOnClickListener(FinishAgainClickListener(this, 2))
        vb.tvDownload.setOnClickListener(FinishDownloadClickListener(this, 2))
        vb.tvShare.setOnClickListener(FinishShareClickListener(this, 2))
        vb.tvHome.setOnClickListener(FinishHomeClickListener(this, 3))
    }

    /** Runs the action once the interstitial has closed. */
    fun showInterstitialThenFinish(action: () -> Unit) = AdHelper.showInterstitial(this, "inter_inmaker", action)

    fun goHomeWithTracking() {
        ScreenTracker.track("click_inmaker_finish_back")
        // The click is tracked before going home.
        FinishHomeAction(this).invoke()
    }
}
