package base

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Base of the screens: asks for a permission group and runs the action once all of it is granted.
 */
open class BaseActivity : AppCompatActivity() {
    private var onGranted: (() -> Unit)? = null

    fun requestPermission(group: String, onGranted: () -> Unit) {
        val permissions = permissionsOf(group)
        // When everything is already granted the action runs at once and no dialog shows.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else {
            // Only one action waits at a time; a newer request replaces an older one.
            this.onGranted = onGranted
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSION) return
        val action = onGranted
        // Cleared before running, so a repeated result cannot run the action twice.
        onGranted = null
        // A denied or cancelled request (empty results) runs nothing.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            action?.invoke()
        }
    }

    companion object {
        /**
         * The request code onRequestPermissionsResult matches; other codes are left alone.
         */
        const val REQUEST_PERMISSION = 1

        /** The permissions of a group ("STORAGE"); any other name stands for itself. */
        @JvmStatic
        fun permissionsOf(group: String): Array<String> = when (group) {
            "STORAGE" -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            else -> arrayOf(group)
        }
    }
}
