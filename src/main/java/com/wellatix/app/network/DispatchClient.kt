/*
 * Sends Retrofit calls that return a raw JsonObject and turns each outcome into a typed BResponse
 * for a DispatchCallbackBusAdapter built from the shared bus and an event class. InternalCallback
 * picks the path. A successful body is parsed and marked successful. A listed error status has its
 * error body parsed and is still delivered through onDispatchSuccess with isSuccess false. Other
 * outcomes go to onDispatchNetworkError. The enqueue overloads differ only in the event target,
 * flag and position they hand on.
 */
package com.wellatix.app.network

import android.text.TextUtils
import com.wellatix.app.content.AndroidBus
import com.wellatix.app.network.event.ResponseEvent
import com.wellatix.app.network.response.BResponse
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.squareup.otto.Bus
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DispatchClient(internal var mBus: AndroidBus) {

    /**
     * Handles one call; the empty default flag leaves the parsed response's own flag untouched,
     * and position defaults to -1.
     */
    inner class InternalCallback(clasz: Class<*>, private var callback: DispatchCallbackBusAdapter, private var flag: String = "", private var position: Int = -1) : Callback<JsonObject> {
        var clasz: Class<BResponse>

        init {
            // The cast is unchecked, so callers must pass a BResponse subclass for the parsed
            // result to accept flag, position and isSuccess.
            this.clasz = clasz as Class<BResponse>
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            val jsonObject = response.body()
            // A successful status with no body, such as 204, is not parsed here and falls through
            // to the generic network error below.
            if (response.isSuccessful && jsonObject != null) {
                try {
                    // The Gson chosen from the body's own status code decides whether "data" is
                    // read.
                    val bResponse = getGson(jsonObject).fromJson(jsonObject, clasz)
                    if (!TextUtils.isEmpty(flag)) {
                        bResponse.flag = flag
                    }
                    // Position is always copied, so calls enqueued without one carry -1.
                    bResponse.position = position
                    bResponse.isSuccess = true
                    callback.onDispatchSuccess(bResponse, response)
                } catch (e: Exception) {
                    // A parse failure is logged and reported as a network error.
                    e.printStackTrace()
                    callback.onDispatchNetworkError(e)
                }
            } else if (response.code() != 500 && response.code() != 400 && response.code() != 401
                    && response.code() != 403 && response.code() != 422 && response.code() != 404) {
                // Reached for unlisted failure statuses, such as 502, and for bodiless successes;
                // the adapter gets a generic Throwable instead of a response.
                callback.onDispatchNetworkError(Throwable("network_error"))
            } else {
                // Known error codes carry a parsable body, delivered as an unsuccessful response
                val body: ResponseBody? = response.errorBody()
                try {
                    // Plain Gson keeps "data" here; a missing error body throws and is reported
                    // below as a network error.
                    val bResponse = Gson().fromJson(body!!.string(), clasz)
                    bResponse.isSuccess = false
                    callback.onDispatchSuccess(bResponse, response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.onDispatchNetworkError(e)
                }
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            val message = t.message
            // Closed sockets and cancelled calls are not reported as errors
            if ("Socket closed" == message || "Canceled" == message) {
                return
            }
            callback.onDispatchNetworkError(t)
        }

        /**
         * Reads the status from "code", or from "statusCode" when "code" is absent, and returns a
         * plain Gson only for 200 or 201. For example, a body of {"code":404,"data":{}} yields a
         * Gson that leaves data at its default. A code that cannot be read as an int throws, and
         * onResponse catches it and reports a network error.
         */
        private fun getGson(jsonObject: JsonObject?): Gson {
            val gson: Gson
            if (jsonObject != null) {
                var code: Int? = null
                val element: JsonElement? = if (jsonObject.has("code")) {
                    jsonObject.get("code")
                } else if (jsonObject.has("statusCode")) {
                    jsonObject.get("statusCode")
                } else {
                    null
                }
                if (element != null) {
                    code = element.asInt
                }
                // Unless the code is 200 or 201, the "data" field is skipped
                gson = if (code == null || 200 != code) {
                    if (code == null || 201 != code) {
                        GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
                            override fun shouldSkipField(f: FieldAttributes): Boolean {
                                // Matches a field named data in every class Gson visits, nested
                                // ones included, not only the top-level response.
                                return f.name == "data"
                            }

                            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                                return false
                            }
                        }).create()
                    } else {
                        Gson()
                    }
                } else {
                    Gson()
                }
            } else {
                gson = Gson()
            }
            return gson
        }
    }

    /**
     * Each overload builds a fresh adapter for the given event class on the shared bus, one per
     * call.
     */
    fun enqueue(call: Call<JsonObject>, clasz: Class<*>, eventClass: Class<out ResponseEvent<*>>) {
        val dispatchCallbackBusAdapter = DispatchCallbackBusAdapter(mBus as Bus,
                eventClass)
        call.enqueue(InternalCallback(clasz, dispatchCallbackBusAdapter))
    }

    fun enqueue(eventTarget: Any, call: Call<JsonObject>, clasz: Class<*>,
                eventClass: Class<out ResponseEvent<*>>) {
        // Only this overload passes an event target to the adapter.
        val dispatchCallbackBusAdapter = DispatchCallbackBusAdapter(mBus as Bus,
                eventClass, eventTarget)
        call.enqueue(InternalCallback(clasz, dispatchCallbackBusAdapter))
    }

    fun enqueue(call: Call<JsonObject>, clasz: Class<*>, eventClass: Class<out ResponseEvent<*>>,
                flag: String) {
        val dispatchCallbackBusAdapter = DispatchCallbackBusAdapter(mBus as Bus,
                eventClass)
        call.enqueue(InternalCallback(clasz, dispatchCallbackBusAdapter, flag))
    }

    fun enqueue(call: Call<JsonObject>, clasz: Class<*>, eventClass: Class<out ResponseEvent<*>>,
                flag: String, position: Int) {
        val dispatchCallbackBusAdapter = DispatchCallbackBusAdapter(mBus as Bus,
                eventClass)
        // Only this overload sets position; the others leave it at -1.
        call.enqueue(InternalCallback(clasz, dispatchCallbackBusAdapter, flag, position))
    }
}
