/*
 * Receives a request's result: a value, a RequestError or a cancellation.
 */
package network

import base.RequestError

interface ResponseCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(error: RequestError)
    fun onCancel()
}
