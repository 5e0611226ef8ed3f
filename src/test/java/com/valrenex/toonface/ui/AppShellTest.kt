/*
 * Robolectric tests that walk through the app's screens. They cover splash to guide to home on
 * first launch and straight home later, the home effect buttons reaching ImageListActivity once
 * storage is granted, the drawer items, the double back press that exits, and the update snackbar.
 * Screens are built with Robolectric.buildActivity and driven by clicks on their bindings. The
 * next started activity is read from the shadow, and timed work is moved on by idling the main
 * looper for set durations. The first test needs AppSettings.firstLaunch to start true and leaves
 * it false.
 */
package com.valrenex.toonface.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ActivityMainBinding
import app.binding.ExportCardBinding
import app.popup.AuthorizePopup
import base.BaseActivity
import com.valrenex.toonface.R
import com.valrenex.toonface.common.utils.UpdateUtil
import com.valrenex.toonface.ui.choose.ImageListActivity
import com.valrenex.toonface.ui.guide.GuideActivity
import com.valrenex.toonface.ui.iap.IAPActivity
import com.valrenex.toonface.ui.main.MainActivity
import com.valrenex.toonface.ui.splash.SplashActivity
import java.time.Duration
import menu.MainMenuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    /** Long enough for an interstitial stand-in to show and report closed. */
    private fun idle() = repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

    /**
     * nextStartedActivity takes the entry off the shadow's queue, so a later call returns the
     * following activity or null.
     */
    private fun next(from: Activity) = shadowOf(from).nextStartedActivity

    /** The drawer slides as frames go by (Robolectric draws none). */
    private fun settle(drawer: View) = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawer.computeScroll() }

    /**
     * setup() runs create, start and resume, so the views and binding are ready when home is
     * returned.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Collects the text of every TextView under v, depth first, so a snackbar's message is found
     * anywhere in the window.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Clicks the splash root, idles twice for two seconds each, and returns the class name of the
     * activity started next, or null if none was started.
     */
    private fun splashLeadsTo(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.splash_root).performClick()
        idle()
        return next(splash)?.component?.className
    }

    @Test
    fun firstLaunchGoesFromSplashThroughTheGuideToHomeLaterLaunchesGoHome() {
        assertEquals(GuideActivity::class.java.name, splashLeadsTo())
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val samples = guide.vb.page1.recyclerList
        // The first guide page lists 6 samples, and the fourth page stays hidden until a sample is
        // clicked.
        assertEquals(6, samples.adapter!!.itemCount)
        assertEquals(View.GONE, guide.vb.page4.root.visibility)
        // Idling first lets the list lay out its rows, so getChildAt(0) is not null.
        shadowOf(Looper.getMainLooper()).idle()
        samples.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, guide.vb.page4.root.visibility)
        // After the pick, the fourth page shows 7 faces, and its summary view leads on to home.
        assertEquals(7, guide.vb.page4.recyclerFaces.adapter!!.itemCount)
        guide.vb.page4.summaryView.performClick()
        idle()
        assertEquals(MainActivity::class.java.name, next(guide).component!!.className)
        // Finishing the guide clears firstLaunch, so the second splash run goes straight to home.
        assertFalse(AppSettings.firstLaunch)
        assertEquals(MainActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun effectButtonOpensThePhotoListOnceStorageIsGranted() {
        val home = home()
        val views = home.binding as ActivityMainBinding
        // Without storage permission, the click shows AuthorizePopup and starts nothing.
        views.ivGuide.performClick()
        idle()
        // no permission: the AuthorizePopup, whose allow asks for it first
        val popup = ShadowDialog.getLatestDialog() as AuthorizePopup
        assertNull(next(home))
        (popup.binding as ExportCardBinding).subtitleView.performClick()
        assertFalse(popup.isShowing)
        val storage = BaseActivity.permissionsOf("STORAGE")
        assertEquals(storage.last(), shadowOf(home).lastRequestedPermission.requestedPermissions.last())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        // Permissions are granted on the shadow app before the result arrives, so the stored
        // action opens ImageListActivity with face_type "amcartoon".
        home.onRequestPermissionsResult(BaseActivity.REQUEST_PERMISSION, storage, intArrayOf(0, 0))
        val list = next(home)
        assertEquals(ImageListActivity::class.java.name, list.component!!.className)
        assertEquals("amcartoon", list.getStringExtra("face_type"))
        // granted: straight to the list
        views.ivCamera.performClick()
        idle()
        assertEquals("3d_cartoon", next(home).getStringExtra("face_type"))
    }

    @Test
    fun drawerSharesTheStoreLinkOpensTheMenuAndClosesVipOpensPurchase() {
        val home = home()
        val views = home.binding as ActivityMainBinding
        // ivAuthorize opens the drawer, and settle lets the slide finish before isOpen is read.
        views.ivAuthorize.performClick()
        settle(views.drawer)
        assertTrue(views.drawer.isOpen)
        views.drawerMenu.tvAgain.performClick()
        // tvAgain starts a chooser, read from the application shadow. Its wrapped intent carries
        // the store page link built from this package name.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=" + home.packageName, shared.getStringExtra(Intent.EXTRA_TEXT))
        views.drawerMenu.tvShare.performClick()
        // tvShare opens MainMenuDialog, ivDownload closes the drawer, and ivHome opens
        // IAPActivity.
        assertTrue(ShadowDialog.getLatestDialog() is MainMenuDialog)
        views.drawerMenu.ivDownload.performClick()
        settle(views.drawer)
        assertFalse(views.drawer.isOpen)
        views.ivHome.performClick()
        assertEquals(IAPActivity::class.java.name, next(home).component!!.className)
    }

    @Test
    fun backOnceShowsTheToastTwiceWithinTwoSecondsExits() {
        val home = home()
        // The same ACTION_DOWN event is sent twice with no time passing, so the second press falls
        // within the two-second window and finishes home.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(home.isFinishing)
        assertEquals(home.getString(R.string.press_exit_text), ShadowToast.getTextOfLatestToast())
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(home.isFinishing)
    }

    @Test
    fun downloadedUpdateShowsTheSnackbarForSixSeconds() {
        // The property is set before the activity is built and cleared in finally, so it does not
        // reach other tests.
        System.setProperty("update.available", "true")
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val tip = controller.get().getString(R.string.da_downloaded_tip)
            // The downloaded tip must be on screen after the looper idles, and gone after seven
            // more seconds, one more than the six it stays for.
            assertTrue(texts(controller.get().window.decorView).contains(tip))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            assertFalse(texts(controller.get().window.decorView).contains(tip))
            // Destroying the activity must leave UpdateUtil.activity null.
            controller.destroy()
            assertNull(UpdateUtil.activity)
        } finally {
            System.clearProperty("update.available")
        }
    }
}
