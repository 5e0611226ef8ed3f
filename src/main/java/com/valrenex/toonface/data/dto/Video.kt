package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps the single video string returned in the data field.
 */
data class Video(
    @JsonField("video")
    val video: String,
)
