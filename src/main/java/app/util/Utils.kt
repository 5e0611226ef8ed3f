package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import util.AppHolder

object FileUtils {
    /**
     * File.length gives 0 for a missing file.
     */
    fun size(path: String): Long = File(path).length()

    fun delete(path: String?) {
        // A null path does nothing; a failed delete is ignored.
        if (path != null) File(path).delete()
    }

    fun copy(src: String, dest: String) {
        // Overwrites an existing dest; a missing src throws.
        File(src).copyTo(File(dest), true)
    }
}

object CacheUtils {
    fun dir(): String = AppHolder.getApp().cacheDir.absolutePath

    /**
     * Empty string when external storage is unavailable.
     */
    fun externalCachePath(): String = AppHolder.getApp().externalCacheDir?.absolutePath ?: ""
}

object EncodeUtils {
    /**
     * NO_WRAP keeps the Base64 on one line, with no newlines.
     */
    fun encodeFile(path: String): String = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
}

object SignUtils {
    /** MD5 hex of nonce, timestamp and secret. */
    fun sign(nonce: String, timestamp: String, secret: String): String =
        MessageDigest.getInstance("MD5").digest((nonce + timestamp + secret).toByteArray())
            .joinToString("") { "%02x".format(it) }
}

/**
 * Reads the URI's path as a file, so a URI without a path throws.
 */
fun Uri.decode(): Bitmap = File(path!!).inputStream().use { BitmapFactory.decodeStream(it) }

/** Writes the bitmap to [path], making its folder first. */
fun Bitmap.save(path: String, format: Bitmap.CompressFormat, quality: Int) {
    File(path).parentFile?.mkdirs()
    FileOutputStream(path).use { compress(format, quality, it) }
}
