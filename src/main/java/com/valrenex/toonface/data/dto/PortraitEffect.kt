package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Image-result response; status is the only nullable field and may be missing.
 */
data class PortraitEffect(
    @JsonField("code")
    val code: Int,
    @JsonField("data")
    val data: Data,
    @JsonField("message")
    val message: String,
    @JsonField("request_id")
    val request_id: String,
    @JsonField("status")
    val status: Int?,
    @JsonField("time_elapsed")
    val time_elapsed: String
)
