/*
 * Shares a news article through each target of its share dialog and checks what each SDK receives.
 * WeChat requests are caught as Intents in phone.outside, while the QQ and Weibo requests are read
 * from static fields on Tencent and WBAPIFactory. The copied link is read from the clipboard and a
 * toast, and the poster from the MediaStore insert the content resolver shadow records. WeChat has
 * to be registered as installed before the article opens, since its SDK checks the package's
 * signature.
 */
package com.wellatix.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.provider.MediaStore;

import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.tauth.Tencent;
import com.wellatix.Phone;
import com.wellatix.ui.news.Feed;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void newsGoesToWeChatQQAndWeiboWithItsTitleTextPictureAndLinkIsCopiedAndSavedAsAPoster() throws Exception {
        Phone phone = Feed.home();
        // WeChat has to look installed and correctly signed before sharing, or the SDK hands no
        // request over.
        weChatInstalled(phone);
        Feed.open(phone, Feed.ARTICLE);
        // The shared link is built from the stub server's base and the article id 401.
        String link = phone.base + "h5/index.html#/information/article-app?id=401";
        phone.tap("news_share");

        phone.tap("share_to_wx");
        // Each wait covers one request: the first WeChat tap makes outside hold 1 Intent, the
        // second makes it hold 2.
        phone.waitUntil(() -> phone.outside.size() == 1);
        phone.tap("share_to_wx_quan");
        phone.waitUntil(() -> phone.outside.size() == 2);
        // Scene 0 is the share_to_wx request and scene 1 the share_to_wx_quan one, in the order
        // they were captured.
        for (int scene = 0; scene < 2; scene++) {
            Intent wx = phone.outside.get(scene);
            assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
            Bundle req = wx.getExtras();
            assertEquals(Feed.ARTICLE, req.getString("_wxobject_title"));
            assertEquals("新款海豚提供420km与520km两种续航，入门价再降。", req.getString("_wxobject_description"));
            assertEquals(link, req.getString("_wxwebpageobject_webpageUrl"));
            assertTrue(req.getByteArray("_wxobject_thumbdata").length > 0);
            assertEquals(scene, req.getInt("_wxapi_sendmessagetowx_req_scene"));
        }

        phone.tap("share_to_qq");
        assertEquals(Feed.ARTICLE, Tencent.lastShareParams.getString("title"));
        assertEquals(link, Tencent.lastShareParams.getString("targetUrl"));
        // lastShareParams holds only the latest share, so the friend share has no cflag and the
        // Qzone share after it has cflag 1.
        assertFalse(Tencent.lastShareParams.containsKey("cflag"));
        phone.tap("share_to_qzone");
        assertEquals(1, Tencent.lastShareParams.getInt("cflag"));
        phone.tap("share_to_sina");
        assertEquals(link, WBAPIFactory.lastShareMessage.textObject.text);

        phone.tap("share_copy_link");
        ClipboardManager clipboard = (ClipboardManager) phone.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        phone.tap("share_haibao");
        assertTrue(phone.texts().contains(Feed.ARTICLE));
        phone.tap("haibao_generate_image");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // saved ORs over every recorded insert; it is true if any insert went to external images
        // with the app's name in its values.
        boolean saved = false; // in the gallery, under the app's name
        for (ShadowContentResolver.InsertStatement insert : shadowOf(phone.app.getContentResolver()).getInsertStatements()) {
            saved |= insert.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
                    && String.valueOf(insert.getContentValues()).contains("订车宝");
        }
        assertTrue(saved);
    }

    /** WeChat on the phone, signed as the WeChat SDK checks before it hands a request over. */
    private static void weChatInstalled(Phone phone) throws Exception {
        // The SDK class is read from the test classpath as ISO-8859-1, so each byte maps to one
        // char and embedded hex text stays intact.
        String sdk;
        try (InputStream in = ShareDialogTest.class.getClassLoader().getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            sdk = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // The first hex run with this prefix becomes the signature the fake WeChat package is
        // installed with; the test fails if none is found.
        Matcher certificate = Pattern.compile("308202eb[0-9a-f]+").matcher(sdk);
        assertTrue(certificate.find());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(certificate.group())};
        shadowOf(phone.app.getPackageManager()).installPackage(weChat);
    }
}
