/*
 * Sends a photo to a remote age-effect service and wraps the reply in a Resource. allAgeEffect
 * checks connectivity, then calls compressOversizedImage, which may write a smaller rotated JPEG
 * copy and store its path in the shared compressedPath field. It Base64-encodes whichever file
 * applies, signs the request with a nonce and a timestamp, and calls the video or the image
 * endpoint. The status code and payload become a success, retry or error result, exceptions become
 * timeout or unknown errors, and the finally block deletes the file at compressedPath.
 */
package app.face.remote

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import app.face.model.AnalysisResult
import app.data.Resource
import app.face.network.NetworkHandler
import app.face.service.VolcanoFaceService
import app.util.CacheUtils
import app.util.EncodeUtils
import app.util.FileUtils
import app.util.SignUtils
import app.util.decode
import app.util.save
import androidx.core.net.toUri
import com.valrenex.toonface.data.dto.AgeRequestBody
import settings.Settings
import com.valrenex.toonface.App
import util.AppLog
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Random

/**
 * Remote data source for the face age effect API.
 */
class ByteFaceRemoteData  constructor(private val networkHandler: NetworkHandler, private val volcanoFaceService: VolcanoFaceService) {

    /**
     * Written by compressOversizedImage and read by allAgeEffect; it is the only link between the
     * two methods.
     */
    var compressedPath: String? = null

      suspend fun allAgeEffect(
        imagePath: String,
        genreId: String,
        transferType: Int,
        video: Boolean = false
    ): Resource<String> {
        if (!networkHandler.isNetworkAvailable()) {
            return Resource.ResourceError(AnalysisResult.NoNetwork)
        }

        try {
            // The compression call must come first, because a true result is what makes
            // compressedPath point to the copy being encoded.
            var imageBase64 = if (compressOversizedImage(
                    imagePath
                )
            ) {
                EncodeUtils.encodeFile(compressedPath!!)
            } else {
                EncodeUtils.encodeFile(imagePath)
            }
            val rand = Random()
            val Nonce = Math.abs(rand.nextInt())
            // The same SignatureNonce and Timestamp strings go into both the signature and the
            // request, so the service sees exactly the values that were signed.
            val SignatureNonce = String.format(Settings.get("effect.nonce.format"), Nonce)
            // Whole seconds: 12345678 ms becomes "12345".
            val Timestamp = (System.currentTimeMillis() / 1000).toString()
            val Signature = SignUtils.sign(
                SignatureNonce, Timestamp, Settings.get("effect.secret")
            )
            val body = AgeRequestBody(
                    genreId,
                    arrayOf(imageBase64),
                    transferType
                )
            val action = Settings.get("effect.action")
            val version = Settings.get("effect.version")
            // A live photo answers with data.video, the others with data.binary_data_base64.
            val (statusCode, returnImage) = if (video) {
                volcanoFaceService.fetchEffectVideo(action, version, SignatureNonce, Timestamp, Signature, body)
                    .let { it.code to it.data.video }
            } else {
                volcanoFaceService.fetchEffect(action, version, SignatureNonce, Timestamp, Signature, body)
                    .let { it.code to (it.data.binaryDataBase64?.get(0) ?: "") }
            }
            return when {
                statusCode == 10000 -> {
                    // A success code only counts when a payload is present; "" maps to
                    // ServerError(-1, "data is null.").
                    if (returnImage != "")
                        Resource.ResourceSuccess(returnImage)
                    else
                        Resource.ResourceError(AnalysisResult.ServerError(-1, "data is null."))
                }
                statusCode == 60102 -> {
                    Resource.ResourceError(AnalysisResult.Retry())
                }
                else -> {
                    Resource.ResourceError(AnalysisResult.ServerError(-1, "server error."))
                }
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Resource.ResourceError(AnalysisResult.Timeout)
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.ResourceError(AnalysisResult.Unknown(e.toString()))
        } finally {
            // Runs after every return and every caught exception, so the compressed copy is
            // removed once its contents have been encoded.
            FileUtils.delete(compressedPath)
        }
    }


    /**
     * Rotates an image of 4 MB or more by its EXIF orientation and re-encodes it as JPEG
     * until it is no larger than 4 MB. Returns true if a copy was written to [compressedPath].
     */
    fun compressOversizedImage(inputFile: String): Boolean {
        val length = FileUtils.size(inputFile)
        val maxLength = 4 * 1024 * 1024

        // The limit is 4,194,304 bytes; because of the strict less-than check, a file of exactly
        // that size is still compressed.
        if (length < maxLength) {
            return false
        } else {
            var exif: ExifInterface? = null
            try {
                exif = ExifInterface(inputFile)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            var exifRotateAngle = 0

            // If reading EXIF failed, exif is null and the angle stays 0; flips, transposes and
            // undefined orientations also leave it at 0.
            exif?.run {
                val oritentation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                when (oritentation) {
                    ExifInterface.ORIENTATION_NORMAL -> {
                        exifRotateAngle = 0
                    }
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        exifRotateAngle = 90
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        exifRotateAngle = 180
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        exifRotateAngle = 270
                    }
                }
            }

            var uri = inputFile.toUri()
            val bm = uri.decode()
            val matrix = Matrix()
            val degree: Float = exifRotateAngle.toFloat()
            matrix.postRotate(degree)
            // With filtering on, the matrix rotation is baked into the pixels; a 90 or 270 degree
            // turn swaps width and height, so a 4000x3000 image becomes 3000x4000.
            val bitmap =
                Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)

            AppLog.log("compress file rotate $exifRotateAngle")
            var quality = 90
            // The name uses the current milliseconds, under a folder named after the app package
            // inside the cache directory.
            compressedPath =
                CacheUtils.dir() + File.separator + App.context.packageName + File.separator + System.currentTimeMillis() + ".jpg"
            bitmap.save(compressedPath!!, Bitmap.CompressFormat.JPEG, quality)

            var size = FileUtils.size(compressedPath!!)
            // Each pass overwrites the same file at 10 points lower quality (90, then 80, then 70
            // and so on) until the size is at most 4 MB.
            while (size > maxLength) {
                quality -= 10
                bitmap.save(compressedPath!!, Bitmap.CompressFormat.JPEG, quality)
                size = FileUtils.size(compressedPath!!)
            }

            // The rotated bitmap is released only after the last save, since every pass of the
            // loop re-encodes it.
            bitmap.recycle()

            AppLog.log("compress file size $size")
            return true
        }

    }

}
