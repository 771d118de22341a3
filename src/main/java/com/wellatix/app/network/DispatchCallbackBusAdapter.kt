package com.wellatix.app.network

import com.wellatix.app.network.event.ResponseEvent
import com.wellatix.app.network.response.BResponse
import com.squareup.otto.Bus
import retrofit2.Response

/**
 * Turns a dispatched response into a new event of eventClass and posts it on the bus. The event
 * class needs a no-argument constructor. eventTarget is kept as given; nothing reads it.
 */
class DispatchCallbackBusAdapter(private val mBus: Bus, private val eventClass: Class<out ResponseEvent<*>>,
                                 val eventTarget: Any? = null) {

    /**
     * Called for parsed error bodies as well; their isSuccess is false and msg becomes the error
     * message.
     */
    fun onDispatchSuccess(t: BResponse, response: Response<*>) {
        val event = newEvent()
        event.model = t
        event.isSuccess = t.isSuccess
        if (!t.isSuccess) {
            event.errorMessage = t.msg
        }
        mBus.post(event)
    }

    /**
     * The event has no model, so subscribers that read the model's flag skip it.
     */
    fun onDispatchNetworkError(error: Throwable) {
        val event = newEvent()
        event.isSuccess = false
        event.errorMessage = error.message
        mBus.post(event)
    }

    @Suppress("UNCHECKED_CAST")
    private fun newEvent(): ResponseEvent<BResponse> {
        return eventClass.getDeclaredConstructor().newInstance() as ResponseEvent<BResponse>
    }
}
