package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields nullable, so a response may omit either.
 */
data class AlgorithmBaseResp(
    @JsonField("status_code")
    val statusCode: Int?,
    @JsonField("status_message")
    val statusMessage: String?
)
