package app.viewmodel

import app.data.Resource

suspend fun VolcanoFaceViewModel.allAgeEffectCoroutine(
    path: String, type: String, mode: Int
) {
    // Shares portraitEffectResult with portraitEffect, so concurrent calls overwrite each other's state.
    portraitEffectResult.value = Resource.ResourceLoading()
    byteFaceRepository.allAgeEffect(path, type, mode).collect {
        portraitEffectResult.value = it
    }
}
