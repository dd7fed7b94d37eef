/*
 * States a request can be in, from idle through loading to success or error.
 */
package com.bf.babymarker.network_platform

sealed class NetworkResult<T> {
    class NoRequest<T> : NetworkResult<T>()
    class Loading<T> : NetworkResult<T>()

    /**
     * The T : Any bound keeps a null payload out of Success.
     */
    class Success<T : Any>(
        val response: T
    ) : NetworkResult<T>()

    class Error<T>(
        val code: String?, val message: String?,
    ) : NetworkResult<T>()
}
