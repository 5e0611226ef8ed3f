package app.data

import app.face.model.AnalysisResult

/**
 * The state of a request for the screens, view models and remote data; each Resource* case is
 * the same case under the name the remote and view model use.
 */
sealed class Resource<out T> {
    open class Loading<T> : Resource<T>()
    class ResourceLoading<T> : Loading<T>()
    open class Success<T>(val value: T) : Resource<T>()
    /**
     * ResourceSuccess is also a Success, so an is-Success check matches both; value and data hold
     * the same object.
     */
    class ResourceSuccess<T>(val data: T) : Success<T>(data)
    open class Failure(val err: AnalysisResult?) : Resource<Nothing>()
    /**
     * ResourceError needs a non-null err.
     */
    class ResourceError(err: AnalysisResult) : Failure(err)
}
