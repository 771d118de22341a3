package com.wellatix.ui.car_series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wellatix.Phone;
import com.wellatix.R;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.UserModel;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_compare.CarCompareActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import jo.android.util.JoAndroid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CarSeriesTest {

    /** Logs in by the calls the login screen makes (captcha image, SMS code, login) and keeps the user as it does. */
    public static UserModel logIn(Phone phone, String tel) throws Exception {
        String device = JoAndroid.getDeviceId();
        new URL(AppHttp.baseUrl + "user/captcha?deviceToken=" + device).openStream().close();
        String captcha = StubServer.start().captchaText(device);
        AtomicReference<Object> sent = new AtomicReference<>();
        AppHttp.userSendSms(new JoHttpCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> resp) {
                sent.set(resp);
            }
        }, tel, captcha);
        phone.waitUntil(() -> sent.get() != null);
        AtomicReference<UserModel> user = new AtomicReference<>();
        AppHttp.userLogin(new JoHttpCallback<ApiResponse<UserModel>>() {
            @Override
            public void onSuccess(ApiResponse<UserModel> resp) {
                user.set(resp.data);
            }
        }, tel, StubServer.start().lastSmsCode(tel), captcha, 0, null);
        phone.waitUntil(() -> user.get() != null);
        AppData.setUserModel(user.get());
        return user.get();
    }

    /** The series page as the search result, rank and home lists open it. */
    public static void openSeries(Phone phone, String lineId, String name) {
        phone.launch(new Intent(phone.app, CarSeriesActivity.class).putExtra("car_series_id", lineId));
        phone.waitUntil(() -> phone.texts().contains(name));
    }

    /** The list row (a RecyclerView child) of the front window that shows this text. */
    public static View row(Phone phone, String text) {
        return row(phone.window(), text);
    }

    static View row(View root, String text) {
        View v = Phone.findText(root, text, false);
        if (v == null) throw new AssertionError("no row with " + text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the view with this id inside the row showing this text. */
    public static void tapIn(Phone phone, String text, int id) {
        row(phone, text).findViewById(id).performClick();
        phone.settle();
    }

    static void tab(Phone phone, String idName, int position) {
        ((TabLayout) phone.view(idName)).getTabAt(position).select();
        phone.settle();
    }

    /** The server's footprint list of this user (type 1 news, 2 cars), as the history screen asks for it. */
    public static String history(UserModel user, int type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.start().baseUrl() + "api/m/history/list").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", user.token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"pageNum\":1,\"pageSize\":10,\"userId\":" + user.userId + ",\"type\":" + type + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A fresh phone: logged out (AppData keeps the user in a static field across tests), nothing to compare. */
    @Before
    public void freshPhone() {
        AppData.setUserModel(null);
        CarCompareActivity.list.clear();
    }

    @Test
    public void seriesPageShowsItsModelsTabsAndAdsAndKeepsFollowAndFootprint() throws Exception {
        Phone phone = new Phone();
        UserModel user = logIn(phone, "13800001201");
        openSeries(phone, "201", "宝马3系");
        String page = phone.texts();
        assertTrue(page.contains("2026款325Li M运动套装")); // the year once, added by the page
        assertTrue(page.contains("2.0T 180kW")); // engine group heading
        assertFalse(page.contains("320Li")); // the stopped model is not on the on-sale list
        assertTrue(page.contains("奥迪A4L")); // recommended series
        phone.waitUntil(() -> phone.view("ad_view1").getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, phone.view("ad_view2").getVisibility());

        // 停售 with the year 2024 picked in the year popup shows the stopped model
        tab(phone, "tab_layout2", 1);
        phone.tap("car_series_years");
        RecyclerView years = shadowOf(phone.app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        years.measure(0, 0);
        years.layout(0, 0, 300, 600);
        row(years, "2024").performClick();
        phone.settle();
        assertTrue(phone.texts().contains("2024款320Li M运动套装"));
        assertEquals("2024款", ((TextView) phone.view("car_series_years")).getText().toString());

        tab(phone, "tab_layout1", 1); // 资讯
        phone.waitUntil(() -> phone.texts().contains("宝马3系深度评测"));
        tab(phone, "tab_layout1", 2); // 经销商
        phone.waitUntil(() -> phone.texts().contains("北京百得利宝马4S店"));
        tab(phone, "tab_layout1", 3); // 降价: a row per cut model with its prices; 询底价 asks for it, a tap opens its model page
        phone.waitUntil(() -> ((RecyclerView) phone.view("recycler_view1")).getAdapter() instanceof CarSeriesSaleAdapter);
        assertTrue(phone.texts().contains("325Li M运动套装\n29.99万\n指导价34.99万\n降5.0万"));
        tapIn(phone, "29.99万", R.id.car_ask_price);
        phone.waitUntil(() -> phone.texts().contains("325Li M运动套装"));
        assertTrue(phone.front() instanceof AskPriceActivity);
        assertEquals("202", phone.front().getIntent().getStringExtra("dealer_id"));
        phone.front().finish();
        phone.settle();
        ((RecyclerView) phone.view("recycler_view1")).getChildAt(0).performClick();
        phone.waitUntil(() -> phone.front() instanceof CarTypeActivity);
        assertTrue(phone.texts().contains("325Li"));
        phone.front().finish();
        phone.settle();

        phone.tap("car_series_follow");
        phone.waitUntil(() -> phone.texts().contains("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        openSeries(phone, "201", "宝马3系"); // a new page reads the follow from the server
        assertTrue(phone.texts().contains("已关注"));
        assertTrue(history(user, 2).contains("宝马3系"));
    }

    @Test
    public void loggedOutFollowIsRefusedWithAToastAndNothingIsSent() {
        Phone phone = new Phone();
        openSeries(phone, "202", "宝马X3");
        phone.tap("car_series_follow");
        assertEquals("登录后才可以关注哦", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.front() instanceof CarSeriesActivity);
        assertTrue(phone.texts().contains("关注") && !phone.texts().contains("已关注"));
    }
}
