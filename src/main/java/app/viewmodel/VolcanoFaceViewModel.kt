/*
 * Runs the face-effect requests for one screen and keeps a single current job in analysisJob,
 * since each entry point cancels the previous job before launching a new one. Every request first
 * posts ResourceLoading, then forwards each Resource its repository flow emits into LiveData:
 * photo and age results go to portraitEffectResult, video results to portraitEffectResultVideo.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.Resource
import app.repository.ByteFaceRepository
import app.repository.VolcanoFaceRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VolcanoFaceViewModel(
    val volcanoFaceRepository: VolcanoFaceRepository,
    val byteFaceRepository: ByteFaceRepository,
) : BaseViewModel() {
    var analysisJob: Job? = null
    var portraitEffectResult = MutableLiveData<Resource<String>>()
    var portraitEffectResultVideo = MutableLiveData<Resource<String>>()

    fun portraitEffect(path: String, type: String) {
        // The job is kept so the caller can cancel; a new call cancels the earlier job first.
        analysisJob?.cancel()
        analysisJob = viewModelScope.launch {
            portraitEffectResult.value = Resource.ResourceLoading()
            volcanoFaceRepository.portraitEffect(path, type).collect {
                portraitEffectResult.value = it
            }
        }
    }

    /**
     * age is forwarded as the mode argument of the byte repository's age effect.
     */
    fun ageProcess(path: String, type: String, age: Int) {
        analysisJob?.cancel()
        analysisJob = viewModelScope.launch { allAgeEffectCoroutine(path, type, age) }
    }

    fun portraitEffectVideo(path: String, type: String) {
        analysisJob?.cancel()
        analysisJob = viewModelScope.launch { portraitEffectVCoroutine(path, type) }
    }

}
