/*
 * Retrofit interface for the effect endpoint. Both methods POST the body to the relative path ".",
 * so the request goes to the base URL itself. The action, version, nonce, timestamp and signature
 * go as query parameters.
 */
package app.face.service

import com.valrenex.toonface.data.dto.AgeRequestBody
import com.valrenex.toonface.data.dto.PortraitEffect
import com.valrenex.toonface.data.dto.PortraitEffectV
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The effect API: one signed POST to the base URL; live-photo types answer with a video.
 */
interface VolcanoFaceService {
    /**
     * Decodes the response as PortraitEffect; being suspend, it must be called from a coroutine.
     */
    @POST(".")
    suspend fun fetchEffect(
        @Query("Action") action: String,
        @Query("Version") version: String,
        @Query("SignatureNonce") signatureNonce: String,
        @Query("Timestamp") timestamp: String,
        @Query("Signature") signature: String,
        @Body body: AgeRequestBody
    ): PortraitEffect

    /**
     * Sends the same request, but the response is decoded as PortraitEffectV, so the caller picks
     * the method by the effect type.
     */
    @POST(".")
    suspend fun fetchEffectVideo(
        @Query("Action") action: String,
        @Query("Version") version: String,
        @Query("SignatureNonce") signatureNonce: String,
        @Query("Timestamp") timestamp: String,
        @Query("Signature") signature: String,
        @Body body: AgeRequestBody
    ): PortraitEffectV
}
