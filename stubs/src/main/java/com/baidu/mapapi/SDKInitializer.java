// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry; the real one loads a native
// renderer): SDKInitializer only keeps what it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;
    private static CoordType sCoordType;

    public static void initialize(Context context) {
        sContext = context;
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }
}
