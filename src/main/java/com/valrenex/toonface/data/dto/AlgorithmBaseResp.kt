/*
 * Gson model of an algorithm status code and message; both may be null.
 */
package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName

data class AlgorithmBaseResp(
    @SerializedName("status_code")
    val statusCode: Int?,
    @SerializedName("status_message")
    val statusMessage: String?
)
