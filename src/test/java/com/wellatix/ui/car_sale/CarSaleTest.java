/*
 * Robolectric tests drive the price-cut screen opened from the home tab and check its rows,
 * paging, level and brand filters, model and ask-price links, and city narrowing against the
 * StubServer's data. home() and pull() are public static so other test classes can start the same
 * way and trigger the same list gestures. Every test builds its own Phone through home(). The
 * @After hook resets the city in AppData after each test, so a city picked in one test cannot
 * narrow the requests of the next.
 */
package com.wellatix.ui.car_sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wellatix.Phone;
import com.wellatix.app.data.AppData;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_series.CarTypeActivity;
import com.wellatix.ui.main.MainActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jo.android.data.JoSharedPreference;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CarSaleTest {

    @After
    public void forgetCity() {
        // Without this reset, the Shanghai pick in the city test would leave later price-cut
        // requests carrying cityId 2.
        AppData.setCity(null); // a chosen city is kept in memory too, beyond this test's phone
    }

    /** The main screen with the home tab on server data, as the app shows it once the privacy terms are accepted. */
    public static Phone home() {
        Phone phone = new Phone();
        // Written before launch so MainActivity starts past the privacy terms.
        JoSharedPreference.put("firstLogin", "false");
        phone.launch(MainActivity.class);
        // 奥迪 appears only once the home data has come back from the server, so later taps find
        // real rows.
        phone.waitUntil(() -> phone.texts().contains("奥迪"));
        return phone;
    }

    /** Pulls the list down (refresh) or up (load more): the library calls the listener the screen gave it. */
    public static void pull(Phone phone, boolean refresh) {
        SmartRefreshLayout layout = phone.view("smart_refresh_layout");
        try {
            // Both listener fields are private, so reflection picks one by the refresh flag and
            // calls it directly, without playing the drag gesture.
            Field f = SmartRefreshLayout.class.getDeclaredField(refresh ? "mRefreshListener" : "mLoadMoreListener");
            f.setAccessible(true);
            if (refresh) ((OnRefreshListener) f.get(layout)).onRefresh(layout);
            else ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            // If the library renames either field, this makes the test fail instead of quietly
            // skipping the pull.
            throw new AssertionError(e);
        }
        // Lets the request started by the listener finish before the caller counts rows.
        phone.settle();
    }

    /**
     * Counts adapter items, not laid-out children, so rows scrolled out of view still count.
     */
    private static int rows(Phone phone) {
        return ((RecyclerView) phone.view("rank_recycler_view")).getAdapter().getItemCount();
    }

    @Test
    public void priceCutsPageFilterByLevelAndBrandAndOpenTheModelOrAskPrice() {
        Phone phone = home();
        phone.tap("home_car_sale");
        phone.waitUntil(() -> phone.texts().contains("宝马X3"));
        assertTrue(phone.front() instanceof CarSaleActivity);
        assertEquals(View.VISIBLE, phone.view("ad_view").getVisibility()); // the ad of the price-cut page
        assertEquals(10, rows(phone)); // the largest cuts of every city first, one page
        assertTrue(phone.texts().contains("宝马X3\nxDrive25L 尊享型M运动套装\n降\n6.0万\n35.99万\n41.99万"));
        // One load-more brings 9 more rows: 10 becomes 19.
        pull(phone, false);
        phone.waitUntil(() -> rows(phone) > 10);
        assertEquals(19, rows(phone));

        phone.tap("car_level");
        phone.tapText("SUV");
        // Any filter reloads from the first page, so the count drops below 19 once the SUV answer
        // arrives.
        phone.waitUntil(() -> rows(phone) < 19);
        assertEquals("SUV", ((TextView) phone.view("car_level")).getText().toString());
        assertEquals(7, rows(phone));
        // 宝马3系 is not an SUV, so it is filtered out.
        assertFalse(phone.texts().contains("宝马3系"));

        phone.tap("car_brand");
        // The brand adds to the level: SUV plus 奥迪 leaves a single row.
        phone.tapText("奥迪");
        phone.waitUntil(() -> rows(phone) == 1);
        assertEquals("奥迪", ((TextView) phone.view("car_brand")).getText().toString());
        assertTrue(phone.texts().contains("奥迪Q5L"));

        phone.tap("car_pic");
        assertTrue(phone.front() instanceof CarTypeActivity);
        assertTrue(phone.texts().contains("降价车"));
        // Back to the price-cut list and settle, so the ask-price tap lands on CarSaleActivity.
        phone.front().onBackPressed();
        phone.settle();
        phone.tap("car_ask_price");
        assertTrue(phone.front() instanceof AskPriceActivity);
    }

    @Test
    public void theCityChosenFromTheTitleNarrowsThePriceCuts() {
        Phone phone = home();
        phone.tap("home_car_sale");
        phone.waitUntil(() -> phone.texts().contains("宝马X3"));
        phone.tap("app_title_right_city"); // request 99
        // button1 declines the location permission explanation, so the city list opens without
        // locating.
        phone.tap("button1");
        phone.waitUntil(() -> phone.texts().contains("上海市"));
        phone.tapText("上海市");
        phone.waitUntil(() -> rows(phone) == 4);
        assertEquals(4, rows(phone)); // the cuts of the Shanghai dealers
        // lastParams gives the parameters of the newest priceDown request. cityId 2 is the id this
        // data gives 上海市.
        assertEquals("2", StubServer.start().lastParams("v1/product/priceDown").get("cityId"));
        assertEquals("上海市", ((TextView) phone.view("app_title_right_city")).getText().toString());
    }
}
