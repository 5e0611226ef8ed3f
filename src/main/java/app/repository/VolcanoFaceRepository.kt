package app.repository

import app.data.Resource
import app.face.remote.ByteFaceRemoteData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Portrait effects; the live-photo types (image_animation_*) answer with a video.
 */
class VolcanoFaceRepository(private val remoteData: ByteFaceRemoteData) {
    fun portraitEffect(path: String, type: String): Flow<Resource<String>> = flow {
        // Mode is always 0 here; the last flag is true only for types starting with
        // image_animation.
        emit(remoteData.allAgeEffect(path, type, 0, type.startsWith("image_animation")))
    }.flowOn(Dispatchers.IO)
}
