/*
 * Shares plain text to Weibo through its SDK. The constructor registers the app using an AuthInfo
 * built from the key, redirect URL and scope, and turns on SDK logging. shareText wraps a string
 * in a TextObject inside a WeiboMultiMessage and sends it. The WbShareCallback methods report the
 * outcome as toasts on the constructor's activity.
 */
package com.wellatix.app.share;

import android.app.Activity;
import android.widget.Toast;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBShare implements WbShareCallback {

    private static final String APP_KY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "http://www.sina.com";
    /**
     * This comma-separated permission list is passed to AuthInfo during registration.
     */
    private static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";

    private IWBAPI mWBAPI;
    private Activity context;

    public WBShare(Activity context) {
        this.context = context;

        AuthInfo mAuthInfo = new AuthInfo(context, APP_KY, REDIRECT_URL, SCOPE);

        // Registration happens in the constructor, so every shareText call goes through an already
        // registered API instance.
        mWBAPI = WBAPIFactory.createWBAPI(context);
        mWBAPI.registerApp(context, mAuthInfo);
        mWBAPI.setLoggerEnable(true);
    }


    /**
     * The activity used to send can differ from the one held for the toasts.
     */
    public void shareText(Activity activity, String str) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = str;
        weiboMessage.textObject = textObject;
        mWBAPI.shareMessage(activity, weiboMessage, false);
    }

    @Override
    public void onComplete() {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError uiError) {
        // The error toast appends the SDK's errorMessage to the fixed text.
        Toast.makeText(context, "分享失败:" + uiError.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
    }
}
