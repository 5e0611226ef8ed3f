package app.viewmodel

import app.data.Resource

suspend fun VolcanoFaceViewModel.allAgeEffectCoroutine(
    path: String, type: String, mode: Int
) {
    // Shares portraitResult with portraitEffect, so concurrent calls overwrite each other's state.
    portraitResult.value = Resource.ResourceLoading()
    byteFaceRepository.allAgeEffect(path, type, mode).collect {
        portraitResult.value = it
    }
}
