/*
 * Runs a two-page onboarding guide inside one binding. init shows page 1, which logs its screen,
 * shows a shared native banner ad and fills a two-column grid. Tapping any grid item calls
 * setupPage4, which shows page 4 the same way with a larger native ad and a three-column face
 * grid, and wires its summary and title clicks. Ad loaders are kept in the Guide1NativeAd and
 * Guide4NativeAd holders and reused by later instances once created.
 */
package com.valrenex.toonface.ui.guide

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import adcallback.Guide1AdEvents
import adcallback.Guide1AdListener
import adcallback.Guide4AdEvents
import adcallback.Guide4AdListener
import adholder.Guide1NativeAd
import adholder.Guide4NativeAd
import activitytracking.ActivityTracker
import analytics.Analytics
import app.binding.MainBinding
import app.popup.SimplePopupClick
import com.valrenex.toonface.R
import com.valrenex.toonface.common.base.VBActivity
import guidelist.GuideAdapter
import guidelist.GuideModel
import guidelist.PagerModel
import nativead.NativeAdLoader
import org.koin.android.ext.android.inject
import tracking.ScreenTracker

class GuideActivity : VBActivity<MainBinding>() {

    val guideModel: GuideModel by inject()

    private val adapter: GuideAdapter by inject()

    /**
     * Injected by Koin. It is page 1's RecyclerView adapter and also holds the item-click listener
     * that leads to page 4.
     */
    val pagerModel: PagerModel by inject()

    override fun createBinding(): MainBinding {
        // The view is inflated without a parent and then wrapped by MainBinding.bind, so both
        // pages come from the same activity_main layout.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        return MainBinding.bind(view)
    }

    override fun init() {
        // Only page 1 is set up at start. Page 4 is reached only through a page 1 item click.
        setupPage1(this)
    }

    // ── Page 1 ──

    companion object {
        const val initialPage = 0

        /**
         * Page setup runs in the companion with the activity passed in. apply makes vb, pagerModel
         * and adapter resolve against that activity.
         */
        private fun setupPage1(activity: GuideActivity) {
            activity.apply {

                ScreenTracker.logScreen("screen_guide1")
                Analytics.logEvent("Guide1PageView", Bundle(), "", "")


                vb.page1.root.visibility = View.VISIBLE

                // A no-op lambda is passed as the final argument to show.
                val adOpt = {}
                val adPos = R.layout.layout_ad_banner
                val adPlh = R.layout.ad_shimmer_placeholder
                val adTag = "native_banner_guide1"
                val adContainer = vb.page1.flNative
                // The loader is created once, from the current activity, and shared afterwards
                if (Guide1NativeAd.loader == null) {
                    val currentActivity = ActivityTracker.currentActivity()
                    // If no activity is current, no loader is made, and the safe call below skips
                    // showing the ad. The next setup call tries again.
                    if (currentActivity != null) {
                        val adEvents = Guide1AdEvents
                        if (Guide1NativeAd.loader == null) {
                            Guide1NativeAd.loader = NativeAdLoader(currentActivity, "YOUR_GUIDE1_AD_UNIT_ID")
                        }
                        // The listener is attached only in the same call that created the loader.
                        // Reused loaders keep their first listener.
                        Guide1NativeAd.loader?.setAdListener(Guide1AdListener(adEvents))
                    }
                }
                Guide1NativeAd.loader?.show(
                    adPos,
                    adPlh,
                    adTag,
                    adContainer,
                    adOpt
                )

                vb.page1.recyclerList.layoutManager = GridLayoutManager(activity, 2)
                vb.page1.recyclerList.adapter = pagerModel
                // Six drawables in two columns give three full rows.
                pagerModel.submitList(
                    listOf(
                        R.drawable.g6,
                        R.drawable.g2,
                        R.drawable.g3,
                        R.drawable.glasses,
                        R.drawable.g5,
                        R.drawable.g4
                    )
                )

                // The clicked position is ignored, so every item opens page 4. Each click runs
                // setupPage4 again, which logs the screen again and re-submits its list.
                pagerModel.listener = object: PagerModel.Listener {
                    override fun onItemClick(pos: Int) {
                        setupPage4(activity)
                    }

                }
            }
        }

        // ── Page 4 ──

        private fun setupPage4(activity: GuideActivity) {
            activity.apply {

                ScreenTracker.logScreen("screen_guide4")

                Analytics.logEvent("Guide4PageView", Bundle(), "", "")

                vb.page4.root.visibility = View.VISIBLE

                val adOpt = {}
                val adPos = R.layout.layout_ad_native
                val adPlh = R.layout.ad_shimmer_native
                val adTag = "native_guide4"
                val adContainer = vb.page4.flNative
                // The loader is created once, from the current activity, and shared afterwards
                if (Guide4NativeAd.loader == null) {
                    val currentActivity = ActivityTracker.currentActivity()
                    if (currentActivity != null) {
                        val adEvents = Guide4AdEvents
                        if (Guide4NativeAd.loader == null) {
                            Guide4NativeAd.loader = NativeAdLoader(currentActivity, "YOUR_GUIDE4_AD_UNIT_ID")
                        }
                        Guide4NativeAd.loader?.setAdListener(Guide4AdListener(adEvents))
                    }
                }
                Guide4NativeAd.loader?.show(
                    adPos,
                    adPlh,
                    adTag,
                    adContainer,
                    adOpt
                )

                // Seven faces in three columns give two full rows and one item left over in a
                // third row.
                vb.page4.recyclerFaces.layoutManager = GridLayoutManager(activity, 3)
                vb.page4.recyclerFaces.adapter = activity.adapter
                activity.adapter.submitList(
                    listOf(
                        R.drawable.f1,
                        R.drawable.f7,
                        R.drawable.f2,
                        R.drawable.f3,
                        R.drawable.f9,
                        R.drawable.f4,
                        R.drawable.f13
                    )
                )

                vb.page4.summaryView.setOnClickListener {
                    // this is the activity inside apply, so the activity and the label "Face" are
                    // passed on.
                    confirmOpenCamera(this, "Face")
                }

                vb.page4.titleView.setOnClickListener {
                    // The clicked view is handed to a new SimplePopupClick built on the activity.
                    SimplePopupClick(this).onClick(it)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // `and` evaluates both sides without short-circuiting. For a back-key down event, false is
        // returned and super.onKeyDown is not called. Every other key and action goes to the
        // default handling.
        return if ((event.action == KeyEvent.ACTION_DOWN) and (keyCode == KeyEvent.KEYCODE_BACK)) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

}
