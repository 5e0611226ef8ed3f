/*
 * Callbacks for the result screen plus two share actions. Again finishes whatever
 * CurrentActivityTracker reports, download chooses video or image saving by the path's ending, and
 * home returns to MainActivity. Both share actions build one chooser through share, started from
 * the application context.
 */
package resultactions

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.valrenex.toonface.R
import com.valrenex.toonface.ui.main.MainActivity
import com.valrenex.toonface.ui.result.ImageResultActivity
import lifecycle.ActivityTracker
import util.AppHolder

/** Again: closes the result screen, back to the photo list of the same face type under it. */
object FinishAgainAction : () -> Unit {
    override fun invoke() {
        // Finishes whichever activity the tracker holds; with none tracked, nothing happens.
        ActivityTracker.currentActivity()?.finish()
    }
}

/** Saves the result to the gallery and says where. */
class FinishDownloadAction(private val activity: ImageResultActivity) : () -> Unit {
    override fun invoke() {
        val path = activity.processedPath
        val onSaved: (String) -> Unit = {
            Toast.makeText(activity, activity.getString(R.string.saved_to, it), Toast.LENGTH_SHORT).show()
        }
        // For example, "clip.mp4" goes to saveVideoToLocal, while "photo.jpg", like any path not
        // ending in mp4, is saved as an image. Either way, onSaved shows the string it receives in
        // the saved_to toast.
        if (path.endsWith("mp4")) activity.viewModel.saveVideoToLocal(path, onSaved)
        else activity.viewModel.saveImageToLocal(path, onSaved)
    }
}

/** Back to the home screen. */
class FinishHomeAction(private val activity: ImageResultActivity) : () -> Unit {
    override fun invoke() {
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and drops the activities above
        // it, rather than stacking a new home.
        activity.startActivity(Intent(activity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        activity.finish()
    }
}

object ShareImageAction : (Uri) -> Unit {
    override fun invoke(uri: Uri) = share(uri, "image/jpeg")
}

object ShareVideoAction : (Uri) -> Unit {
    override fun invoke(uri: Uri) = share(uri, "video/mp4")
}

private fun share(uri: Uri, type: String) {
    val send = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // NEW_TASK is required because an application context, not an activity, starts the chooser.
    // The read grant lets the chosen app open the uri.
    AppHolder.getApp().startActivity(Intent.createChooser(send, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
