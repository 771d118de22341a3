/*
 * Receives a dispatched request's outcome: a parsed response with its raw response, or a
 * throwable.
 */
package com.wellatix.app.network

import com.wellatix.app.network.response.BResponse
import retrofit2.Response

interface DispatchCallback<T : BResponse> {
    fun onDispatchError(t: T, response: Response<*>)

    fun onDispatchNetworkError(error: Throwable)

    fun onDispatchSuccess(t: T, response: Response<*>)
}
