/*
 * Starts a Tencent login. onClickLogin builds a new Tencent instance from APP_ID, the app context
 * and the file-provider authority, then launches login with no listener and returns the instance
 * to the caller.
 */
package com.wellatix.app.login;

import android.app.Activity;

import com.tencent.tauth.Tencent;

import jo.android.base.BaseApp;

public class QQLogin {
    public static String APP_ID = "YOUR_QQ_APP_ID";
    public static final String APP_AUTHORITIES = "com.wellatix.fileprovider";

    public Tencent onClickLogin(Activity activity){
        Tencent tencent = Tencent.createInstance(APP_ID, BaseApp.getContext(), APP_AUTHORITIES);
        tencent.login(activity, "login_wellatix",null);
        return tencent;
    }
}
