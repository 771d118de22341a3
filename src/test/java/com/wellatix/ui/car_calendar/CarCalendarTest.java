/*
 * The new-car calendar opens from the home screen built by CarSaleTest.home. Its first tab lists
 * this month's launches and its second tab last month's. Picking a tab replaces the list, and
 * tapping a row opens that car's series page. Every date is taken from YearMonth.now(), so the
 * expected texts follow whatever month the test runs in.
 */
package com.wellatix.ui.car_calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.wellatix.Phone;
import com.wellatix.ui.car_sale.CarSaleTest;
import com.wellatix.ui.car_series.CarSeriesActivity;

import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarCalendarTest {

    @Test
    public void monthsShowTheirNewCarsAndARowOpensTheSeries() {
        Phone phone = CarSaleTest.home();
        phone.tap("home_car_calendar");
        assertTrue(phone.front() instanceof CarCalendarActivity);
        phone.waitUntil(() -> phone.texts().contains("深蓝SL03"));
        // The label is the current year-month followed by "-06上市", so the expected launch day is
        // the sixth of this month.
        assertTrue(phone.texts().contains(YearMonth.now() + "-06上市"));

        TabLayout tabs = phone.view("tab_layout");
        // Tab 1 is titled with last month's number, with no leading zero, followed by 月;
        // minusMonths takes January back to 12.
        assertTrue(tabs.getTabAt(1).getText().toString().equals(YearMonth.now().minusMonths(1).getMonthValue() + "月"));
        tabs.getTabAt(1).select();
        phone.waitUntil(() -> phone.texts().contains("海豚"));
        // The absence of a first-tab car shows that the list was replaced and not appended to.
        assertFalse(phone.texts().contains("深蓝SL03"));

        phone.tapText("海豚");
        assertTrue(phone.front() instanceof CarSeriesActivity);
        phone.waitUntil(() -> phone.texts().contains("海豚"));
    }
}
