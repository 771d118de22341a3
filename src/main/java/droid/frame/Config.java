package droid.frame;

import java.io.File;

import jo.android.base.BaseApp;

public class Config {
    /**
     * Crash logs go to the app's private files directory, under crash/.
     */
    public static String getCrashDir() {
        return new File(BaseApp.getContext().getFilesDir(), "crash").getAbsolutePath();
    }
}
