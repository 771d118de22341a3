/*
 * Connects the app to WeChat and starts WeChat login. regToWx creates the api field and registers
 * APP_ID. It also installs a broadcast receiver that registers again whenever WeChat sends its
 * refresh broadcast. sendReq uses api, so regToWx must run first on the same instance or api is
 * null. The receiver is static and shared by every instance, so each regToWx call replaces the
 * earlier receiver.
 */
package com.wellatix.app.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXLogin {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;
    private static BroadcastReceiver refreshReceiver;

    public void regToWx(Activity activity) {
        Context appContext = activity.getApplicationContext();
        // The third argument, true, turns on signature checking in the WeChat SDK.
        api = WXAPIFactory.createWXAPI(appContext, APP_ID, true);

        // 将该app注册到微信
        api.registerApp(APP_ID);

        //动态监听微信启动广播进行注册到微信
        if (refreshReceiver != null) {
            // Unregistering the earlier receiver keeps repeated calls from stacking up receivers.
            // It uses the same application context that registered it.
            appContext.unregisterReceiver(refreshReceiver);
        }
        // The anonymous receiver calls api on the WXLogin instance that created it, even after a
        // later instance replaces it as the static receiver.
        refreshReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        };
        appContext.registerReceiver(refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
    /**
     * 调起微信登录
     */
    public void sendReq() {
        // WeChat sends state back in its auth response, so the response can be matched to this
        // request.
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息
        req.state = "wechat_login";
        //向微信发送请求
        api.sendReq(req);
    }

}
