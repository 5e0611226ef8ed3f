/*
 * Exercises the photo list screen and the preview screen under Robolectric. The nested Gallery
 * provider is registered for the "media" authority and answers each query from the companion
 * photos map, so gallery() must run before list() builds the activity and again before any reload.
 * list() then idles the main looper until the MediaViewModel has published its images, because the
 * load runs off the main thread. Clicks go through item(), which binds a holder by hand, and
 * next() reads which activity a click started.
 */
package com.valrenex.toonface.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valrenex.toonface.R
import com.valrenex.toonface.ui.choose.ImageListActivity
import com.valrenex.toonface.ui.iap.IAPActivity
import com.valrenex.toonface.ui.preview.ImagePreviewActivity
import com.valrenex.toonface.ui.process.ImageProcessActivity
import imagechoose.MediaViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class ChoosePhotoTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * stopKoin clears the global Koin context after each test so no definitions carry over into
     * the next one.
     */
    @After
    fun tearDown() = stopKoin()

    /** The test's MediaStore: each uri answers the photos set for it. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        // Every query, whatever projection, selection or sort order it gets, returns these five
        // columns with one row per path stored for that exact uri; a uri with no entry gives an
        // empty cursor. The display name is the part after the last slash, e.g. "/sd/DCIM/a.jpg"
        // gives "a.jpg", both dates are 1 and the type is always image/jpeg.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_display_name", "_data", "date_added", "date_modified", "mime_type")).apply {
                photos[uri]?.forEach { addRow(arrayOf(it.substringAfterLast('/'), it, 1, 1, "image/jpeg")) }
            }
        // Inserting stores nothing and returns the given uri with "9" appended.
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, "9")
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion so the provider instance Robolectric creates reads the same map
         * the test fills.
         */
        val photos = HashMap<Uri, List<String>>()
    }

    /**
     * Registers the provider on each call, then replaces the uri's list rather than adding to it;
     * with no paths the uri answers an empty cursor.
     */
    private fun gallery(uri: Uri, vararg paths: String) {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        photos[uri] = paths.toList()
    }

    /** Runs the main looper until done (the photos load off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 20 seconds without failing, so callers assert afterwards to see whether
        // done was reached.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun list(): ImageListActivity {
        val list = Robolectric.buildActivity(ImageListActivity::class.java,
            Intent(app, ImageListActivity::class.java).putExtra("face_type", "pixar")).setup().get()
        // A null images value means the load has not published yet; an empty list counts as
        // loaded, which emptyGalleryShowsNothing relies on.
        idleUntil { ViewModelProvider(list)[MediaViewModel::class.java].images.value != null }
        return list
    }

    /** The view of item [pos], bound as the list would show it. */
    private fun RecyclerView.item(pos: Int): View = adapter!!.let {
        val holder = it.createViewHolder(FrameLayout(context), 0)
        (it as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, pos)
        holder.itemView
    }

    /**
     * Each call consumes one recorded start, and gives null once none are left.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity

    @Test
    fun photosByFolderThenPreviewAndCamera() {
        gallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sd/DCIM/a.jpg", "/sd/Pictures/b.jpg", "/sd/DCIM/c.jpg")
        val list = list()
        // Three photos plus the take-photo cell at position 0 give 4 items.
        assertEquals(4, list.vb.recyclerList.adapter!!.itemCount)
        // "all photo" first, then each folder in the order first met; picking one shows only its photos
        list.vb.buttonRow.performClick()
        val folders = list.folderPopup.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // Counts follow the paths: a.jpg and c.jpg sit under DCIM, giving 2, and b.jpg under
        // Pictures gives 1.
        assertEquals(listOf("All photos (3)", "DCIM (2)", "Pictures (1)"), (0..2).map { (folders.item(it) as TextView).text })
        folders.item(2).performClick()
        assertFalse(list.folderPopup.isShowing)
        assertEquals("Pictures", list.vb.textLabel.text)
        // Pictures holds one photo, so with the take-photo cell there are 2 items and position 1
        // is b.jpg.
        assertEquals(2, list.vb.recyclerList.adapter!!.itemCount)
        list.vb.recyclerList.item(1).performClick()
        val preview = list.next()
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals("/sd/Pictures/b.jpg" to "pixar", preview.getStringExtra("image_path") to preview.getStringExtra("face_type"))

        // the take-photo cell: a capture into a new MediaStore entry, then the preview and a reload
        list.vb.recyclerList.item(0).performClick()
        // The capture is started for a result, so it is read from the for-result queue together
        // with its request code.
        val capture = shadowOf(list).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE to 2, capture.intent.action to capture.requestCode)
        // Both uris are filled before the result arrives: the captured entry must resolve to a
        // path for the preview, and the full list, with new.jpg listed first, feeds the reload.
        gallery(list.cameraUri!!, "/sd/DCIM/new.jpg")
        gallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sd/DCIM/new.jpg", "/sd/DCIM/a.jpg", "/sd/Pictures/b.jpg", "/sd/DCIM/c.jpg")
        shadowOf(list).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertEquals("/sd/DCIM/new.jpg", list.next().getStringExtra("image_path"))
        // Four photos plus the take-photo cell make 5 once the reload has finished.
        idleUntil { list.vb.recyclerList.adapter!!.itemCount == 5 }
        assertEquals(5, list.vb.recyclerList.adapter!!.itemCount)
        list.vb.imageFirst.performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun emptyGalleryShowsNothing() {
        gallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val list = list()
        // An empty gallery gives no take-photo cell either, and the folder popup has no rows, not
        // even the all-photos one.
        assertEquals(0, list.vb.recyclerList.adapter!!.itemCount)
        assertEquals(0, list.folderPopup.contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /**
     * Every preview uses the same path; only face_type varies.
     */
    private fun preview(type: String) = Robolectric.buildActivity(ImagePreviewActivity::class.java,
        Intent(app, ImagePreviewActivity::class.java).putExtra("image_path", "/sd/a.jpg").putExtra("face_type", type)).setup().get()

    /**
     * Tapping the title starts processing; when something was started it must be the process
     * screen and the preview must be finishing, while null means nothing started.
     */
    private fun ImagePreviewActivity.start(): Intent? {
        vb.titleView.performClick()
        return next()?.also { assertEquals(ImageProcessActivity::class.java.name, it.component!!.className); assertTrue(isFinishing) }
    }

    @Test
    fun previewSnapsAgeLocksLivePhotoAndStartsPlainEffects() {
        val age = preview("all_age_generation")
        assertEquals(View.VISIBLE, age.vb.controlRow.visibility)
        // Progress is not passed on raw: 50 is expected to arrive as face_arg 70, and 20 as 5.
        age.vb.seekBar.progress = 50
        assertEquals(70, age.start()!!.getIntExtra("face_arg", -1))
        age.vb.seekBar.progress = 20
        assertEquals(5, age.start()!!.getIntExtra("face_arg", -1))

        // live photo: free on first use only, then locked until purchased
        assertTrue(preview("image_animation_0").start() != null)
        // The earlier animation preview has used the free start, so this one starts nothing and
        // shows the unlock dialog, whose button opens the purchase screen.
        val locked = preview("image_animation_1")
        assertNull(locked.start())
        assertTrue(locked.dialog.isShowing)
        locked.dialog.findViewById<View>(R.id.btn_unlock).performClick()
        assertEquals(IAPActivity::class.java.name, locked.next().component!!.className)
        assertFalse(AppSettings.firstUseLivePhoto)

        val plain = preview("angel")
        // Plain effects hide the control row and pass face_arg 0.
        assertEquals(View.GONE, plain.vb.controlRow.visibility)
        assertEquals("angel" to 0, plain.start()!!.let { it.getStringExtra("face_type") to it.getIntExtra("face_arg", -1) })
        val back = preview("pixar")
        // The left image acts as back and finishes the preview.
        back.vb.imageLeft.performClick()
        assertTrue(back.isFinishing)
    }
}
