// Stand-in for the Bugly crash-reporting SDK (com.tencent.bugly, whose real SDK loads libBugly_Native.so and
// uploads over the network): initCrashReport only keeps the app id.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /** App id given to the last initCrashReport call (stand-in only). */
    public static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }
}
