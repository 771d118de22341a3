/*
 * Shares a web link to QQ friends through the Tencent SDK. The constructor builds one listener
 * that turns cancel, completion and error into toasts. share() packs the title, summary, target
 * URL and app name into a Bundle and hands it to shareToQQ together with that listener. APP_ID is
 * taken from QQLogin, so sharing and login use the same app id.
 */
package com.wellatix.app.share;

import android.app.Activity;
import android.os.Bundle;

import com.wellatix.app.login.QQLogin;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import jo.android.view.JoToast;

public class QQShare {

    public String APP_ID = QQLogin.APP_ID;
    public final String APP_AUTHORITIES = "com.wellatix.fileprovider";

    private Activity context;
    /**
     * A single listener is reused for every share call, and its onWarning does nothing.
     */
    IUiListener qqShareListener;

    public QQShare(Activity context) {
        qqShareListener = new DefaultUiListener() {
            @Override
            public void onCancel() {
                JoToast.showShort("qq分享取消");
            }

            @Override
            public void onComplete(Object response) {
                JoToast.showShort("qq分享完成");
            }

            @Override
            public void onError(UiError e) {
                // The error code and detail go only to standard output, while the user sees
                // errorMessage.
                System.out.println(e.errorCode);
                System.out.println(e.errorDetail);
                JoToast.showShort("qq分享失败," + e.errorMessage);
            }

            @Override
            public void onWarning(int i) {
            }
        };
        this.context = context;
    }

    /**
     * 分享到QQ好友
     *
     * @param title      标题
     * @param desc       描述
     * @param url        网页链接地址
     * @param hiddenShar 是否设置 cflag
     */
    public void share(String title, String desc, String url, boolean hiddenShar) {
        Bundle params = new Bundle();
        /** 这条分享消息被好友点击后的跳转URL。*/
        params.putString("targetUrl", url);
        /**分享的摘要简介。*/
        params.putString("summary", desc);
        /** 分享的标题。*/
        params.putString("title", title);

        /** 设置应用名称。*/
        params.putString("appName", "订车宝");

        // 分享类型
        params.putInt("req_type", 1);

        // The cflag key is added only when hiddenShar is true and is absent otherwise.
        if (hiddenShar) params.putInt("cflag", 1);

        params.putString("share_to_qq_ark_info", desc);

        // A Tencent instance is created on every call from APP_ID and the activity passed to the
        // constructor.
        Tencent.createInstance(APP_ID, context).shareToQQ(context, params, qqShareListener);
    }

}
