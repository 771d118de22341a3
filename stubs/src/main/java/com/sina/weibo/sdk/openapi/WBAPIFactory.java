// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the real SDK loads native libraries a JVM cannot load):
// WBAPIFactory. The Weibo app is outside this program: the handle keeps the registered AuthInfo, and
// authorizeClient / shareMessage only record the request in the static fields below and never call back,
// as when Weibo is not installed.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;

public class WBAPIFactory {

    /** AuthInfo of the last registerApp call (stand-in only). */
    public static AuthInfo lastAuthInfo;
    /** Listener of the last authorizeClient request (stand-in only). */
    public static WbAuthListener lastAuthListener;
    /** Message of the last shareMessage request (stand-in only). */
    public static WeiboMultiMessage lastShareMessage;

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
                lastAuthInfo = authInfo;
            }

            @Override
            public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
                lastAuthInfo = authInfo;
                if (listener != null) {
                    listener.onInitSuccess();
                }
            }

            @Override
            public void setLoggerEnable(boolean enable) {
            }

            @Override
            public void authorizeClient(Activity activity, WbAuthListener listener) {
                lastAuthListener = listener;
            }

            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
                lastShareMessage = message;
            }
        };
    }
}
