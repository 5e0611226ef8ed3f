/*
 * Lists device images in a four-column grid that starts with a take-photo tile, and offers a popup
 * list of those images grouped by folder. On init the activity observes the view model's image
 * stream, wires click handlers and asks the view model to load, so handleData receives each
 * result. handleData stores the images, groups them by parent directory, feeds the grid and hands
 * the popup its folder list with an all-photos entry first. A camera result with request code 2
 * and a set cameraUri is turned into a file path, opened in ImagePreviewActivity with the face
 * type, and the images are reloaded. Each resume shows a native ad in flNative.
 */
package com.valrenex.toonface.ui.choose

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.applovin.exoplayer2.f0_2
import com.valrenex.toonface.R
import com.valrenex.toonface.common.base.VBActivity
import com.valrenex.toonface.ui.preview.ImagePreviewActivity
import ads.AdDismissCallback
import ads.DefaultAdAction
import analytics.Analytics
import app.binding.GridBinding
import app.data.Resource
import tracking.ScreenTracker
import extensions.observe
import imagechoose.CameraItemProvider
import imagechoose.CameraButtonClickListener
import imagechoose.CameraRequestAction
import imagechoose.ConfirmCancelClickListener
import imagechoose.MediaViewModel
import imagechoose.PhotoItemProvider
import imagechoose.PhotoPreviewHandler
import imagechoose.PhotoSelectHandler
import imagechoose.PopupDismissListener
import media.ImageFolder
import media.ImageItem
import nativead.NativeAdHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracker.ActivityTracker
import java.io.File

class ImageListActivity : VBActivity<GridBinding>() {

    /**
     * Read on first access, which happens in init; the !! throws if the launching intent has no
     * "face_type" extra.
     */
    val faceType by lazy { intent.getStringExtra("face_type")!! }
    private val viewModel by viewModel<MediaViewModel>()
    /**
     * Backs the popup's list and receives the folder list from handleData.
     */
    private val imageAdapter by lazy { PhotoItemProvider() }
    /**
     * Backs the main image grid and receives the image list with the take-photo entry in front.
     */
    private val folderAdapter by lazy { CameraItemProvider() }
    /**
     * Built on first access, which init forces when it sets the dismiss listener; it throws if the
     * inflated layout has no recyclerView child.
     */
    val folderPopup by lazy {
        layoutInflater.inflate(R.layout.layout_folder, null, false).let {
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(it, R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.recyclerView))
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            recyclerView.adapter = this.imageAdapter
            this.imageAdapter.onItemClick = PhotoSelectHandler(this)
            // Outside-touchable and focusable with a background drawable, so a touch outside the
            // popup can dismiss it.
            PopupWindow(it as ConstraintLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isOutsideTouchable = true
                setBackgroundDrawable(BitmapDrawable())
                isTouchable = true
                isFocusable = true
            }
        }
    }

    override fun createBinding(): GridBinding {
        return GridBinding.inflate(layoutInflater)
    }

    /**
     * Both stay null until a successful, non-empty load reaches handleData.
     */
    var allImages: List<ImageItem>? = null
    var folders: List<ImageFolder>? = null

    /**
     * Copies the images into a new list before inserting the placeholder at index 0, so the
     * caller's list is unchanged; every real image therefore sits one position later in the grid.
     * A null list leaves the adapter as it was.
     */
    fun showImages(images: List<ImageItem>?) {
        if (images != null) {
            val items = ArrayList<ImageItem>()
            items.addAll(images)
            items.add(0, ImageItem("take photo", "take photo", 0L, 0L, "take photo"))
            this.folderAdapter.data = items
        }
    }

    /**
     * Only a success with non-empty data changes anything; other results keep the previous images
     * and folders.
     */
    private fun handleData(result: Resource<List<ImageItem>>) {
        if (result is Resource.ResourceSuccess && !result.data.isNullOrEmpty()) {
            this.allImages = result.data
            // Groups the images by the folder that contains them
            this.folders = allImages?.let { list ->
                val size = list.size - 1
                // size is the last index, so it is at least 0 for the non-empty data that gets
                // here. Example: a/x.jpg, b/y.jpg, a/z.jpg give folders a:[x, z] and b:[y], in
                // order of first appearance.
                if (size > -1) {
                    val resultList = ArrayList<ImageFolder>()
                    val pathList = ArrayList<String>()
                    var index = 0
                    while (true) {
                        val image = list[index]
                        val path = File(image.path).parentFile.absolutePath
                        // pathList and resultList grow together, so a directory's index in
                        // pathList is its folder's index in resultList.
                        if (pathList.contains(path)) {
                            val folder = resultList[pathList.indexOf(path)]
                            folder.items.add(image)
                        } else {
                            pathList.add(path)
                            val folderName = File(path).name
                            val folderItems = arrayListOf<ImageItem>()
                            folderItems.add(image)
                            val folder = ImageFolder(folderName, path, folderItems)
                            resultList.add(folder)
                        }
                        if (index == size) {
                            break
                        } else {
                            ++index
                        }
                    }
                    resultList
                } else {
                    null
                }
            }
            showImages(allImages)
            // The all-photos entry, holding every image, is put at index 0 ahead of the
            // per-directory folders.
            folders?.let { imageFolders ->
                val list = ArrayList<ImageFolder>()
                list.addAll(imageFolders)
                val name = this.getString(R.string.all_photo)
                val imageList = allImages ?: ArrayList()
                list.add(0, ImageFolder(name, "all photo", imageList))
                this.imageAdapter.updateFolders(list)
            }
        }
    }

    override fun init() {
        Analytics.logEvent(
            "ImageListPageView", Bundle(), "", ""
        )

        // Registered before loadImages is called below, so the first result reaches handleData.
        observe(this.viewModel.images, ::handleData)

        vb.recyclerList.layoutManager = GridLayoutManager(this, 4)
        vb.recyclerList.adapter = this.folderAdapter
        this.folderAdapter.onItemClick = PhotoPreviewHandler(this)
        this.folderAdapter.onTakePhotoClick = CameraRequestAction(this)
        this.viewModel.loadImages()
        // A face type not listed here tracks no screen.
        when (faceType) {
            "amcartoon" -> ScreenTracker.track("screen_inmaker_anime")
            "angel" -> ScreenTracker.track("screen_inmaker_angel")
            "demon" -> ScreenTracker.track("screen_inmaker_demon")
            "3d_cartoon" -> ScreenTracker.track("screen_inmaker_3dgame")
            "pixar" -> ScreenTracker.track("screen_inmaker_pixar")
        }
        vb.imageFirst.setOnClickListener(
            CameraButtonClickListener(this, 0)
        )
        vb.buttonRow.setOnClickListener(
            ConfirmCancelClickListener(this, 0)
        )
        this.folderPopup.setOnDismissListener(PopupDismissListener(this))
    }

    /**
     * onActivityResult handles only results that carry this code.
     */
    private val requestCode = 2
    /**
     * Must be set before the camera result arrives; while it is null, the result is ignored.
     */
    var cameraUri: Uri? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK && this.cameraUri != null) {
            // Reads the file path from the DATA column; a null or empty cursor sends an empty path
            // to the preview.
            val cursor = contentResolver.query(this.cameraUri!!, null, null, null, null)
            val path: String
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            } else {
                path = ""
            }
            // Closed before the preview starts, whichever branch set the path.
            cursor?.close()
            this.startActivity(
                Intent(this, ImagePreviewActivity::class.java)
                    .putExtra("image_path", path)
                    .putExtra("face_type", faceType)
            )
            // Reloads the images so the newly captured one appears in the grid and the folders.
            viewModel.loadImages()
        }
        // Called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        val container = vb.flNative
        val adListener = f0_2.f
        // The native ad holder is shared and created only once
        if (com.facebook.internal.e_2.g == null) {
            val activity = ActivityTracker.currentActivity()
            // The holder is only created while ActivityTracker reports a current activity;
            // otherwise nothing is shown on this resume.
            if (activity != null) {
                val callback = DefaultAdAction
                if (com.facebook.internal.e_2.g == null) {
                    com.facebook.internal.e_2.g = NativeAdHolder(activity, "YOUR_AD_UNIT_ID")
                }
                val holder = com.facebook.internal.e_2.g
                if (holder != null) {
                    (holder as NativeAdHolder).setCallback(AdDismissCallback(callback))
                }
            }
        }
        val adHolder = com.facebook.internal.e_2.g
        // Runs on every resume, placing the ad in flNative with the two ad layouts and the
        // "native_imagelist" placement name.
        if (adHolder != null) {
            (adHolder as NativeAdHolder).show(R.layout.native_ad_layout, R.layout.native_picture_ad_layout, "native_imagelist", container, adListener)
        }
    }

    companion object {
        const val defaultIndex = 0;

    }
}
