package com.wellatix.app.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;

import droid.frame.activity.HandlerMgr;

public class WBLogin {


    /**
     * Starts Weibo client authorization through the IWBAPI the caller passes in. On success, the
     * token and screen name are posted to HandlerMgr under message code 2015. Errors and cancels
     * are only logged, so no message is sent for them. The caller must have set up mWBAPI already,
     * because it is used directly here.
     */
    public void startAuth(Activity activity, IWBAPI mWBAPI){

        mWBAPI.authorizeClient(activity,new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                // Logs the whole token object, serialized with Gson, at error level.
                Log.e("微博回调",new Gson().toJson(oauth2AccessToken));

                String token = oauth2AccessToken.getAccessToken();
                Bundle bundle = new Bundle();
                // These are the same bundle keys as the Tencent path, but here "code" holds the
                // access token itself and "access_token" is an empty string.
                bundle.putString("code",token);
                bundle.putString("access_token", "");
                bundle.putString("nick_name", oauth2AccessToken.getScreenName());

                HandlerMgr.sendMessage(2015, bundle);

                Log.e("微博","已经授权");
            }

            @Override
            public void onError(UiError uiError) {
                Log.e("微博","授权出错");
            }

            @Override
            public void onCancel() {
                Log.e("微博","授权取消");

            }
        });

    }
}
