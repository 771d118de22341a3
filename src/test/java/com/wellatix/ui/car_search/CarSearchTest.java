/*
 * Tests of the search screen reached from the main screen's title field: suggestions while typing,
 * the keyboard's search action, a history that survives reopening and keeps twelve keywords, and
 * results that open a series page or the selection centre filtered to a brand. openSearch starts
 * from CarSelectTest.openMain. search() fires the editor action and settles, so the results and
 * the history are up to date before the next step reads them.
 */
package com.wellatix.ui.car_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.Phone;
import com.wellatix.ui.car_select.CarSelectTest;
import com.wellatix.ui.car_series.CarSeriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jo.android.base.JoFragmentActivity;

@RunWith(RobolectricTestRunner.class)
public class CarSearchTest {

    @Test
    public void typingSuggestsSearchingKeepsHistoryAndAResultOpensTheSeries() {
        Phone phone = openSearch();
        RecyclerView hot = phone.view("recycler_view2");
        // The hot list gets its adapter only after the product/rank answer, so counting before
        // that would fail.
        phone.waitUntil(() -> hot.getAdapter() != null); // hot series from product/rank
        assertEquals(10, hot.getAdapter().getItemCount());
        assertFalse(phone.texts().contains("搜索历史"));

        phone.type("search_edit_text", "宝马");
        // Matching only the prefix "宝马全部(" keeps the check independent of the brand's series
        // count.
        phone.waitUntil(() -> phone.texts().contains("宝马全部("));
        assertTrue(phone.texts().contains("宝马X3"));

        search(phone);
        phone.tapText("宝马X3");
        assertTrue(phone.front() instanceof CarSeriesActivity);
        // The search result carries the same series id, 202, that openBmwX3 uses.
        assertEquals("202", phone.front().getIntent().getStringExtra("car_series_id"));

        // the history is shown when the search screen opens again
        phone.tap("app_title_back_button");
        // Two backs are needed: from the series page to search, then from search to main.
        // Reopening search is what shows the saved history.
        phone.tap("app_title_back_button");
        phone.tap("app_title_center_editText");
        assertTrue(phone.texts().contains("搜索历史\n宝马\n"));
    }

    @Test
    public void anExactSeriesShowsItsCardAndNewsAndAllOfABrandFiltersTheSelectionCentreByIt() {
        Phone phone = openSearch();
        phone.type("search_edit_text", "海豚");
        search(phone);
        // An exact series name brings up that series' card and its news.
        phone.waitUntil(() -> phone.texts().contains("比亚迪海豚2026款上市 售9.98万起"));
        assertEquals("海豚", ((TextView) phone.view("car_series_name")).getText().toString());
        phone.tap("car_series_layout");
        assertTrue(phone.front() instanceof CarSeriesActivity);
        assertEquals("502", phone.front().getIntent().getStringExtra("car_series_id"));

        phone.tap("app_title_back_button");
        phone.type("search_edit_text", "特斯");
        phone.waitUntil(() -> phone.texts().contains("特斯拉全部(2)"));
        // A brand's "全部(n)" entry opens the selection centre filtered to that brand, so 秦PLUS DM-i
        // from another brand does not show.
        phone.tapText("特斯拉全部(2)");
        assertTrue(phone.front() instanceof JoFragmentActivity);
        phone.waitUntil(() -> phone.texts().contains("Model Y"));
        assertTrue(phone.texts().contains("Model 3"));
        assertFalse(phone.texts().contains("秦PLUS DM-i"));
    }

    @Test
    public void historyKeepsTheTwelveNewestKeywords() {
        Phone phone = openSearch();
        // Thirteen searches against a limit of twelve push out the oldest keyword, k1.
        for (int i = 1; i <= 13; i++) {
            phone.type("search_edit_text", "k" + i);
            search(phone);
        }
        phone.tap("app_title_back_button");
        phone.tap("app_title_center_editText");
        RecyclerView history = phone.view("recycler_view1");
        assertEquals(12, history.getAdapter().getItemCount());
        assertTrue(phone.texts().contains("k13\n"));
        // The trailing newline keeps "k1" from matching inside k10 to k13.
        assertFalse(phone.texts().contains("k1\n"));
    }

    static Phone openSearch() {
        Phone phone = CarSelectTest.openMain();
        phone.tap("app_title_center_editText");
        assertTrue(phone.front() instanceof CarSearchActivity);
        return phone;
    }

    static void search(Phone phone) {
        EditText edit = phone.view("search_edit_text");
        // IME_ACTION_SEARCH runs the same editor-action handling as the keyboard's search key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
    }
}
