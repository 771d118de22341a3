/*
 * These tests cover the buy-car form, opened from a series page and, in the second test, launched
 * directly with a series-only CarModel. The first test walks the form's checks in order (phone
 * missing, then privacy not accepted), submits, and reads from the stub server the productId it
 * received. Going back home must leave MainActivity as the only screen. The second test shows that
 * a car with no model id is refused by the server and the form stays open.
 */
package com.wellatix.ui.car_buy;

import static com.wellatix.ui.car_series.CarSeriesTest.openSeries;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wellatix.Phone;
import com.wellatix.model.CarModel;
import com.wellatix.ui.main.MainActivity;

import jo.android.data.JoSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CarBuyTest {

    @Test
    public void buyFormFromTheSeriesPageIsSubmittedAndLeadsBackHome() {
        Phone phone = new Phone();
        JoSharedPreference.put("firstLogin", "false");
        phone.launch(MainActivity.class);
        openSeries(phone, "201", "宝马3系");
        phone.tap("car_series_buy");
        assertTrue(phone.front() instanceof CarBuyActivity);
        // The header joins the series name, the model name and the guide price, separated by
        // newlines.
        assertTrue(phone.texts().contains("宝马3系\n325Li M运动套装\n指导价: 34.99万")); // the series' lead model, on sale

        // The toasts are read right after each tap, so these checks happen on the tap and in this
        // order: phone first, then privacy.
        phone.tap("car_buy_submit"); // no phone: refused
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.type("phone_edit", "13800001601");
        phone.tap("car_buy_submit");
        assertEquals("请阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());
        phone.tap("privacy_check");
        phone.tap("car_buy_submit");
        phone.waitUntil(() -> phone.front() instanceof CarBuySubmitActivity);
        assertTrue(phone.front() instanceof CarBuySubmitActivity);
        // lastParams gives what the stub received on the userBuyCar path; 20101 is the id of the
        // lead model shown at the top of the form.
        assertEquals("20101", StubServer.start().lastParams("v1/user/userBuyCar").get("productId"));

        phone.tap("car_buy_back_home");
        assertTrue(phone.front() instanceof MainActivity);
        // One entry on the stack: the series page and both form screens were cleared on the way
        // home.
        assertEquals(1, phone.stack.size());
    }

    @Test
    public void withoutAModelTheServerRefusesAndTheFormStays() {
        Phone phone = new Phone();
        // Only lineId and lineName are set; no model id is given.
        CarModel series = new CarModel(); // a series page's car when the series has no model on sale
        series.lineId = "201";
        series.lineName = "宝马3系";
        // The car goes in as the "car" extra, so the series page is skipped.
        phone.launch(new Intent(phone.app, CarBuyActivity.class).putExtra("car", series));
        phone.type("phone_edit", "13800001602");
        phone.tap("privacy_check");
        phone.tap("car_buy_submit");
        // Phone and privacy are both filled in, so no local check fires; the test waits for
        // whatever toast the server's reply produces.
        phone.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("productId"));
        assertTrue(phone.front() instanceof CarBuyActivity);
    }
}
