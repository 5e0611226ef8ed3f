package app.viewmodel

import app.data.Resource

suspend fun VolcanoFaceViewModel.portraitEffectVCoroutine(
    path: String, type: String
) {
    // Writes to portraitVResult, keeping this result separate from portraitResult observers.
    portraitVResult.value = Resource.ResourceLoading()
    volcanoFaceRepository.portraitEffect(path, type)
        .collect {
            portraitVResult.value = it
        }
}
