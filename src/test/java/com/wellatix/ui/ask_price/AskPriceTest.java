package com.wellatix.ui.ask_price;

import static com.wellatix.ui.car_series.CarSeriesTest.openSeries;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.wellatix.Phone;
import com.wellatix.ui.main.MainActivity;

import jo.android.data.JoSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AskPriceTest {

    static void openFromSeries(Phone phone) {
        openSeries(phone, "201", "宝马3系");
        phone.tap("car_ask_price1");
        // The dealer list arrives after the screen opens, so the helper waits for a dealer name
        // before it checks which activity is in front.
        phone.waitUntil(() -> phone.texts().contains("北京百得利宝马4S店"));
        assertTrue(phone.front() instanceof AskPriceActivity);
    }

    @Test
    public void askingTheLowestPriceSubmitsToTheCheckedDealersAndShowsRecommendedSeries() {
        Phone phone = new Phone();
        JoSharedPreference.put("firstLogin", "false");
        phone.launch(MainActivity.class);
        openFromSeries(phone);
        // The message argument is the full list of shown texts, so a failure prints what was on
        // screen.
        assertTrue(phone.texts(), phone.texts().contains("325Li M运动套装")); // the cheapest model on sale
        // The dealer starts ticked, so the single click in the other test is enough to leave no
        // dealer chosen.
        assertTrue(((CheckBox) phone.view("dealer_checkbox")).isChecked());

        phone.type("ask_price_name_edit", "王先生");
        phone.type("ask_price_phone_edit", "13800001701");
        phone.tap("privacy_check");
        phone.tap("ask_price_submit");
        // Both the result activity and a recommended series must appear, because the
        // recommendations load after the result screen opens.
        phone.waitUntil(() -> phone.front() instanceof AskPriceResultActivity && phone.texts().contains("Model 3"));
        assertTrue(phone.texts().contains("Model 3")); // series recommended for 宝马3系

        phone.tap("ask_price_close");
        // After closing, MainActivity is at the bottom of the stack and no result screen is left
        // above it.
        assertEquals(MainActivity.class, phone.stack.get(0).get().getClass());
        assertTrue(phone.stack.stream().noneMatch(c -> c.get() instanceof AskPriceResultActivity));
    }

    @Test
    public void aWrongPhoneOrNoDealerIsRefused() {
        Phone phone = new Phone();
        // Unlike the first test, this one neither sets firstLogin nor launches MainActivity;
        // openFromSeries starts from the series page on its own.
        openFromSeries(phone);
        // Ten digits, one short of the eleven-digit number used below; the toast is checked at
        // once with no wait, so the refusal comes from the tap itself.
        phone.type("ask_price_phone_edit", "1380000170");
        phone.tap("privacy_check");
        phone.tap("ask_price_submit");
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());

        phone.type("ask_price_phone_edit", "13800001702");
        ((CheckBox) phone.view("dealer_checkbox")).performClick(); // the only dealer unticked
        phone.tap("ask_price_submit");
        // The refusal comes back later from the server, so the test waits until the latest toast
        // is no longer the earlier phone error.
        phone.waitUntil(() -> !"手机号输入有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("缺少参数 dealerId", ShadowToast.getTextOfLatestToast()); // the server refuses
        assertTrue(phone.front() instanceof AskPriceActivity);
    }
}
