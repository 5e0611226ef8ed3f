/*
 * Gson response payload: an image string, optional algorithm status and an optional base64 result
 * list.
 */
package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("image")
    val image: String,
    @SerializedName("algorithm_base_resp")
    val algorithmBaseResp: AlgorithmBaseResp?,
    @SerializedName("binary_data_base64")
    val binaryDataBase64: List<String>?,

    )
