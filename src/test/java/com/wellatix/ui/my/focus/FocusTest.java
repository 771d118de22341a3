/*
 * Follows a car series from its page and opens it again from FocusActivity. It then unfollows the
 * series and returns home through the empty view. Last, it points AppHttp.baseUrl at a path the
 * server does not serve and checks that the loading dialog closes with a failure toast. openSeries
 * launches a series page by id and waits for its follow button text.
 */
package com.wellatix.ui.my.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.wellatix.Phone;
import com.wellatix.app.http.AppHttp;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.wellatix.ui.main.MainActivity;
import com.wellatix.ui.my.MySteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FocusTest {

    @Test
    public void followedCarsOpenTheirSeriesAndTheEmptyViewLeadsHome() {
        Phone phone = MySteps.start();
        MySteps.myTab(phone);
        phone.tap("my_to_edit");
        MySteps.logIn(phone, "13800001302");
        phone.tap("focusView");
        assertTrue(phone.front() instanceof FocusActivity);
        // A new account follows nothing, so the list starts with its empty text.
        phone.waitUntil(() -> phone.texts().contains("暂无关注的车型"));

        // followed on a series page: back on the list, the car shows
        openSeries(phone, "101");
        phone.tap("car_series_follow");
        phone.front().finish();
        phone.settle();
        // The list reloads on return and shows series 101 by its name.
        phone.waitUntil(() -> phone.texts().contains("奥迪A4L"));
        phone.tapText(phone.window(), "奥迪A4L", false);
        assertTrue(phone.front() instanceof CarSeriesActivity);
        assertEquals("101", phone.front().getIntent().getStringExtra("car_series_id"));

        // unfollowed there: back on the list, nothing is left but the way home
        phone.waitUntil(() -> phone.texts().contains("已关注"));
        phone.tap("car_series_follow");
        phone.front().finish();
        // No settle is needed here; the wait covers the finish and the reload.
        phone.waitUntil(() -> phone.texts().contains("暂无关注的车型"));
        phone.tap("emptyView");
        assertTrue(phone.front() instanceof MainActivity);
        // The empty view opens MainActivity on its first tab, position 0.
        assertEquals(0, ((TabLayout) phone.view("main_tab_layout")).getSelectedTabPosition());

        // the server gone: the list's loading dialog still closes, with word of the failure
        AppHttp.baseUrl = phone.base + "down/";
        MySteps.myTab(phone);
        phone.tap("focusView");
        // The wait ends when the top window is the front activity's own decor view, that is, once
        // the loading dialog is gone.
        phone.waitUntil(() -> phone.window() == phone.front().getWindow().getDecorView());
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
    }

    private static void openSeries(Phone phone, String lineId) {
        phone.launch(new Intent(phone.app, CarSeriesActivity.class).putExtra("car_series_id", lineId));
        // The follow text appears only once the page has its data, so the follow tap acts on a
        // loaded page.
        phone.waitUntil(() -> phone.texts().contains("关注"));
    }
}
