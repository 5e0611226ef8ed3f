/*
 * Shows a chosen photo, runs the face effect named by the face_type extra on it, and passes the
 * base64 result to ProcessViewModel to be saved as a file. init attaches handlers to the image and
 * video result streams, loads the photo and then calls startAnalysis, which picks the view-model
 * call and screen name. Each handler shows the loading animation on Loading, logs a success event
 * and saves the result on Success, or hides the animation and opens one of three lazily built
 * dialogs on Failure. Back is blocked during loading, and onResume and onDestroy manage a native
 * ad shared through NativeAdHolder.
 */
package com.valrenex.toonface.ui.process

import ads.NativeAdListener
import ads.NativeAdLoadListener
import analytics.Analytics
import android.view.View
import androidx.core.os.bundleOf
import app.binding.ResultBinding
import callback.ImageBase64Callback
import callback.VideoBase64Callback
import coil.load
import com.facebook.internal.NativeAdHolder
import com.valrenex.toonface.common.base.VBActivity
import app.data.Resource
import app.face.model.AnalysisResult
import imagechoose.CameraButtonClickListener
import imagechoose.ConfirmCancelClickListener
import lifecycle.ActivityTracker
import nativead.NativeAdLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.popup.ActionPopup
import app.popup.ActionPopupWithText
import app.popup.ConfirmPopup
import tracking.ScreenTracker
import app.viewmodel.ProcessViewModel
import app.viewmodel.VolcanoFaceViewModel
import java.io.File

class ImageProcessActivity : VBActivity<ResultBinding>() {
    val imageViewModel: VolcanoFaceViewModel by viewModel()

    private val encodeViewModel: ProcessViewModel by viewModel()

    private val imagePath: String by lazy {
        // The !! throws on first access if the launching intent has no image_path extra; that
        // first access is the image load in init.
        intent.getStringExtra("image_path")!!
    }

    val faceType: String by lazy {
        intent.getStringExtra("face_type")!!
    }

    private val faceArg: Int? by lazy {
        // Read once, on first access, and used only by the age branch of startAnalysis.
        intent.getIntExtra("face_arg", 0)
    }

    /**
     * Built on first use; NoticeCloseAction gets both the activity and this popup, and the popup
     * is shown only from onBackPressed.
     */
    private val noticePopupDialog: ActionPopupWithText by lazy {
        ActionPopupWithText(this, faceType).apply {
            callback = NoticeCloseAction(this@ImageProcessActivity, this)
        }
    }

    /**
     * Shown by showFailure for no-face errors and for any error that is not a network case;
     * RetryAndExitAction gets both the popup and the activity.
     */
    private val faceErrorDialog: ActionPopup by lazy {
        ActionPopup(this).apply {
            callback = RetryAndExitAction(this, this@ImageProcessActivity)
        }
    }

    /**
     * Shown by showFailure when the error is NoNetWorkException or Idle.
     */
    private val networkErrorDialog: ConfirmPopup by lazy {
        ConfirmPopup(this).apply {
            callback = RetryAnalysisAction(this, this@ImageProcessActivity)
        }
    }

    override fun createBinding(): ResultBinding {
        return ResultBinding.inflate(layoutInflater)
    }

    override fun init() {

        //图片结果
        imageViewModel.portraitEffectResult.observe(this, ::handleImageBase64)

        //live photo 视频结果
        imageViewModel.portraitEffectResultVideo.observe(this, ::handleVideoBase64)

        // Shows the untouched source photo behind the loading animation; the empty block keeps
        // Coil's default request options.
        vb.ivImg.load(File(imagePath)) {
        }

        vb.imageLeft.setOnClickListener(CameraButtonClickListener(this))

        vb.includeRight.title.setOnClickListener(ConfirmCancelClickListener(this))


        startAnalysis()
    }

    /**
     * Handles results from portraitEffect and other image effects. Loading only starts the
     * animation. Success hands the data on to be saved. Failure stops the animation before
     * showFailure chooses a dialog.
     */
    private fun handleImageBase64(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }

            is Resource.Success<*> -> {
                Analytics.logBaseEvent(
                    "AnalyzingPageView", bundleOf(
                        "function" to faceType.getFunction(),
                        "type" to "success"
                    )
                )

                // The value must be a non-null String: null fails the !!, and any other type fails
                // the cast.
                val imageData = resource.value!! as String
                val callback = ImageBase64Callback(this)
                //base64图片转图片 将图片保存并转具体路径
                encodeViewModel.saveImageFileTemp(imageData, callback)
            }

            is Resource.Failure -> {
                hideLoading()
                // The error object decides which dialog opens and which analytics events are sent.
                showFailure(resource.err)
                resource.err.toString()
            }
        }
    }

    /**
     * Same flow as handleImageBase64, but for the stream fed by portraitEffectVideo, saving
     * through saveVideoFileTemp with a VideoBase64Callback.
     */
    private fun handleVideoBase64(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }

            is Resource.Success<*> -> {
                Analytics.logBaseEvent(
                    "AnalyzingPageView", bundleOf(
                        "function" to faceType.getFunction(),
                        "type" to "success"
                    )
                )
                val videoData = resource.value!! as String
                val callback = VideoBase64Callback(this)
                //base64视频转文件 将视频保存并转具体路径
                encodeViewModel.saveVideoFileTemp(videoData, callback)
            }

            is Resource.Failure -> {
                hideLoading()
                showFailure(resource.err)
                resource.err.toString()
            }
        }
    }

    /**
     * Only image_animation_0 and image_animation_1 call portraitEffectVideo. Age uses ageProcess,
     * and every other type uses portraitEffect. For example, "angel" has no branch of its own, so
     * it falls to else and sends screen_effects before calling portraitEffect.
     */
    fun startAnalysis() {
        when (faceType) {
            "all_age_generation" -> {  //年龄变化
                ScreenTracker.sendScreenName("screen_age")
                // Only the age effect takes the extra face_arg value.
                imageViewModel.ageProcess(imagePath, faceType, faceArg ?: 5)
            }

            "pixar" -> {  //皮克斯
                ScreenTracker.sendScreenName("screen_effects")
                imageViewModel.portraitEffect(imagePath, faceType)
            }

            "amcartoon" -> {  // 动漫
                ScreenTracker.sendScreenName("screen_effects")
                imageViewModel.portraitEffect(imagePath, faceType)
            }

            "image_animation_0" -> {
                ScreenTracker.sendScreenName("screen_livephoto")
                imageViewModel.portraitEffectVideo(imagePath, faceType)
            }

            "image_animation_1" -> {
                ScreenTracker.sendScreenName("screen_livephoto")
                imageViewModel.portraitEffectVideo(imagePath, faceType)
            }

            "3d_cartoon" -> {  // 3d卡通
                ScreenTracker.sendScreenName("screen_3d")
                imageViewModel.portraitEffect(imagePath, faceType)
            }

            else -> {
                ScreenTracker.sendScreenName("screen_effects")
                imageViewModel.portraitEffect(imagePath, faceType)
            }
        }
    }

    /**
     * Maps a face type to the label used in the function field of analytics events. For example,
     * "amcartoon" gives "anime". Any type not listed, image_animation_0 included, gives an empty
     * string.
     */
    private fun String?.getFunction(): String {
        return when (this) {
            "amcartoon" -> {
                "anime"
            }

            "all_age_generation" -> {
                "full_age_changde"
            }

            "angel" -> {
                "angel"
            }

            "demon" -> {
                "demon"
            }

            "pixar" -> {
                "pixar"
            }

            "image_animation_1" -> {
                "picture_come_alive"
            }

            "3d_cartoon" -> {
                "3d_game"
            }

            else -> ""
        }
    }

    /**
     * The animation asset is set again on every call, so showing it after a failure restarts it
     * from the beginning.
     */
    private fun showLoading() {
        vb.includeLeft.root.visibility = View.VISIBLE
        vb.includeLeft.animationView.setAnimation("analyzing.json")
        vb.includeLeft.animationView.playAnimation()
    }

    private fun hideLoading() {
        vb.includeLeft.root.visibility = View.GONE
        vb.includeLeft.animationView.pauseAnimation()
        vb.includeLeft.animationView.cancelAnimation()
    }

    /**
     * Worked case: a null err matches neither the network test nor NoFaceError, so it reaches the
     * last branch. That branch opens the face-error dialog and calls logFailure, but sends no
     * AnalysisFailPopupView event. Only the two branches that do not involve the network call
     * logFailure.
     */
    fun showFailure(err: AnalysisResult?) {
        // Idle is compared by equality rather than by type, and it is treated the same as a
        // missing network.
        val useNetwork = err is AnalysisResult.NoNetWorkException || err == AnalysisResult.Idle
        if (useNetwork) {
            Analytics.logBaseEvent(
                "AnalysisFailPopupView",
                bundleOf(
                    "type" to "not_network",
                    "interface" to when (faceType) {
                        "all_age_generation" -> "full_age"
                        "3d_cartoon" -> "3d_game"
                        "image_animation_0" -> "live_photo"
                        "image_animation_1" -> "live_photo"
                        else -> "effects"
                    }
                )
            )
            ScreenTracker.sendScreenName("screen_analyze_nonetwork")
            networkErrorDialog.show()
        } else if (err is AnalysisResult.NoFaceError) {
            Analytics.logBaseEvent(
                "AnalysisFailPopupView",
                bundleOf(
                    "type" to "not_face",
                    "interface" to when (faceType) {
                        "all_age_generation" -> "full_age"
                        "3d_cartoon" -> "3d_game"
                        "image_animation_0" -> "live_photo"
                        "image_animation_1" -> "live_photo"
                        else -> "effects"
                    }
                )
            )
            faceErrorDialog.show()
            logFailure()
        } else {
            faceErrorDialog.show()
            logFailure()
        }
    }

    /**
     * Sends the fail event, then a screen name per type. pixar, amcartoon and unlisted types share
     * screen_effects_fail.
     */
    private fun logFailure() {
        Analytics.logBaseEvent(
            "AnalyzingPageView", bundleOf(
                "function" to faceType.getFunction(),
                "type" to "fail"
            )
        )

        when (faceType) {
            "all_age_generation" -> {  //年龄变化
                ScreenTracker.sendScreenName("screen_age_fail")
            }

            "pixar" -> {  //皮克斯
                ScreenTracker.sendScreenName("screen_effects_fail")
            }

            "amcartoon" -> {  // 动漫
                ScreenTracker.sendScreenName("screen_effects_fail")
            }

            "3d_cartoon" -> {
                ScreenTracker.sendScreenName("screen_3d_fail")
            }

            "image_animation_0" -> {
                ScreenTracker.sendScreenName("screen_livephoto_fail")
            }

            "image_animation_1" -> {
                ScreenTracker.sendScreenName("screen_livephoto_fail")
            }

            else -> {
                ScreenTracker.sendScreenName("screen_effects_fail")
            }
        }
    }

    /**
     * Back is intercepted only while either stream still holds Loading. Once Success or Failure
     * replaces that value, or the activity is already finishing, the default back handling runs.
     */
    override fun onBackPressed() {
        if ((imageViewModel.portraitEffectResult.value is Resource.Loading || imageViewModel.portraitEffectResultVideo.value is Resource.Loading) && !isFinishing) {
            Analytics.logBaseEvent(
                "NoticePopupView", bundleOf(
                    "function" to faceType.getFunction()
                )
            )
            noticePopupDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each dialog is dismissed if still showing, so none outlives the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The shared native ad holds the activity it was built with, so it is released here and
        // the next screen loads its own.
        NativeAdHolder.nativeAd = null
        if (noticePopupDialog.isShowing) {
            noticePopupDialog.dismiss()
        }

        if (networkErrorDialog.isShowing) {
            networkErrorDialog.dismiss()
        }

        if (faceErrorDialog.isShowing) {
            faceErrorDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()

        // 分析页原生广告：尚未创建时先用当前页面创建并加载，再展示到容器中
        val container = vb.flNative
        // The loader is built with whatever activity ActivityTracker reports, not necessarily this
        // one. If it reports none, nothing is created or loaded.
        if (NativeAdHolder.nativeAd == null) {
            val activity = ActivityTracker.currentActivity()
            if (activity != null) {
                if (NativeAdHolder.nativeAd == null) {
                    NativeAdHolder.nativeAd = NativeAdLoader(activity, "YOUR_NATIVE_AD_UNIT_ID")
                }
                NativeAdHolder.nativeAd?.load(NativeAdLoadListener(NativeAdListener))
            }
        }
        // Runs on every resume and places the ad into flNative using two layout resource ids and
        // the "native_analyze" placement name. With no holder ad, the safe call skips it.
        NativeAdHolder.nativeAd?.show(2131558530, 2131558612, "native_analyze", container) {}
    }
}
