/*
 * Receives the result of a Tencent SDK login UI flow. On success it reads openid and access_token
 * from the JSON response and posts them to HandlerMgr under message code 2012. Errors and warnings
 * are shown as short toasts, and a cancel is ignored.
 */
package com.wellatix.app.login;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import droid.frame.activity.HandlerMgr;

import jo.android.view.JoToast;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseUiListener implements IUiListener{
    @Override
    public void onComplete(Object response) {
        System.out.println(response);
        // The cast assumes a JSONObject. Any other type throws ClassCastException, which the
        // JSONException catch below does not handle.
        JSONObject json = (JSONObject) response;
        try {
            String openId = json.getString("openid");
            String accessToken = json.getString("access_token");

            Bundle bundle = new Bundle();
            // The openid goes under the key "code", so the handler for 2012 must read it from
            // there.
            bundle.putString("code", openId);
            bundle.putString("access_token", accessToken);
            HandlerMgr.sendMessage(2012, bundle);

        } catch (JSONException e) {
            // If either key is missing, the error is only printed and no message is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        JoToast.showShort(uiError.toString());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int i) {
        JoToast.showShort(i+"");
    }
}
