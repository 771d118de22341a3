// Stand-in for hjq ToastUtils (com.hjq.toast, not served by any registry): shows an android Toast on the main
// thread, with the gravity set globally by setGravity.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static Integer sGravity;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setGravity(int gravity) {
        sGravity = gravity;
    }

    public static void show(final CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        Runnable showToast = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
                if (sGravity != null) {
                    toast.setGravity(sGravity, 0, 0);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showToast);
        }
    }
}
