/*
 * Queries the MediaStore's external image collection and turns each row into an ImageItem, newest
 * addition first.
 */
package domain

import android.content.Context
import android.provider.MediaStore.Images.Media
import media.ImageItem

/** The photos of the MediaStore, newest first. */
class ImageLocalSource(private val context: Context) {
    fun images(): List<ImageItem> {
        val columns = arrayOf(Media.DISPLAY_NAME, Media.DATA, Media.DATE_ADDED, Media.DATE_MODIFIED, Media.MIME_TYPE)
        val list = ArrayList<ImageItem>()
        // The cursor's column indices follow the columns array (0 name, 1 path, 2 added, 3
        // modified, 4 MIME type). use closes the cursor, and a null cursor returns an empty list.
        context.contentResolver.query(Media.EXTERNAL_CONTENT_URI, columns, null, null, Media.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) {
                list.add(ImageItem(it.getString(0), it.getString(1), it.getLong(2), it.getLong(3), it.getString(4)))
            }
        }
        return list
    }
}
