/*
 * Exposes app flags as properties backed by MMKV-keyed delegates. First-launch flags default to
 * true, permission flags to false. Camera and gallery each have two property names sharing one
 * delegate, so both names read and write the same stored key.
 */
package settings

import android.annotation.SuppressLint
import j5.MmkvDelegate
import j5.MmkvStore

@SuppressLint("StaticFieldLeak")
object AppSettings {
    init {
        // the backing MMKV instance must be available before any preference is used
        MmkvStore.mmkv!!
    }

    private val firstLaunchPref = MmkvDelegate("FIRST_LAUNCH", true)
    private val firstUseLivePhotoPref = MmkvDelegate("FIRST_USE_LIVE_P", true)
    private val permissionCameraPref = MmkvDelegate("CAMERA", false)
    private val permissionGalleryPref = MmkvDelegate("IMAGE_FILE", false)

    var firstLaunch by firstLaunchPref

    var firstUseLivePhoto by firstUseLivePhotoPref

    var permissionCamera by permissionCameraPref

    var permissionGallery by permissionGalleryPref

    // the names the screens use
    var cameraGranted by permissionCameraPref

    /**
     * Shares the IMAGE_FILE key with permissionGallery, so setting either changes both.
     */
    var storageGranted by permissionGalleryPref

    /**
     * A read-only alias that always reflects the FIRST_USE_LIVE_P key.
     */
    val firstUseLivePhoto2: Boolean get() = firstUseLivePhoto

}
