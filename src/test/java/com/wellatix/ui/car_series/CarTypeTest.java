/*
 * Tests of the model page, CarTypeActivity, opened from a model row of a series page and from the
 * price-cut list. The page shows dealers, a config tab filled through JavaScript, and a follow
 * button that needs a login. The tests reuse CarSeriesTest's helpers to log in, open a series and
 * find rows. Each test starts logged out with an empty comparison list.
 */
package com.wellatix.ui.car_series;

import static com.wellatix.ui.car_series.CarSeriesTest.logIn;
import static com.wellatix.ui.car_series.CarSeriesTest.openSeries;
import static com.wellatix.ui.car_series.CarSeriesTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.Phone;
import com.wellatix.ui.car_sale.CarSaleActivity;
import com.wellatix.ui.dealer.DealerAdapter;
import com.wellatix.ui.my.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarTypeTest {

    @Before
    public void freshPhone() {
        // Reuses CarSeriesTest's reset, which clears the AppData user and CarCompareActivity.list.
        new CarSeriesTest().freshPhone();
    }

    @Test
    public void modelPageShowsDealersAndConfigAndFollowNeedsLogin() throws Exception {
        Phone phone = new Phone();
        openSeries(phone, "201", "宝马3系");
        // The row shows the year the page adds, so the text is the year-prefixed model name.
        row(phone, "2026款325Li M运动套装").performClick();
        phone.waitUntil(() -> phone.front() instanceof CarTypeActivity);
        RecyclerView dealers = phone.view("recycler_view");
        // The dealer list gets an adapter only after its request answers.
        phone.waitUntil(() -> dealers.getAdapter() != null);
        assertEquals("北京百得利宝马4S店", ((DealerAdapter) dealers.getAdapter()).getData().get(0).dealerName);
        assertTrue(phone.texts().contains("34.99万"));

        CarSeriesTest.tab(phone, "tab_layout", 1); // 参数配置: the config of this model handed to the page
        WebView web = phone.view("web_view");
        // The config is pushed by evaluated JavaScript after the page loads, so the test waits for
        // it rather than for the load.
        phone.waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("index.html#/config-list-native"));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // js is the failure message. The call must be setContentText carrying this model's
        // productId 20101 and its gearbox.
        assertTrue(js, js.startsWith("setContentText(") && js.contains("\"productId\":\"20101\"") && js.contains("8挡手自一体"));

        phone.tap("car_series_follow"); // logged out: the login screen
        assertTrue(phone.front() instanceof LoginActivity);
        phone.front().finish();
        // The login screen is closed by hand so the second follow tap lands on the model page.
        phone.settle();

        // logIn stores the user in AppData, so the next tap follows instead of asking to log in.
        logIn(phone, "13800001301");
        phone.tap("car_series_follow");
        phone.waitUntil(() -> phone.texts().contains("已关注"));
        phone.front().finish(); // the series page below heard of it, and the server keeps it
        phone.settle();
        assertTrue(phone.texts().contains("已关注"));
        // A newly opened series page shows 已关注 only if the server kept the follow.
        openSeries(phone, "201", "宝马3系");
        assertTrue(phone.texts().contains("已关注"));
    }

    @Test
    public void fromThePriceCutListTheModelPageHasNoTabsNorBottomBar() {
        Phone phone = new Phone();
        phone.launch(CarSaleActivity.class);
        // Any price text means the price-cut list has loaded.
        phone.waitUntil(() -> phone.texts().contains("万"));
        phone.tap("car_pic");
        // Both conditions are needed: the page comes up before its dealer list is filled.
        phone.waitUntil(() -> phone.front() instanceof CarTypeActivity && ((RecyclerView) phone.view("recycler_view")).getAdapter() != null);
        assertTrue(phone.texts().contains("降价车"));
        assertEquals(View.GONE, phone.view("tab_layout").getVisibility());
        assertEquals(View.GONE, phone.view("car_type_bottom_layout").getVisibility());
    }
}
