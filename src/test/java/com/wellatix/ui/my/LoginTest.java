/*
 * Checks login under Robolectric against the stub server: by phone with captcha and SMS code,
 * through WeChat, QQ and Weibo results, and the refusals of a bad number or a wrong code. SDK
 * calls are simulated by launching WeChat's callback screen or by calling the listeners that
 * Tencent and WBAPIFactory keep. The public static helpers open the My tab logged out, log in by
 * phone and close every activity the Phone holds. Other tests use them, and tearDown calls
 * closeAll after each test.
 */
package com.wellatix.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;
import com.wellatix.Phone;
import com.wellatix.app.data.AppData;
import com.wellatix.app.login.BaseUiListener;
import com.wellatix.ui.main.MainActivity;
import com.wellatix.wxapi.WXEntryActivity;


import jo.android.data.JoSharedPreference;
import jo.android.util.JoAndroid;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The simulated device for one test, made fresh in setUp.
     */
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        closeAll(phone);
    }

    @Test
    public void phoneLoginKeepsTheUserRefreshesMyTabAndOpensTheScreenAskedFor() {
        openMyTab(phone);
        phone.tap("messageView");
        assertTrue(phone.front() instanceof LoginActivity);
        // After login the app goes on to MyNotifyActivity, the screen the messageView tap asked
        // for.
        loginByPhone(phone, "13800000001");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.front() instanceof MyNotifyActivity);
        phone.waitUntil(() -> phone.texts().contains("注册成功"));
        assertTrue(phone.texts().contains("注册成功"));
        String token = AppData.getUserModel().token;
        // The login token also has to be set as a cookie for the web domain.
        assertTrue(CookieManager.getInstance().getCookie("www.auto135.com").contains("loginToken=" + token));

        phone.front().finish();
        phone.settle();
        assertTrue(phone.front() instanceof MainActivity);
        assertTrue(phone.texts().contains("车友0001"));
        assertTrue(phone.texts().contains("编辑资料"));
    }

    @Test
    public void thirdPartyResultsLogInAgainstTheServerAndAskForAPhoneWhenTheAccountHasNone() throws Exception {
        openMyTab(phone);
        phone.tap("my_nick_name_text");
        phone.tap("login_by_weixin");
        // Without the agreement box ticked, the WeChat login is refused with a toast.
        assertEquals("请同意登录阅读", ShadowToast.getTextOfLatestToast());
        phone.tap("is_agree");

        // WeChat: the request goes through the SDK, and WeChat answers by starting the callback screen
        phone.tap("login_by_weixin");
        // Launching WXEntryActivity with an auth result stands in for WeChat answering the
        // request.
        phone.launch(weChatAuthResult("wx-code-1"));
        // An account without a phone is taken to phone verification.
        phone.waitUntil(() -> phone.texts().contains("验证手机号"));
        assertTrue(phone.front() instanceof LoginActivity);
        assertTrue(phone.texts().contains("马上验证"));
        phone.front().onBackPressed();
        assertTrue(phone.texts().contains("快速登录"));

        // QQ: the SDK hands the result to the listener the app gives it
        phone.tap("login_by_qq");
        assertEquals("login_wellatix", Tencent.lastLoginScope);
        // Calls the listener the same way the QQ SDK would after a granted login.
        new BaseUiListener().onComplete(new JSONObject().put("openid", "qq-openid-1").put("access_token", "qq-token-1"));
        phone.waitUntil(() -> phone.texts().contains("验证手机号"));
        phone.front().onBackPressed();

        // Weibo: only with the Weibo app installed; the SDK calls back the listener WBLogin registered
        phone.tap("login_by_weibo");
        // Without the Weibo package the app only shows a hint; installing com.sina.weibo lets the
        // next tap reach the SDK.
        assertEquals("请先安装新浪微博应用", ShadowToast.getTextOfLatestToast());
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(phone.app.getPackageManager()).installPackage(weibo);
        phone.tap("login_by_weibo");
        assertNotNull(WBAPIFactory.lastAuthInfo);
        WBAPIFactory.lastAuthListener.onComplete(weiboToken("wb-token-1", "微博车友"));
        phone.waitUntil(() -> phone.texts().contains("验证手机号"));

        // Binding 13800000003 to the Weibo account completes the login and returns to
        // MainActivity.
        loginByPhone(phone, "13800000003");
        assertTrue(AppData.isLogin());
        assertEquals("13800000003", AppData.getUserModel().phone);
        assertTrue(phone.front() instanceof MainActivity);
        phone.waitUntil(() -> phone.texts().contains("微博车友"));
        assertTrue(phone.texts().contains("微博车友"));

        // the same Weibo account again, now with a phone: logged in at once
        phone.tap("my_logout");
        phone.tap("my_nick_name_text");
        phone.tap("is_agree");
        phone.tap("login_by_weibo");
        WBAPIFactory.lastAuthListener.onComplete(weiboToken("wb-token-1", "微博车友"));
        phone.waitUntil(() -> AppData.isLogin());
        assertTrue(phone.front() instanceof MainActivity);
        assertEquals("13800000003", AppData.getUserModel().phone);
    }

    @Test
    public void phoneCheckRefusesWhatIsNotAMobileNumberAndAWrongSmsCodeShowsTheRefusal() {
        openMyTab(phone);
        phone.tap("my_nick_name_text");
        phone.waitUntil(() -> captcha() != null);
        // An 11-digit number that the app refuses as not a mobile number; no SMS code is requested
        // for it.
        phone.type("login_phone_edit", "02188886666");
        phone.type("login_image_code_edit", captcha());
        // refused at once, before any request (the server would refuse it too, later)
        phone.view("login_get_sms_code").performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.settle();
        assertNull(StubServer.start().lastSmsCode("02188886666"));
        phone.type("login_sms_code_edit", "123456");
        phone.tap("is_agree");
        // Clearing the toasts makes sure the next assertion sees a toast from the login button,
        // not the earlier one.
        ShadowToast.reset();
        phone.view("login_button").performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.settle();

        phone.type("login_phone_edit", "13800000002");
        phone.tap("login_get_sms_code");
        assertEquals("动态码已发送", ShadowToast.getTextOfLatestToast());
        String sent = StubServer.start().lastSmsCode("13800000002");
        // Picks a code that differs from the one sent: 111111 if 000000 was sent, 000000
        // otherwise.
        phone.type("login_sms_code_edit", "000000".equals(sent) ? "111111" : "000000");
        phone.tap("login_button");
        assertEquals("动态码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.front() instanceof LoginActivity);
        assertTrue(!AppData.isLogin());
    }

    /** The My tab of the app started anew, past the privacy consent, nobody logged in. */
    public static void openMyTab(Phone phone) {
        // A null user model makes the app start logged out.
        AppData.setUserModel(null);
        JoSharedPreference.put("firstLogin", "false");
        phone.launch(MainActivity.class);
        TabLayout tabs = phone.view("main_tab_layout");
        // Tab index 3 is the My tab.
        tabs.getTabAt(3).view.performClick();
        phone.settle();
    }

    /** On the login screen in front: the number, the captcha as drawn, the SMS code as delivered, the agreement, login. */
    public static void loginByPhone(Phone phone, String number) {
        // captcha stays null until the server has drawn one for this device id.
        phone.waitUntil(() -> captcha() != null);
        phone.type("login_phone_edit", number);
        phone.type("login_image_code_edit", captcha());
        phone.tap("login_get_sms_code");
        // The stub server keeps the last SMS code per number, so this must follow the get-code
        // tap.
        phone.type("login_sms_code_edit", StubServer.start().lastSmsCode(number));
        ((CheckBox) phone.view("is_agree")).setChecked(true);
        phone.tap("login_button");
        // Returns only once the login screen has left the front.
        phone.waitUntil(() -> !(phone.front() instanceof LoginActivity));
    }

    /** Logs in from the My tab through its header and the login screen. */
    public static void logIn(Phone phone, String number) {
        openMyTab(phone);
        phone.tap("my_nick_name_text");
        loginByPhone(phone, number);
    }

    /** Closes what the test left open, so no screen of it hears the next test's messages. */
    public static void closeAll(Phone phone) {
        while (!phone.stack.isEmpty()) {
            // Activities are torn down from the top of the stack, each through pause, stop and
            // destroy in lifecycle order.
            phone.stack.remove(phone.stack.size() - 1).pause().stop().destroy();
        }
    }

    private static String captcha() {
        // The stub server keeps captcha text per device id, so the one for this device is read.
        return StubServer.start().captchaText(JoAndroid.getDeviceId());
    }

    /** The Intent WeChat starts the app's callback screen with after the user grants a login. */
    private Intent weChatAuthResult(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_login";
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent(phone.app, WXEntryActivity.class);
        intent.putExtras(bundle);
        String content = "weixin://sendresp?appid=" + "YOUR_WX_APP_ID";
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", 0);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", 1);
        return intent;
    }

    /**
     * Oauth2AccessToken is built empty, and its private accessToken and screenName fields are set
     * by reflection.
     */
    private static Oauth2AccessToken weiboToken(String accessToken, String screenName) throws Exception {
        Oauth2AccessToken token = new Oauth2AccessToken();
        java.lang.reflect.Field f = Oauth2AccessToken.class.getDeclaredField("accessToken");
        f.setAccessible(true);
        f.set(token, accessToken);
        f = Oauth2AccessToken.class.getDeclaredField("screenName");
        f.setAccessible(true);
        f.set(token, screenName);
        return token;
    }
}
