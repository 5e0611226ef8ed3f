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
    var portraitJob: Job? = null
    var portraitResult = MutableLiveData<Resource<String>>()
    var portraitVResult = MutableLiveData<Resource<String>>()

    fun portraitEffect(path: String, type: String) {
        // The job is kept so the caller can cancel; a new call replaces the reference without
        // cancelling the earlier job.
        portraitJob = viewModelScope.launch {
            // Loading is posted before collecting, so observers see it before any result.
            portraitResult.value = Resource.ResourceLoading()
            volcanoFaceRepository.portraitEffect(path, type).collect {
                portraitResult.value = it
            }
        }
    }

}
