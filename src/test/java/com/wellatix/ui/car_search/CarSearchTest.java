package com.wellatix.ui.car_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.Phone;
import com.wellatix.ui.car_select.CarSelectTest;
import com.wellatix.ui.car_series.CarSeriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jo.android.data.JoSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class CarSearchTest {

    @Test
    public void typingSuggestsSearchingKeepsHistoryAndAResultOpensTheSeries() {
        Phone phone = openSearch();
        RecyclerView hot = phone.view("recycler_view2");
        phone.waitUntil(() -> hot.getAdapter() != null); // hot series from product/rank
        assertEquals(10, hot.getAdapter().getItemCount());
        assertFalse(phone.texts().contains("搜索历史"));

        phone.type("search_edit_text", "宝马");
        phone.waitUntil(() -> phone.texts().contains("宝马全部("));
        assertTrue(phone.texts().contains("宝马X3"));

        search(phone);
        CarSelectTest.tapText(phone, "宝马X3");
        assertTrue(phone.front() instanceof CarSeriesActivity);
        assertEquals("202", phone.front().getIntent().getStringExtra("car_series_id"));

        // the history is shown when the search screen opens again
        phone.tap("app_title_back_button");
        phone.tap("app_title_back_button");
        phone.tap("app_title_center_editText");
        assertTrue(phone.texts().contains("搜索历史\n宝马\n"));
    }

    static Phone openSearch() {
        Phone phone = CarSelectTest.openMain();
        phone.tap("app_title_center_editText");
        assertTrue(phone.front() instanceof CarSearchActivity);
        return phone;
    }

    static void search(Phone phone) {
        EditText edit = phone.view("search_edit_text");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
    }
}
