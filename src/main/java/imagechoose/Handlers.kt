package imagechoose

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.widget.PopupWindow
import com.valrenex.toonface.ui.choose.ImageListActivity
import com.valrenex.toonface.ui.preview.ImagePreviewActivity
import media.ImageFolder
import media.ImageItem

/** A tapped photo opens the preview. */
class PhotoPreviewHandler(private val activity: ImageListActivity) : (ImageItem) -> Unit {
    /**
     * The list's faceType is passed on to the preview.
     */
    override fun invoke(item: ImageItem) = ImagePreviewActivity.start(activity, item.path, activity.faceType)
}

/** A picked folder shows only its photos. */
class PhotoSelectHandler(private val activity: ImageListActivity) : (ImageFolder) -> Unit {
    override fun invoke(folder: ImageFolder) {
        activity.showImages(folder.items)
        activity.vb.textLabel.text = folder.name
        activity.folderPopup.dismiss()
    }
}

/** The take-photo cell: a camera capture into a new MediaStore entry (request code 2). */
class CameraRequestAction(private val activity: ImageListActivity) : () -> Unit {
    override fun invoke() {
        // Empty ContentValues leave the entry's metadata to MediaStore.
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        // Stored before the camera starts, so the result handling can find the capture's uri.
        activity.cameraUri = uri
        // Request code 2 must match the activity's result handling.
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 2)
    }
}

/** The folder popup closed: the folder arrow turns back. */
class PopupDismissListener(private val activity: ImageListActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.vb.imageSecond.rotation = 0f
    }
}
