// Stand-in for the QQ SDK (com.tencent.tauth, not served by any registry): Tencent, the entry point for QQ
// login and share. The QQ app is outside this program: login and shareToQQ only record the request in the
// static fields below and never call back, as when QQ is not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    /** Scope of the last login request (stand-in only). */
    public static String lastLoginScope;
    /** Params of the last shareToQQ request (stand-in only). */
    public static Bundle lastShareParams;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        lastLoginScope = scope;
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShareParams = params;
    }

    /** No QQ result can arrive; returns whether there was result data at all. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return data != null;
    }
}
