/*
 * Decodes a base64 image or video payload into a fixed temp file under the app's files directory
 * and hands the written path back on the main thread. Each save launches in viewModelScope, then
 * decodes and writes on the IO dispatcher. It then switches to Main to call the callback with the
 * path, or with an empty string on failure. Both kinds use one fixed file name each, so every call
 * overwrites the previous output of that kind.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util.save
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import util.AppHolder

class ProcessViewModel : BaseViewModel() {

    /**
     * Built once on first use; if filesDir is null the prefix is empty, giving just the separator
     * plus temp.jpg.
     */
    private val tempImagePath: String by lazy {
        StringBuilder()
            .append(AppHolder.getApp().filesDir?.absolutePath ?: "")
            .append(File.separator)
            .append("temp.jpg")
            .toString()
    }

    /**
     * Same construction as the image path, with temp.mp4 as the file name.
     */
    private val tempVideoPath: String by lazy {
        StringBuilder()
            .append(AppHolder.getApp().filesDir?.absolutePath ?: "")
            .append(File.separator)
            .append("temp.mp4")
            .toString()
    }

    fun saveImageFileTemp(imgBase64: String, onSaveFinished: (String) -> Unit) {
        viewModelScope.launch {
            // decode base64; yields the written path, or "" when the result is no image
            val path = withContext(Dispatchers.IO) {
                try {
                    // Keeps only the text after the first comma, so "data:image/jpeg;base64,AAAA"
                    // becomes "AAAA"; input without a comma is used whole.
                    val base64Str = if (imgBase64.contains(",")) imgBase64.split(",")[1] else imgBase64
                    val decode = Base64.decode(base64Str, Base64.DEFAULT)
                    // decodeByteArray returns null for bytes that are not an image; assigning that
                    // to the non-null Bitmap throws, which the catch turns into "".
                    val bitmap: Bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                    // Quality 100 is the highest JPEG quality.
                    bitmap.save(tempImagePath, Bitmap.CompressFormat.JPEG, 100)
                    tempImagePath
                } catch (e: Exception) {
                    ""
                }
            }

            // main thread
            withContext(Dispatchers.Main) {
                // The callback always runs on the main thread, so it may touch UI directly.
                onSaveFinished(path)
            }
        }
    }

    fun saveVideoFileTemp(videoBase64: String, onSaveFinished: (String) -> Unit) {
        viewModelScope.launch {
            // decode base64; yields the written path, or "" when writing failed
            val path = withContext(Dispatchers.IO) {
                // Stays the temp path unless an IOException below clears it.
                var path = tempVideoPath
                try {
                    val base64Str = if (videoBase64.contains(",")) videoBase64.split(",")[1] else videoBase64
                    val bytes = base64Str.toByteArray()
                    val buffer = Base64.decode(bytes, Base64.DEFAULT)
                    val file = File(path)
                    // Removes any earlier temp video before this payload is written.
                    if (file.exists()) file.delete()
                    try {
                        // A failure here is only logged; opening the output stream below still
                        // runs.
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // use closes the stream even when write or flush throws.
                    FileOutputStream(file).use { out ->
                        out.write(buffer, 0, buffer.size)

                        out.flush()
                    }
                } catch (e: IOException) {
                    // On an IO failure the path becomes "", and the callback gets "".
                    path = ""
                }
                path
            }

            // main thread
            withContext(Dispatchers.Main) {
                // As with images, the path or "" arrives on the main thread.
                onSaveFinished(path)
            }
        }
    }

}
