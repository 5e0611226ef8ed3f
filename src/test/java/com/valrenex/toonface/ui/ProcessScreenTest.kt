/*
 * Runs the processing screen against a StandInServer on its default port, started before and
 * stopped after each test, with a 40 by 20 JPEG written to the cache directory as input. screen()
 * builds the activity controller without starting it, so a test can stop at create(), while
 * process() sets it up fully. Successful effects are expected to end by starting the result screen
 * with a file in filesDir; failures are checked through the latest dialog that is showing.
 */
package com.valrenex.toonface.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.data.Resource
import app.util.save
import com.valrenex.toonface.R
import com.valrenex.toonface.ui.process.ImageProcessActivity
import com.valrenex.toonface.ui.result.ImageResultActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProcessScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer.standard(StandInServer.DEFAULT_PORT)
    private val photo by lazy { File(app.cacheDir, "photo.jpg").path }

    @Before
    fun setUp() {
        server.start()
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).save(photo, Bitmap.CompressFormat.JPEG, 90)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun screen(type: String, arg: Int = 0) = Robolectric.buildActivity(ImageProcessActivity::class.java,
        Intent(app, ImageProcessActivity::class.java).putExtra("image_path", photo).putExtra("face_type", type)
            .putExtra("face_arg", arg))

    private fun process(type: String, arg: Int = 0) = screen(type, arg).setup().get()

    /**
     * The looper is idled before each read so work posted to the main thread is delivered; on
     * timeout check throws IllegalStateException with "no answer".
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            check(System.currentTimeMillis() < end) { "no answer" }
            Thread.sleep(20)
        }
    }

    /** Awaits the result screen and checks the file it is given. */
    private fun assertResult(type: String, arg: Int, file: String) {
        // The old output is deleted first so the length check only passes for a file this run
        // wrote.
        File(app.filesDir, file).delete()
        val screen = process(type, arg)
        assertEquals(View.VISIBLE, screen.vb.includeLeft.root.visibility)
        val result = await { shadowOf(screen).nextStartedActivity }
        assertEquals(ImageResultActivity::class.java.name, result.component!!.className)
        assertEquals(File(app.filesDir, file).path to type, result.getStringExtra("image_path") to result.getStringExtra("face_type"))
        assertTrue(File(app.filesDir, file).length() > 0 && screen.isFinishing)
    }

    @Test
    fun effectsEndInTheResultScreen() {
        assertResult("pixar", 0, "temp.jpg")
        assertResult("all_age_generation", 70, "temp.jpg")
        // Image effects, age included with arg 70, write temp.jpg; the animation type writes
        // temp.mp4.
        assertResult("image_animation_1", 0, "temp.mp4")
    }

    /**
     * Waits for the most recent dialog that is showing; a dismissed earlier one does not count.
     */
    private fun shownDialog() = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    private fun Dialog.confirm() = findViewById<View>(R.id.btn_confirm).performClick()

    @Test
    fun failuresShowTheirPopups() {
        // no network: the retry popup starts the analysis again
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val info = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // Clearing the active network sends the screen down the offline path; the original info is
        // kept to restore it later.
        network.setActiveNetworkInfo(null)
        // (an answer that is no image, offline so that no real one comes: the failure popup closes the screen)
        val noImage = process("pixar")
        // The offline retry popup is dismissed without retrying, then a result that is not an
        // image is pushed straight into the view model.
        shownDialog().dismiss()
        noImage.imageViewModel.portraitEffectResult.value = Resource.Success("AAAA")
        shownDialog().confirm()
        assertTrue(noImage.isFinishing)
        // That failure popup finishes the screen without opening the result screen.
        assertNull(shadowOf(noImage).nextStartedActivity)
        val offline = process("pixar")
        val retry = shownDialog()
        // The network is restored before confirming, so the retry reaches the server and ends at
        // the result screen.
        network.setActiveNetworkInfo(info)
        retry.confirm()
        assertEquals(ImageResultActivity::class.java.name, await { shadowOf(offline).nextStartedActivity }.component!!.className)

        // a server failure: the failure popup closes the screen
        val failed = process("fail:50000")
        shownDialog().confirm()
        assertTrue(failed.isFinishing)

        // back while loading (created only, before the answer): the notice popup cancels and closes
        val running = screen("amcartoon").create().get()
        running.onBackPressed()
        ShadowDialog.getLatestDialog().confirm()
        assertTrue(running.isFinishing)
        // Cancelling leaves analysisJob null and starts no activity.
        assertNull(running.imageViewModel.analysisJob)
        assertNull(shadowOf(running).nextStartedActivity)
    }
}
