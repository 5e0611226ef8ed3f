package com.blankj.utilcode.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import base.BaseActivity
import util.AppHolder

/** Permission checks (Blankj PermissionUtils' helpers). */
object a_2 {
    /** The group's permissions the manifest declares, and those it does not. */
    @JvmStatic
    fun b(group: String): Pair<List<String>, List<String>> {
        val app = AppHolder.getApp()
        // requestedPermissions is null when the manifest declares none; then every permission
        // counts as undeclared.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        return BaseActivity.permissionsOf(group).partition { it in declared }
    }

    @JvmStatic
    fun c(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppHolder.getApp(), permission) == PackageManager.PERMISSION_GRANTED
}
