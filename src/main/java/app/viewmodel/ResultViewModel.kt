/*
 * Copies a finished image or video into a package-named folder under the external cache, has the
 * media scanner index it, and hands out FileProvider Uris for sharing. Saves run in
 * viewModelScope, with the copy and scan on the IO dispatcher and then the callback on the main
 * thread with the destination path.
 */
package app.viewmodel

import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util.CacheUtils
import app.util.FileUtils
import com.valrenex.toonface.App
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResultViewModel : BaseViewModel() {
    object ImageFileNameProvider : Function0<String> {
        override fun invoke(): String {
            return CacheUtils.externalCachePath() + File.separator + App.context.packageName + File.separator + System.currentTimeMillis() + ".jpg"
        }
    }

    object VideoFileNameProvider : Function0<String> {
        override fun invoke(): String {
            return CacheUtils.externalCachePath() + File.separator + App.context.packageName + File.separator + System.currentTimeMillis() + ".mp4"
        }
    }

    /**
     * lazy runs the provider only on first read, so repeated saves from one instance reuse that
     * single timestamped path and overwrite the earlier copy.
     */
    private val imageFilePath by lazy(ImageFileNameProvider)
    private val videoFilePath by lazy(VideoFileNameProvider)

    private fun scanMediaFile(path: String) {
        // The MIME type is picked by suffix: "clip.mp4" gives video/mp4, and any other path is
        // scanned as image/jpeg.
        val type = if (path.endsWith("mp4")) "video/mp4" else "image/jpeg"
        MediaScannerConnection.scanFile(App.context, arrayOf(path), arrayOf(type), null)
    }

    /** Hands the file's content Uri (the app's FileProvider) to onShare. */
    fun shareImage(path: String, onShare: (Uri) -> Unit) = onShare(
        FileProvider.getUriForFile(App.context, App.context.packageName + ".fileprovider", File(path)))

    /**
     * The content Uri does not depend on the file type, so video sharing reuses the image path.
     */
    fun shareVideo(path: String, onShare: (Uri) -> Unit) = shareImage(path, onShare)

    /**
     * 保存图片到本地
     */
    fun saveImageToLocal(srcPath: String, onCallBack: (String) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                //拷贝文件到本地缓存
                FileUtils.copy(srcPath, imageFilePath)
                //通知图库更新
                scanMediaFile(imageFilePath)
            }
            // This runs only after the IO block returns; if the scope is cancelled first,
            // onCallBack is never called.
            withContext(Dispatchers.Main) {
                onCallBack(imageFilePath)
            }
        }
    }

    /**
     * 保存视频到本地
     */
    fun saveVideoToLocal(srcPath: String, onCallBack: (String) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                //拷贝文件到本地缓存
                FileUtils.copy(srcPath, videoFilePath)
                //通知图库更新
                scanMediaFile(videoFilePath)
            }
            withContext(Dispatchers.Main) {
                onCallBack(videoFilePath)
            }
        }
    }

}
