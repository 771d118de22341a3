/*
 * Drives the dealer screens end to end under Robolectric through the shared Phone helper. The
 * first test covers the dealer list reached from the My tab, with paging and the type, city and
 * series filters. The second covers the store page with its series, its sales and its info screen
 * with map and phone. The third covers the map-app choice behind navigation. Steps act on views by
 * resource id name, and until polls the Phone for a condition and then asserts it. rows, row and
 * texts read list state from adapters and view trees, and installMapApps resets which map packages
 * the package manager reports.
 */
package com.wellatix.ui.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellatix.Phone;
import com.wellatix.app.http.AppHttp;
import com.wellatix.model.DealerModel;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jo.android.base.JoFragmentActivity;
import jo.android.data.JoSharedPreference;
import jo.android.util.LocationUtil;

@RunWith(RobolectricTestRunner.class)
public class DealerTest {
    /**
     * The simulated device for one test; setUp makes a fresh one before each test.
     */
    private Phone phone;

    @Before
    public void setUp() {
        // Stored before any launch, so MainActivity starts past the privacy consent.
        JoSharedPreference.put("firstLogin", "false"); // privacy accepted
        phone = new Phone();
    }

    @Test
    public void dealerListFromTheMyTabPagesFiltersAndLeadsToAStoreAndAskPrice() {
        phone.launch(MainActivity.class);
        ((TabLayout) phone.view("main_tab_layout")).getTabAt(3).view.performClick();
        // phone.window() equals the front activity's decor view only when no dialog window sits
        // above it, so this is how the test waits for a loading dialog to close.
        until(() -> phone.window() == phone.front().getWindow().getDecorView()); // the My tab's loading dialog closes
        phone.tap("my_service_3");
        assertTrue(phone.front() instanceof JoFragmentActivity);
        // rows gives -1 until the list can be found and has an adapter, so a count of 10 means the
        // list is really on screen.
        until(() -> rows("dealer_recycler_view") == 10); // no city yet: every dealer, page 0
        SmartRefreshLayout pull = phone.view("smart_refresh_layout");
        // The list fragment is looked up by its tag "one" in the hosting JoFragmentActivity's
        // fragment manager.
        DealerFragment list = (DealerFragment) ((JoFragmentActivity) phone.front()).getSupportFragmentManager().findFragmentByTag("one");
        list.onRefreshOnLoadMore(pull, false, true); // pulled up: what the layout's listener calls
        // The second page adds 4 rows to the first 10, giving 14.
        until(() -> rows("dealer_recycler_view") == 14); // page 1, the last

        ((View) phone.view("dealer_tab3").getParent()).performClick();
        phone.tap("dealer_tab32"); // general stores only
        until(() -> rows("dealer_recycler_view") == 3);
        assertEquals("综合店", phone.<TextView>view("dealer_tab3").getText().toString());

        phone.tap("dealer_city_text");
        phone.tap("button1"); // the location note: not now
        tapText("recycler_view2", "上海市");
        until(() -> rows("dealer_recycler_view") == 1);
        assertTrue(phone.texts().contains("上海东昌汽车综合店"));

        phone.tap("dealer_tab_1"); // series through the brand picker
        tapText("car_board_recycler_view", "大众");
        until(() -> rows("recycler_view") > 0);
        tapText("recycler_view", "朗逸");
        assertTrue(phone.front() instanceof JoFragmentActivity);
        assertEquals(2, phone.stack.size()); // the picker and the old list are gone
        until(() -> rows("dealer_recycler_view") == 1);
        assertEquals("朗逸", phone.<TextView>view("dealer_tab_1").getText().toString());

        // click presses the ask-price button inside the row; a press on the row itself opens the
        // store instead, as done further down.
        click(row("dealer_recycler_view", "上海东昌汽车综合店"), "dealer_ask_price");
        assertTrue(phone.front() instanceof AskPriceActivity);
        until(() -> phone.texts().contains("上海东昌汽车综合店"));
        assertEquals("朗逸", phone.<TextView>view("dealer_car_series_name").getText().toString());
        phone.front().finish();
        // settle lets the list activity come back to the front before its row is looked up again.
        phone.settle();

        row("dealer_recycler_view", "上海东昌汽车综合店").performClick();
        phone.settle();
        assertTrue(phone.front() instanceof DealerStoreActivity);
        until(() -> phone.texts().contains("上海市浦东新区张杨路1588号"));
    }

    @Test
    public void dealerStoreShowsSeriesBySaleAndInfoWithMapNavigationAndPhone() {
        // Starts the store screen directly with the Intent storeIntent builds, skipping the list.
        phone.launch(storeIntent("204", "北京和谐上汽大众4S店"));
        until(() -> rows("dealer_store_recycler_view") == 2); // 朗逸, 途观L
        assertTrue(phone.texts().contains("【4S】"));
        ((TabLayout) phone.view("tab_layout2")).getTabAt(1).select(); // the other firm
        until(() -> phone.texts().contains("速腾"));
        // After this tap the row's texts include a model name, which the next lines check.
        tapText("dealer_store_recycler_view", "速腾");
        View sagitar = row("dealer_store_recycler_view", "速腾");
        assertTrue(texts(sagitar).contains("300TSI DSG 飞越版"));
        click(sagitar, "car_ask_price");
        assertTrue(phone.front() instanceof AskPriceActivity);
        until(() -> phone.texts().contains("300TSI DSG 超越版"));
        phone.front().finish();
        phone.settle();

        ((TabLayout) phone.view("tab_layout1")).getTabAt(1).select(); // sales
        until(() -> rows("dealer_store_recycler_view") == 2);
        assertTrue(phone.texts().contains("剩余8天"));
        tapText("dealer_store_recycler_view", "朗逸限时直降1.2万");
        assertTrue(phone.front() instanceof DealerSaleSaleDetailActivity);
        until(() -> phone.texts().contains("朗逸 新锐 1.5L 自动舒适版"));
        assertTrue(phone.texts().contains("剩余8天"));
        phone.front().finish();
        phone.settle();

        phone.tap("dealer_store_info_layout");
        assertTrue(phone.front() instanceof DealerStoreInfoActivity);
        until(() -> phone.texts().contains("400-810-2040"));
        MapStatus status = phone.<MapView>view("store_mapview").getMap().getMapStatus();
        // A tolerance of 1e-9 makes the check exact to the four decimals the store's coordinates
        // carry.
        assertEquals(39.9560, status.target.latitude, 1e-9);
        assertEquals(116.3108, status.target.longitude, 1e-9);
        // Only the Baidu map is installed, so the navigation Intent must target that package.
        installMapApps(LocationUtil.BAIDUMAP_PACKAGENAME);
        phone.view("store_mapview").performClick(); // a tap on the map navigates like the address
        // getNextStartedActivity hands back started Intents in order and consumes each one, so
        // every call checks the next start.
        Intent nav = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(LocationUtil.BAIDUMAP_PACKAGENAME, nav.getPackage());
        // The location parameter carries latitude, then longitude, joined by a comma.
        assertEquals("39.9560,116.3108", nav.getData().getQueryParameter("location"));
        assertEquals("北京市海淀区西三环北路25号", nav.getData().getQueryParameter("name"));

        // Spans are read over the first 12 characters, the length of "400-810-2040"; the first
        // URLSpan is the dial link, whose tel URI drops the hyphens.
        URLSpan[] call = ((Spanned) phone.<TextView>view("store_phone").getText()).getSpans(0, 12, URLSpan.class);
        call[0].onClick(phone.view("store_phone"));
        assertEquals("tel:4008102040", shadowOf(phone.app).getNextStartedActivity().getData().toString());

        // the server gone: a sale's loading dialog still closes, with word of the failure
        phone.front().finish();
        phone.settle();
        // Once the static base URL points at the stub server's "down/" path, the next request
        // fails, which is how the failure path is reached.
        AppHttp.baseUrl = phone.base + "down/";
        tapText("dealer_store_recycler_view", "朗逸限时直降1.2万");
        // Waits until the loading dialog is gone before the toast is read.
        until(() -> phone.window() == phone.front().getWindow().getDecorView());
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
    }

    /** LocationUtil: one map app opens (the first found), the one installed now counts, none gives a hint. */
    @Test
    public void navigationOpensOnlyTheFirstInstalledMapAppWithLatitudeFirst() {
        phone.launch(storeIntent("201", "北京运通博奥奥迪4S店"));
        ((TabLayout) phone.view("tab_layout1")).getTabAt(1).select();
        until(() -> phone.texts().contains("奥迪A4L金融购车0首付"));
        tapText("dealer_store_recycler_view", "奥迪A4L金融购车0首付");
        until(() -> phone.texts().contains("北京市丰台区南四环西路188号"));

        // No arguments removes all three map apps, so navigation finds none, shows the hint toast
        // and starts nothing.
        installMapApps();
        phone.view("store_address").performClick();
        assertEquals("请安装地图应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone.app).getNextStartedActivity());

        // Two apps are installed; the Intent that follows carries the Autonavi scheme with its
        // dlat and dlon parameters.
        installMapApps(LocationUtil.AUTONAVI_PACKAGENAME, LocationUtil.QQMAP_PACKAGENAME);
        phone.view("store_address").performClick();
        Intent nav = shadowOf(phone.app).getNextStartedActivity();
        assertEquals("androidamap", nav.getData().getScheme());
        assertEquals("39.8306", nav.getData().getQueryParameter("dlat"));
        assertEquals("116.2865", nav.getData().getQueryParameter("dlon"));
        assertNull(shadowOf(phone.app).getNextStartedActivity()); // not the QQ map as well
    }

    /**
     * If the wait ends without the condition holding, the assert fails with every visible text as
     * its message.
     */
    private void until(java.util.function.BooleanSupplier condition) {
        phone.waitUntil(condition);
        assertTrue(phone.texts(), condition.getAsBoolean());
    }

    /**
     * Builds the Intent a list row would send: the dealer id as an extra, plus a DealerModel with
     * id, name and dealerType "1".
     */
    private Intent storeIntent(String dealerId, String name) {
        DealerModel dealer = new DealerModel(); // the row's dealer, as DealerAdapter hands it on
        dealer.dealerId = dealerId;
        dealer.dealerName = name;
        dealer.dealerType = "1";
        return new Intent(phone.app, DealerStoreActivity.class).putExtra("dealer_id", dealerId).putExtra("dealer", dealer);
    }

    /**
     * All three known map packages are removed first, so earlier calls leave nothing behind; then
     * only the given ones are added.
     */
    private void installMapApps(String... packages) {
        for (String p : new String[]{LocationUtil.BAIDUMAP_PACKAGENAME, LocationUtil.AUTONAVI_PACKAGENAME, LocationUtil.QQMAP_PACKAGENAME}) {
            shadowOf(phone.app.getPackageManager()).removePackage(p);
        }
        for (String p : packages) shadowOf(phone.app.getPackageManager()).addPackage(p);
    }

    /**
     * Returns -1 when the lookup throws an AssertionError, as it does while a loading dialog is in
     * front, or when the list has no adapter yet.
     */
    private int rows(String listId) {
        try {
            RecyclerView.Adapter<?> a = phone.<RecyclerView>view(listId).getAdapter();
            return a == null ? -1 : a.getItemCount();
        } catch (AssertionError loadingDialogInFront) {
            return -1;
        }
    }

    /** The row of a list (scrolled into view) that shows the text. */
    private View row(String listId, String text) {
        RecyclerView rv = phone.view(listId);
        for (int p = 0; p <= rv.getAdapter().getItemCount(); p++) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
            }
            if (p < rv.getAdapter().getItemCount()) {
                rv.scrollToPosition(p);
                phone.settle();
            }
        }
        throw new AssertionError("no " + text + " in " + listId);
    }

    /** Taps the text in a list the way a finger does: the nearest view under it that takes clicks. */
    private void tapText(String listId, String text) {
        phone.tapText(row(listId, text), text, true);
    }

    private void click(View row, String idName) {
        // The id is resolved from its name at run time and searched only inside the given row, so
        // the same id in other rows is never hit.
        row.findViewById(phone.app.getResources().getIdentifier(idName, "id", phone.app.getPackageName())).performClick();
        phone.settle();
    }

    /**
     * Collects each TextView's text followed by a newline, recursing into ViewGroups depth first;
     * callers match substrings of the result.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
