/*
 * Loads the gallery's photos off the main thread and publishes them in images as a success
 * Resource.
 */
package imagechoose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.Resource
import domain.ImageLocalSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.ImageItem

class MediaViewModel(private val source: ImageLocalSource) : BaseViewModel() {
    val images = MutableLiveData<Resource<List<ImageItem>>>()

    fun loadImages() {
        viewModelScope.launch {
            // The query runs on the IO dispatcher, and the result is set back on the main
            // dispatcher. The job is cancelled with the view model.
            images.value = Resource.ResourceSuccess(withContext(Dispatchers.IO) { source.images() })
        }
    }
}
