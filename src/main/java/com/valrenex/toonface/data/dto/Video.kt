/*
 * Gson model holding the video string from a response payload.
 */
package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("video")
    val video: String,
)
