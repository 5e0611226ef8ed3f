/*
 * A ContentProvider whose query, insert, update, delete and type calls all return null or zero.
 * Its only work is in onCreate, which Android runs at process start. When AdvertisingId.gaid is
 * empty, it begins loading the advertising id on a new background thread.
 */
package com.lambda.common.http

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import network.AdvertisingId

class HttpProvider : ContentProvider() {
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun onCreate(): Boolean {
        // only load the id in the background when none is stored yet
        AdvertisingId.run {
            if (gaid.isNotEmpty())
                // An id is already present, so no loading thread is started.
                return false
        }
        // Runs init off the main thread with the provider's context so process start is not
        // blocked.
        Thread { AdvertisingId.init(context) }.run { start() }
        return false
    }
}
