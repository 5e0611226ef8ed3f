package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only image is required; the nested response and base64 list may be absent.
 */
data class Data(
    @JsonField("image")
    val image: String,
    @JsonField("algorithm_base_resp")
    val algorithmBaseResp: AlgorithmBaseResp?,
    @JsonField("binary_data_base64")
    val binaryDataBase64: List<String>?,

    )
