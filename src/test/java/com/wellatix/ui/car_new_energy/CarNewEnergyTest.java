/*
 * New-energy cars open from the home screen. The test taps a brand and then a price range; each
 * opens a filtered list in a JoFragmentActivity, which is left with the back key. It then switches
 * to the video tab by its title and checks that the news headline gives way to a video title.
 */
package com.wellatix.ui.car_new_energy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.wellatix.Phone;
import com.wellatix.ui.car_sale.CarSaleTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jo.android.base.JoFragmentActivity;

@RunWith(RobolectricTestRunner.class)
public class CarNewEnergyTest {

    @Test
    public void brandsAndPricesLeadToTheFilteredSelectionAndTheTabsShowNewsAndVideos() {
        Phone phone = CarSaleTest.home();
        phone.tap("home_car_new_energy");
        phone.waitUntil(() -> phone.texts().contains("插电混动"));
        assertTrue(phone.front() instanceof CarNewEnergyActivity);
        assertTrue(phone.texts().contains("比亚迪海豚2026款上市"));

        phone.tapText("比亚迪");
        assertTrue(phone.front() instanceof JoFragmentActivity);
        phone.waitUntil(() -> phone.texts().contains("秦PLUS DM-i"));
        // Model 3 is not of the chosen brand, so its absence shows that the filter applies.
        assertFalse(phone.texts().contains("Model 3"));
        // onBackPressed followed by settle returns to the new-energy screen before the next tap.
        phone.front().onBackPressed();
        phone.settle();

        phone.tapText("30万以上");
        phone.waitUntil(() -> phone.texts().contains("蔚来ES6"));
        assertTrue(phone.front() instanceof JoFragmentActivity);
        assertFalse(phone.texts().contains("海豚")); // new-energy cars of 30万 and more only
        phone.front().onBackPressed();
        phone.settle();

        TabLayout tabs = phone.view("tab_layout");
        // The tab is found by its title instead of a fixed index, and each tab titled 视频 is
        // selected.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("视频".equals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        // The test waits for the news headline to go, then expects a video title in its place.
        phone.waitUntil(() -> !phone.texts().contains("比亚迪海豚2026款上市"));
        assertTrue(phone.texts().contains("深蓝SL03增程版静态体验"));
    }
}
