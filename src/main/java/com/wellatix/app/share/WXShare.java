/*
 * Shares a web page link to WeChat through its open SDK, under the same app id WXLogin uses. The
 * constructor registers that id, so a send can follow right after building the object.
 */
package com.wellatix.app.share;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellatix.app.login.WXLogin;

/**
 * 微信分享，与微信登录使用同一个 APP_ID
 */
public class WXShare {
    private IWXAPI api;

    public WXShare(Activity context) {
        api = WXAPIFactory.createWXAPI(context, WXLogin.APP_ID, true);
        api.registerApp(WXLogin.APP_ID);
    }

    /**
     * 分享网页
     *
     * @param title 标题
     * @param desc  描述
     * @param thumb 缩略图（JPEG 字节）
     * @param url   网页链接地址
     * @param scene 0 微信好友，1 朋友圈
     */
    public void sendWebPageReq(String title, String desc, byte[] thumb, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject(url);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time keeps the transaction string distinct between calls.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects the Moments timeline; 0 and every other value go to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
