package com.wellatix.ui.news;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.wellatix.Phone;
import com.wellatix.app.data.AppData;
import com.wellatix.ui.SplashActivity;

import java.lang.reflect.Field;

import jo.android.data.JoSharedPreference;
import jo.android.util.JoAndroid;
import stubs.server.StubServer;

/** Steps shared by the tests of the home feed, the news screens and their dialogs. */
public final class Feed {
    public static final String ARTICLE = "比亚迪海豚2026款上市 售9.98万起";
    public static final String VIDEO = "深蓝SL03增程版静态体验";

    /** The app from its start (privacy accepted before, splash skipped) on the home tab, logged out. */
    public static Phone home() {
        AppData.setUserModel(null);
        JoSharedPreference.put("firstLogin", "false");
        Phone phone = new Phone();
        phone.launch(SplashActivity.class);
        phone.tap("splash_finish");
        phone.waitUntil(() -> phone.texts().contains(ARTICLE));
        return phone;
    }

    /** Opens a news item of the feed in front and waits for its detail and recommendations from the server. */
    public static void open(Phone phone, String title) {
        phone.tapText(title);
        phone.waitUntil(() -> phone.front() instanceof NewsDetailActivity && text(phone, "news_title").equals(title)
                && ((RecyclerView) phone.view("recommend_recycler_view")).getAdapter() != null);
    }

    /** Taps the tab with this text. */
    public static void tab(Phone phone, String tabsId, String text) {
        TabLayout tabs = phone.view(tabsId);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        }
        phone.settle();
    }

    /** Logs in on the login screen in front, with the captcha and the SMS code the server issues. */
    public static void logIn(Phone phone, String mobile) {
        StubServer server = StubServer.start();
        String device = JoAndroid.getDeviceId();
        phone.waitUntil(() -> server.captchaText(device) != null);
        phone.type("login_phone_edit", mobile);
        phone.type("login_image_code_edit", server.captchaText(device));
        phone.tap("login_get_sms_code");
        phone.type("login_sms_code_edit", server.lastSmsCode(mobile));
        phone.tap("is_agree");
        phone.tap("login_button");
    }

    /**
     * Pulls the list in front up past its end: the refresh layout hands that to the screen only while
     * loading more is on and not all is loaded.
     */
    public static void loadMore(Phone phone) throws Exception {
        SmartRefreshLayout layout = phone.view("smart_refresh_layout");
        if (!field(layout, "mEnableLoadMore") || field(layout, "mFooterNoMoreData")) throw new AssertionError("nothing more to load");
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        phone.settle();
    }

    private static boolean field(SmartRefreshLayout layout, String name) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getBoolean(layout);
    }

    public static void back(Phone phone) {
        phone.front().finish();
        phone.settle();
    }

    public static String text(Phone phone, String idName) {
        return ((TextView) phone.view(idName)).getText().toString();
    }

    private Feed() {
    }
}
