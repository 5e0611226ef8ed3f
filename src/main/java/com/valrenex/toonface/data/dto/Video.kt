package com.valrenex.toonface.data.dto

import json.JsonField

/**
 * Wraps the single video string returned in the data field.
 */
data class Video(
    @JsonField("video")
    val video: String,
)
