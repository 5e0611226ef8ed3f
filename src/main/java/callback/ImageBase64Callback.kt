package callback

import android.content.Intent
import com.valrenex.toonface.ui.process.ImageProcessActivity
import com.valrenex.toonface.ui.result.ImageResultActivity

/**
 * Runs when the result is saved to its temp file: opens the result screen with that path and the
 * face type, and closes the process screen. An empty path, a result that could not be saved, shows
 * the failure popup instead.
 */
open class ImageBase64Callback(private val activity: ImageProcessActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        // An empty path means saving failed; the screen stays and shows the failure popup.
        if (path.isEmpty()) return activity.showFailure(null)
        activity.startActivity(
            Intent(activity, ImageResultActivity::class.java)
                .putExtra("image_path", path)
                .putExtra("face_type", activity.intent.getStringExtra("face_type"))
        )
        // Finishing the process screen keeps back from returning to it.
        activity.finish()
    }
}
