/*
 * Gson envelope of an image response: code, message, request id, elapsed time, optional status and
 * the Data payload.
 */
package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName

data class PortraitEffect(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("request_id")
    val request_id: String,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("time_elapsed")
    val time_elapsed: String
)
