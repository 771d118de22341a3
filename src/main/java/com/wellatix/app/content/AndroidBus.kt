package com.wellatix.app.content

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus

class AndroidBus : Bus() {

    private val mHandlerMain: Handler = Handler(Looper.getMainLooper())

    // Events posted off the main thread are re-posted on the main thread
    override fun post(event: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event)
        } else {
            // The re-posted call runs on the main looper, so the first branch delivers it.
            mHandlerMain.post { post(event) }
        }
    }

}
