/*
 * Home screen that wires its buttons and drawer menu to click listeners, checks for in-app updates
 * through UpdateUtil, and asks a shared native ad loader to fill flMercs on every resume. Picking
 * a face style goes through showInterstitialThenOpen. An interstitial is shown first, and in its
 * close callback the image picker opens if storage access checks out. Otherwise an AuthorizePopup
 * appears, and its AuthorizeClickAction requests the permission before opening the picker. The
 * companion maps face-type keys to analytics labels and formats the granted permissions for
 * events. The info popup is created lazily, and its callback opens IAPActivity.
 */
package com.valrenex.toonface.ui.main

import admax.NativeAdLoader
import ads.AdHelper
import ads.NativeAdCallbacks
import ads.NativeAdListener
import android.content.Intent
import android.view.KeyEvent
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import binding.MainBinding
import com.applovin.exoplayer2.a.q0
import com.blankj.utilcode.util.a_2
import com.bumptech.glide.Glide
import com.facebook.internal.e_2
import com.valrenex.toonface.R
import com.valrenex.toonface.common.base.VBActivity
import com.valrenex.toonface.common.utils.UpdateUtil
import com.valrenex.toonface.ui.choose.ImageListActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import helper.CurrentActivityTracker
import helper.UpdateCheckListener
import helper.UpdateInstallListener
import imagechoose.CameraButtonClickListener
import imagechoose.ConfirmCancelClickListener
import menu.AuthorizeClickListener
import menu.ImageOptionClickListener
import app.popup.AuthorizePopup
import app.popup.FinishAgainClickListener
import app.popup.FinishDownloadClickListener
import app.popup.FinishHomeClickListener
import app.popup.FinishShareClickListener
import app.popup.GuideAdClickListener
import app.popup.GuideSplashClickListener
import app.popup.InfoPopup
import app.popup.PreviewProcessClickListener
import app.popup.SimplePopupClick
import settings.AppSettings
import ui.ClickListener

class MainActivity : VBActivity<ViewBinding>() {
    private var lastBackPressTime: Long = 0
    /**
     * Held as a Lazy so the popup is built only on first access of dialog. onDestroy reads dialog,
     * which builds it there if nothing touched it earlier.
     */
    private val dialogLazy = lazy {
        InfoPopup(this).apply {
            callback = ShowIapDialogAction(this@MainActivity, this)
        }
    }

    val dialog by dialogLazy

    companion object {
        const val DEFAULT = 0
        @JvmStatic
        fun mapFaceType(faceType: String): String {
            // Maps an internal face-type key to its label; for example "amcartoon" gives "anime".
            // Any key not listed gives an empty string.
            when(faceType) {
                "amcartoon" -> return "anime"
                "3d_cartoon" -> return "3d_game"
                "image_animation_1" -> return "picture_come_alive"
                "all_age_generation" -> return "full_age_changde"
                "angel" ->  return "angel"
                "demon" -> return "demon"
                "pixar" -> return "pixar"
                else-> return ""
            }
        }
        @JvmStatic
        fun getAuthorizeState(): String {
            // The combined case is tested first, so both grants yield "[camera;file_and_media]"
            // rather than a single entry.
            return when {
                AppSettings.cameraGranted && AppSettings.storageGranted -> {
                    "[camera;file_and_media]"
                }
                AppSettings.storageGranted -> {
                    "[file_and_media]"
                }
                AppSettings.cameraGranted -> {
                    "[camera]"
                }
                else -> {
                    ""
                }
            }
        }

    }

    override fun createBinding(): ViewBinding {
        return MainBinding.inflate(layoutInflater)
    }

    /**
     * The cast holds only because createBinding inflates a MainBinding.
     */
    private val activityBinding
        get() = binding as MainBinding

    fun showInterstitialThenOpen(faceType: String) {
        AdHelper.showAdWithClose(this, "inter_inmaker") {
            val perms = a_2.b("STORAGE")
            // Opens the picker directly only when perms.second is empty and every entry of
            // perms.first passes a_2.c. In that case storageGranted is recorded as true first.
            if (perms.second.isEmpty() && perms.first.all { a_2.c(it) }) {
                AppSettings.storageGranted = true
                Intent(this, ImageListActivity::class.java).apply {
                    putExtra("face_type", faceType)

                    startActivity(this)
                }
            } else {
                val authorizePopup = AuthorizePopup(this)
                // The action keeps faceType, so the picker opened after the request gets the same
                // "face_type" extra as the direct path.
                authorizePopup.callback = AuthorizeClickAction(this, authorizePopup,  faceType)
                authorizePopup.show()
            }
        }

    }


    override fun init() {
        // UpdateUtil is a shared object that gets this activity and observes its lifecycle. The
        // manager must be assigned before appUpdateInfo is read two lines down, which is why the
        // !! there does not fail.
        UpdateUtil.activity = this
        lifecycle.addObserver(UpdateUtil)
        UpdateUtil.mAppUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfo = UpdateUtil.mAppUpdateManager!!.appUpdateInfo
        appUpdateInfo.addOnSuccessListener(UpdateCheckListener(0, this))
        // The same install listener object is stored on UpdateUtil and registered with the update
        // manager.
        val installListener = UpdateInstallListener
        UpdateUtil.installStateUpdatedListener = installListener
        UpdateUtil.mAppUpdateManager?.registerListener(installListener)

        activityBinding.let { binding ->
            binding.ivAuthorize.setOnClickListener(AuthorizeClickListener(this, 0))
            binding.ivGuide.setOnClickListener(GuideSplashClickListener(this, 2))
            binding.ivImageOption.setOnClickListener(ImageOptionClickListener(this, 0))
            binding.ivPreview.setOnClickListener(PreviewProcessClickListener(this, 2))
            binding.ivGuideAd.setOnClickListener(GuideAdClickListener(this, 2))
            binding.ivCamera.setOnClickListener(CameraButtonClickListener(this, 2))
            binding.ivConfirm.setOnClickListener(ConfirmCancelClickListener(this, 3))
            binding.ivPopup.setOnClickListener(SimplePopupClick(this, 2))
            binding.ivVip.setOnClickListener(ClickListener(this, 1))
            binding.ivHome.setOnClickListener(FinishHomeClickListener(this, 2))
            // Loads an animated GIF from the app's assets into the live image view.
            Glide.with(this).asGif().load("file:///android_asset/ic_live_img_d.gif").into(binding.ivLiveImage)
        }

        activityBinding.let {
            it.drawerMenu.ivDownload.setOnClickListener(FinishDownloadClickListener(this, 1))
            it.drawerMenu.tvShare.setOnClickListener(FinishShareClickListener(this, 1))
            it.drawerMenu.tvAgain.setOnClickListener(FinishAgainClickListener(this, 1))
            it.drawerMenu.ivAuthorize.setOnClickListener(AuthorizeClickListener(this, 1))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the info popup if it is still showing, so it is not left open over a destroyed
        // activity.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Other keys fall through to default handling.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Double press to exit. lastBackPressTime starts at 0, so the first press always only
            // shows the toast and stores the time. For example, a press at t and another at t+1500
            // finishes on the second press, while t and t+2500 just toast twice.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, R.string.press_exit_text, Toast.LENGTH_SHORT).show()
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // Both branches return here for the back key, so super.onKeyDown never sees it.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        val flMercs = activityBinding.flMercs
        val onAdShown = q0.i
        // Create the shared native ad loader once, bound to the current activity
        if (e_2.g == null) {
            // The loader lives in the static field e_2.g. It is reused across resumes and keeps
            // whichever activity was current when it was built, not necessarily this one.
            val activity = CurrentActivityTracker.currentActivity()
            if (activity != null) {
                val callbacks = NativeAdCallbacks
                if (e_2.g == null) {
                    e_2.g = NativeAdLoader(activity, "YOUR_NATIVE_AD_UNIT_ID")
                }
                val loader = e_2.g
                if (loader != null) {
                    (loader as NativeAdLoader).addListener(NativeAdListener(callbacks))
                }
            }
        }
        // Runs on every resume, asking the shared loader to fill flMercs for the "native_main"
        // placement. Nothing is shown while no current activity was found to build the loader.
        val loader = e_2.g
        if (loader != null) {
            (loader as NativeAdLoader).showNative(R.layout.ad_unified_full, R.layout.ad_app_install_content,
                "native_main", flMercs, onAdShown
            )
        }
    }


}
