/*
 * Gson request body with a request key, base64 strings and a target age.
 */
package com.valrenex.toonface.data.dto

import com.google.gson.annotations.SerializedName

data class AgeRequestBody(
    @SerializedName("req_key")
    var reqKey: String,
    @SerializedName("binary_data_base64")
    var base64Array: Array<String>,
    @SerializedName("target_age")
    var targetAge: Int
) {
    /**
     * Generated data-class equality would compare the array by reference, so equals and hashCode
     * compare its contents: two bodies are equal when they have equal strings in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AgeRequestBody

        if (reqKey != other.reqKey) return false
        if (!base64Array.contentEquals(other.base64Array)) return false
        return targetAge == other.targetAge
    }

    override fun hashCode(): Int {
        var result = reqKey.hashCode()
        result = 31 * result + base64Array.contentHashCode()
        result = 31 * result + targetAge
        return result
    }
}
