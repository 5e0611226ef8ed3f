package app.repository

import app.data.Resource
import app.face.remote.ByteFaceRemoteData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ByteFaceRepository(private val remoteData: ByteFaceRemoteData) {
    /**
     * Each collect calls the remote once, on the IO dispatcher, and emits that single result.
     */
    fun allAgeEffect(path: String, type: String, mode: Int): Flow<Resource<String>> = flow {
        emit(remoteData.allAgeEffect(path, type, mode))
    }.flowOn(Dispatchers.IO)
}
