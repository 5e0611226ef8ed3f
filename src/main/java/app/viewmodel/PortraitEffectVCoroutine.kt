package app.viewmodel

import app.data.Resource

suspend fun VolcanoFaceViewModel.portraitEffectVCoroutine(
    path: String, type: String
) {
    // Writes to portraitEffectResultVideo, keeping this result separate from portraitEffectResult observers.
    portraitEffectResultVideo.value = Resource.ResourceLoading()
    volcanoFaceRepository.portraitEffect(path, type)
        .collect {
            portraitEffectResultVideo.value = it
        }
}
