/*
 * Tests of the brand centre, the selection centre and the brand, series and model pickers. They
 * start either from the main screen or from the 宝马X3 series page. The pickers are checked in two
 * forms: as a chain of activities that hand their choice back to CarBuyActivity, and as dialogs
 * that add a model to CarCompareActivity.list. openMain is public and static for other test
 * classes, such as CarSearchTest. touch() reaches a letter of the JoIndexBar by its position along
 * the bar.
 */
package com.wellatix.ui.car_select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wellatix.Phone;
import com.wellatix.ui.car_buy.CarBuyActivity;
import com.wellatix.ui.car_compare.CarCompareActivity;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.wellatix.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jo.android.base.JoFragmentActivity;
import jo.android.data.JoSharedPreference;
import jo.android.view.JoIndexBar;

@RunWith(RobolectricTestRunner.class)
public class CarSelectTest {

    @Test
    public void brandCentreIndexesBrandsAndABrandOpensTheSelectionCentre() {
        Phone phone = openMain();
        ((TabLayout) phone.view("main_tab_layout")).getTabAt(1).select();
        phone.settle();
        // The message prints the front screen and its texts, so a failed tab switch shows where
        // the phone actually is.
        assertTrue(phone.front() + " " + phone.texts(), phone.front() instanceof CarBrandCenterActivity);
        phone.waitUntil(() -> phone.texts().contains("蔚来"));
        assertTrue(phone.texts().contains("奥迪"));

        JoIndexBar bar = phone.view("indexBar");
        // With 10 entries, i = 2 picks the third entry, B.
        touch(bar, 2, 10); // "#", A, B, C, D, F, H, J, T, W
        phone.settle();
        assertEquals("B", ((TextView) phone.view("index_char")).getText().toString());
        RecyclerView list = phone.view("car_board_recycler_view");
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(1, lm.findFirstCompletelyVisibleItemPosition()); // 宝马, the first brand under B

        // Tapping a brand opens the selection centre filtered to it, which is why 奥迪A4L is absent.
        phone.tapText("宝马");
        assertTrue(phone.front() instanceof JoFragmentActivity);
        phone.waitUntil(() -> phone.texts().contains("宝马X3"));
        assertTrue(phone.texts().contains("宝马3系"));
        assertTrue(!phone.texts().contains("奥迪A4L"));
    }

    @Test
    public void selectionCentreFiltersFromHomeAndTheBrandPickerAndOpensASeries() {
        Phone phone = openMain();
        phone.tapText("奥迪"); // home hot brand -> MainActivity.selectTab(1, bundle)
        assertTrue(phone.front() instanceof JoFragmentActivity);
        phone.waitUntil(() -> phone.texts().contains("奥迪Q5L"));
        assertTrue(phone.texts().contains("奥迪A4L"));

        ViewGroup tabs = phone.view("car_select_type_layout");
        tabs.getChildAt(0).performClick(); // level
        phone.settle();
        phone.tapText("SUV");
        // The test waits for the sedan to leave, because 奥迪Q5L is already on screen before the SUV
        // filter arrives.
        phone.waitUntil(() -> !phone.texts().contains("奥迪A4L"));
        assertTrue(phone.texts().contains("奥迪Q5L"));

        tabs.getChildAt(1).performClick(); // brand picker, answering through HandlerMgr
        phone.settle();
        assertTrue(phone.front() instanceof CarSelectBrandActivity);
        phone.waitUntil(() -> phone.texts().contains("宝马"));
        phone.tapText("宝马");
        assertTrue(phone.front() instanceof JoFragmentActivity);
        phone.waitUntil(() -> phone.texts().contains("宝马X3"));
        // The picked brand replaces 奥迪 while SUV still holds, so both 奥迪Q5L and the sedan 宝马3系 are
        // gone.
        assertTrue(!phone.texts().contains("奥迪Q5L") && !phone.texts().contains("宝马3系"));

        phone.tapText("SUV"); // the chip: removing it drops the level
        // With the level dropped, 宝马 sedans such as 宝马3系 return.
        phone.waitUntil(() -> phone.texts().contains("宝马3系"));
        phone.tapText("宝马X3");
        assertTrue(phone.front() instanceof CarSeriesActivity);
        assertEquals("202", phone.front().getIntent().getStringExtra("car_series_id"));
    }

    @Test
    public void pickersReturnBrandSeriesAndModelToTheBuyScreen() {
        Phone phone = openBmwX3();
        phone.tap("car_series_buy");
        assertTrue(phone.front() instanceof CarBuyActivity);

        // Each pick opens the next picker (brand, then series, then model). The model pick brings
        // both names back to CarBuyActivity.
        phone.tap("car_buy_layout");
        assertTrue(phone.front() instanceof CarSelectBrandActivity);
        phone.waitUntil(() -> phone.texts().contains("热门品牌"));
        phone.tapText("奔驰");
        assertTrue(phone.front() instanceof CarSelectSeriesActivity);
        phone.waitUntil(() -> phone.texts().contains("奔驰E级"));
        phone.tapText("奔驰E级");
        assertTrue(phone.front() instanceof CarSelectTypeActivity);
        phone.waitUntil(() -> phone.texts().contains("E 300 L 豪华型"));
        phone.tapText("E 300 L 豪华型");

        assertTrue(phone.front() instanceof CarBuyActivity);
        assertEquals("奔驰E级", ((TextView) phone.view("car_series_name")).getText().toString());
        assertEquals("E 300 L 豪华型", ((TextView) phone.view("car_type_name")).getText().toString());
    }

    @Test
    public void pickerDialogsAddTheChosenModelToTheComparisonList() {
        Phone phone = openBmwX3();
        phone.tap("car_series_compare");
        assertTrue(phone.front() instanceof CarCompareActivity);

        // The pickers here are dialogs, so CarCompareActivity stays in front through all three
        // picks.
        phone.tap("car_compare_add_layout");
        phone.waitUntil(() -> phone.texts().contains("丰田"));
        phone.tapText("奔驰"); // hot brand grid of the brand dialog
        phone.waitUntil(() -> phone.texts().contains("奔驰E级"));
        phone.tapText("奔驰E级");
        phone.waitUntil(() -> phone.texts().contains("E 260 L"));
        phone.tapText("E 260 L");

        assertTrue(phone.front() instanceof CarCompareActivity);
        assertTrue(phone.texts().contains("E 260 L"));
        // list is static and outlives the screen. The picked E 260 L is expected to be stored
        // under productId 30201.
        assertTrue(CarCompareActivity.list.stream().anyMatch(c -> "30201".equals(c.productId)));
    }

    @Test
    public void homeMoreBrandsOpensThePickerAndThePickedBrandFiltersTheSelectionCentre() {
        Phone phone = openMain();
        phone.tapText("更多"); // last hot brand on home: the selection centre opens the brand picker
        assertTrue(phone.front() instanceof CarSelectBrandActivity);
        phone.waitUntil(() -> phone.texts().contains("大众"));
        phone.tapText("大众");
        assertTrue(phone.front() instanceof JoFragmentActivity);
        // Only two screens remain, so the brand picker is not left on the stack after its pick.
        assertEquals(2, phone.stack.size());
        phone.waitUntil(() -> phone.texts().contains("朗逸"));
        assertTrue(!phone.texts().contains("Model Y"));
    }

    public static Phone openMain() {
        // Written before launch so MainActivity starts past the privacy terms.
        JoSharedPreference.put("firstLogin", "false");
        Phone phone = new Phone();
        phone.launch(MainActivity.class);
        phone.waitUntil(() -> phone.texts().contains("奥迪"));
        return phone;
    }

    /** The series page of 宝马X3, opened with the intent a search result builds. */
    static Phone openBmwX3() {
        Phone phone = openMain();
        // Launching the intent directly skips the search steps but gives the page the same extra.
        Intent series = new Intent(phone.app, CarSeriesActivity.class);
        series.putExtra("car_series_id", "202");
        phone.launch(series);
        phone.waitUntil(() -> phone.texts().contains("宝马X3"));
        return phone;
    }

    /** Puts a finger on entry i of n entries of the index bar and lifts it. */
    static void touch(View bar, int i, int n) {
        // y is the middle of entry i. For example, a 400 px bar with i = 2 and n = 10 gives 400 ×
        // 2.5 / 10 = 100.
        float y = bar.getHeight() * (i + 0.5f) / n;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap the bar reads by position.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
    }

}
