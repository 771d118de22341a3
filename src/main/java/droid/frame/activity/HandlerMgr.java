package droid.frame.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import jo.android.base.BaseApp;

/**
 * Registry of the live activities, fragments and dialogs. Messages are delivered on the main
 * thread to every registered callback; a call from another thread is posted to it.
 */
public class HandlerMgr {
    private static final List<Handler.Callback> callbacks = new ArrayList<>();

    public static synchronized void add(Handler.Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static synchronized void remove(Handler.Callback callback) {
        callbacks.remove(callback);
    }

    private static synchronized List<Handler.Callback> snapshot() {
        return new ArrayList<>(callbacks);
    }

    private static synchronized boolean contains(Handler.Callback callback) {
        return callbacks.contains(callback);
    }

    /**
     * A Bundle goes into the message's data (read with getData), anything else into obj.
     */
    public static void sendMessage(final int what, final Object obj) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Handler.Callback callback : snapshot()) {
                    // Skips callbacks removed by an earlier receiver of this same message.
                    if (!contains(callback)) {
                        continue;
                    }
                    Message msg = Message.obtain();
                    msg.what = what;
                    if (obj instanceof Bundle) {
                        msg.setData((Bundle) obj);
                    } else {
                        msg.obj = obj;
                    }
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * finish true closes every registered instance of cls; false closes every other activity and
     * dialog and keeps the instances of cls (back to MainActivity). Activities are finished,
     * dialogs dismissed; fragments go with their activity.
     */
    public static void sendFinishMessage(final Class<?> cls, final boolean finish) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Handler.Callback callback : snapshot()) {
                    if (cls.isInstance(callback) != finish) {
                        continue;
                    }
                    if (callback instanceof Activity) {
                        ((Activity) callback).finish();
                    } else if (callback instanceof Dialog) {
                        ((Dialog) callback).dismiss();
                    }
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            BaseApp.getHandler().post(runnable);
        }
    }
}
