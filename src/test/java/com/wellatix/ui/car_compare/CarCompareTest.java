/*
 * These tests cover the compare list. Models are added from the series page, removed, added again
 * through the brand, series and model pickers, and then driven through the compare web page's
 * JavaScript bridge. CarCompareActivity.list is static and outlives a single test, so @Before
 * empties it. page imitates one call from the web page: it invokes the bridge method on a separate
 * thread, as a real page would, and then fails the test if that method threw.
 */
package com.wellatix.ui.car_compare;

import static com.wellatix.ui.car_series.CarSeriesTest.openSeries;
import static com.wellatix.ui.car_series.CarSeriesTest.row;
import static com.wellatix.ui.car_series.CarSeriesTest.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellatix.Phone;
import com.wellatix.R;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_select.CarSelectBrandDialog;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CarCompareTest {

    /** The page calls a method of the bridge object named "android", on the WebView's bridge thread. */
    static void page(WebView web, String method, String json) throws Exception {
        // The Robolectric shadow returns the object the app registered under the JavaScript name
        // "android".
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // getMethod finds only public methods taking one String; setAccessible lets invoke work
        // even when the bridge's class itself is not public.
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        // A one-element array, because the lambda can only capture effectively final locals but
        // must hand back a failure.
        Throwable[] failed = new Throwable[1];
        Thread t = new Thread(() -> {
            // The thread gets a Looper, so bridge code that creates a Handler on its own thread
            // does not throw.
            Looper.prepare();
            try {
                m.invoke(bridge, json);
            } catch (Throwable e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        t.start();
        // join makes the call complete before the test goes on, and the stored failure is then
        // rethrown on the test thread.
        t.join();
        if (failed[0] != null) throw new AssertionError(failed[0]);
    }

    @Before
    public void emptyCompareList() {
        CarCompareActivity.list.clear();
    }

    @Test
    public void modelsAddedRemovedComparedAndClearedWithThePageBridge() throws Exception {
        Phone phone = new Phone();
        openSeries(phone, "201", "宝马3系");
        tapIn(phone, "325Li M运动套装", R.id.car_compare);
        tapIn(phone, "330Li xDrive", R.id.car_compare);
        // The badge counts the two models just added.
        assertEquals("2", ((TextView) phone.view("car_series_compare_num")).getText().toString());
        phone.tap("car_series_compare");
        assertTrue(phone.front() instanceof CarCompareActivity);
        // Each row's close button removes that model, so 330Li disappears from the page.
        tapIn(phone, "330Li xDrive", R.id.close);
        assertFalse(phone.texts().contains("330Li"));

        // the picker: brand, series, model
        phone.tap("car_compare_add_layout");
        phone.waitUntil(() -> phone.texts().contains("奔驰"));
        row(phone, "奔驰").performClick();
        phone.waitUntil(() -> phone.texts().contains("奔驰E级"));
        row(phone, "奔驰E级").performClick();
        phone.waitUntil(() -> phone.texts().contains("E 300 L"));
        row(phone, "E 300 L").performClick();
        phone.settle();
        // There are two entries: 325Li from the series page and E 300 L from the picker.
        assertEquals(2, CarCompareActivity.list.size());
        assertTrue(phone.texts().contains("E 300 L"));

        phone.tap("car_compare_button");
        WebView web = phone.view("web_view");
        // The bridge is registered some time after the tap, so the test waits for it before using
        // the WebView.
        phone.waitUntil(() -> shadowOf(web).getJavascriptInterface("android") != null);
        // Robolectric does not load pages, so onPageFinished is called by hand; this is what makes
        // the activity evaluate its setContentText script.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // the page has loaded
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // "selected" lists both models' productIds; 20101 is 325Li, as the xunDiJia call below
        // also shows.
        assertTrue(js, js.startsWith("setContentText(") && js.contains("E 300 L") && js.contains("325Li")
                && js.contains("\"selected\":\"20101,30202\"") && js.contains("\"type\":1") && js.contains("\"hasAdd\":1"));

        page(web, "jiaDuiBi", "{\"productId\":\"30101\",\"name\":\"2026款 C 200 L 运动版\"}");
        // jiaDuiBi appends after the two existing models, at index 2.
        assertEquals("2026款 C 200 L 运动版", CarCompareActivity.list.get(2).productName);
        page(web, "deleteParams", "{\"productId\":\"30101\"}");
        assertEquals(2, CarCompareActivity.list.size());
        page(web, "jiachexing", "{}");
        phone.settle();
        // jiachexing opens the brand picker as a dialog, not as a new activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CarSelectBrandDialog);
        ShadowDialog.getLatestDialog().dismiss();
        page(web, "xunDiJia", "{\"productId\":\"20101\",\"productName\":\"2026款 325Li M运动套装\"}");
        phone.waitUntil(() -> phone.front() instanceof AskPriceActivity && phone.texts().contains("北京百得利宝马4S店"));
        // The ask-price screen is closed so that the remaining bridge calls start again from the
        // compare screen.
        phone.front().finish();
        phone.settle();
        page(web, "quDuiBi", "{}");
        phone.settle();
        assertTrue(phone.front() instanceof CarCompareActivity);

        phone.tap("car_compare_clear_button");
        assertTrue(CarCompareActivity.list.isEmpty());
        // With an empty list the compare button is disabled.
        assertFalse(phone.view("car_compare_button").isEnabled());
    }
}
