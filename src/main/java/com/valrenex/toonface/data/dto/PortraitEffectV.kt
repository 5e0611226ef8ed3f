/*
 * Gson envelope matching PortraitEffect, except that data holds a Video and there is no status
 * field.
 */
package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName

data class PortraitEffectV(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Video,
    @SerializedName("message")
    val message: String,
    @SerializedName("request_id")
    val request_id: String,
    @SerializedName("time_elapsed")
    val time_elapsed: String
)
