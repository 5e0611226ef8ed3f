/*
 * Checks the result screen's save, share, again and home actions and the purchase screen's list,
 * selection and failure path, under Robolectric with native graphics so bitmaps are really
 * encoded. result() writes a 4 by 4 JPEG into filesDir under the given name and opens the result
 * screen on it; the name's extension decides whether the screen treats it as a photo or a video.
 * shared() unwraps the send intent from the last chooser started. The purchase test sets
 * BillingManager's activity and connection globally before building the screen.
 */
package com.valrenex.toonface.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import app.binding.ToolbarBinding
import app.util.save
import billing.BillingManager
import billing.PurchaseCallback
import com.android.billingclient.api.SkuDetails
import com.valrenex.toonface.R
import com.valrenex.toonface.ui.iap.IAPActivity
import com.valrenex.toonface.ui.main.MainActivity
import com.valrenex.toonface.ui.result.ImageResultActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import purchase.PurchaseState
import ui.SortComparator

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultAndPurchaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper until done (the save copies off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 20 seconds without failing; callers assert afterwards.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun result(file: String): ImageResultActivity {
        val path = File(app.filesDir, file).path
        // For temp.mp4 the bytes are still a JPEG; only the name differs.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).save(path, Bitmap.CompressFormat.JPEG, 90)
        return Robolectric.buildActivity(ImageResultActivity::class.java, Intent(app, ImageResultActivity::class.java)
            .putExtra("image_path", path).putExtra("face_type", "pixar")).setup().get()
    }

    /** The shared stream and its type, from the chooser the share opened. */
    private fun shared(): Pair<String?, String?> {
        // Pops the application's next started intent and takes the wrapped EXTRA_INTENT; only the
        // stream uri's authority and the MIME type are compared.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        return send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.authority to send.type
    }

    @Test
    fun resultSavedSharedAgainAndHome() {
        val image = result("temp.jpg")
        image.vb.tvDownload.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast text after "Saved to " is the saved file's path, which must end in .jpg and
        // match processedPath byte for byte.
        val saved = ShadowToast.getTextOfLatestToast().removePrefix("Saved to ")
        assertTrue(saved.endsWith(".jpg") && File(saved).readBytes().contentEquals(File(image.processedPath).readBytes()))
        image.vb.tvShare.performClick()
        assertEquals("com.valrenex.toonface.fileprovider" to "image/jpeg", shared())
        image.vb.tvAgain.performClick()
        // The finish is awaited by idling the looper rather than checked at once.
        idleUntil { image.isFinishing }
        assertTrue(image.isFinishing)

        val video = result("temp.mp4")
        assertEquals(View.VISIBLE, video.vb.videoView.visibility)
        video.vb.tvShare.performClick()
        assertEquals("com.valrenex.toonface.fileprovider" to "video/mp4", shared())
        video.vb.tvHome.performClick()
        idleUntil { video.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(video).nextStartedActivity.component!!.className)
        assertTrue(video.isFinishing)
    }

    private fun iap() = Robolectric.buildActivity(IAPActivity::class.java).setup().get()

    @Test
    fun purchaseListsByPriceAndEndsUnpaid() {
        // BillingManager is global state: its activity and connection are set before IAPActivity
        // is built, and its skuDetails and client are read and reset later in this test.
        BillingManager.activity = Robolectric.buildActivity(Activity::class.java).get()
        BillingManager.startConnection(PurchaseCallback { })
        val screen = iap()
        val vb = screen.vb as ToolbarBinding
        val list = vb.recyclerList
        assertEquals(listOf(3990000L, 7990000L, 29990000L), BillingManager.skuDetails.map { it.b() })
        // The title starts on the weekly offer; binding position 2 and clicking it switches it to
        // the yearly one.
        assertEquals("Subscribe to Weekly VIP for $3.99", vb.titleView.text)
        val holder = list.adapter!!.createViewHolder(FrameLayout(screen), 0)
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 2)
        holder.itemView.performClick()
        assertEquals("Subscribe to Yearly VIP for $29.99", vb.titleView.text)
        // iconRow leaves nothing purchased and the screen open; iconView then closes it.
        vb.iconRow.performClick()
        assertFalse(PurchaseState.isPurchased() || screen.isFinishing)
        vb.iconView.performClick()
        assertTrue(screen.isFinishing)

        // no products: a toast, a new billing connection, and the screen closes
        BillingManager.skuDetails = null
        // With skuDetails null the screen shows the failure toast, swaps in a new client and
        // finishes; the old client is kept to compare by identity.
        val client = BillingManager.client
        val empty = iap()
        assertEquals(app.getString(R.string.iap_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(BillingManager.client !== client && empty.isFinishing)
    }

    @Test
    fun equalPricesCompareEqual() {
        // Only price_amount_micros is set, so equal micros must compare as 0 and smaller micros
        // sort first.
        fun sku(micros: Long) = SkuDetails("{\"price_amount_micros\": $micros}")
        assertEquals(0, SortComparator.PRICE_ORDER.compare(sku(5), sku(5)))
        assertTrue(SortComparator.PRICE_ORDER.compare(sku(4), sku(5)) < 0 && SortComparator.PRICE_ORDER.compare(sku(6), sku(5)) > 0)
    }
}
