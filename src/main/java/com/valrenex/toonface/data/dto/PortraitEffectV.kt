package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Same envelope as PortraitEffect but carries a Video and has no status field.
 */
data class PortraitEffectV(
    @JsonField("code")
    val code: Int,
    @JsonField("data")
    val data: Video,
    @JsonField("message")
    val message: String,
    @JsonField("request_id")
    val request_id: String,
    @JsonField("time_elapsed")
    val time_elapsed: String
)
