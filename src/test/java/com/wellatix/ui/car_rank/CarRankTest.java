/*
 * The sales ranking opens from the home screen. The test switches to one level tab, checks the row
 * count and the marks on the first three rows, then taps the first row to open its series page.
 * Row views exist only for laid-out positions, so the list is scrolled before each row is read.
 */
package com.wellatix.ui.car_rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wellatix.Phone;
import com.wellatix.R;
import com.wellatix.ui.car_sale.CarSaleTest;
import com.wellatix.ui.car_series.CarSeriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarRankTest {

    private static TextView index(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers scroll to the position first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.car_rank_index);
    }

    @Test
    public void levelTabsShowTheRankWithTopThreeMarksAndARowOpensTheSeries() {
        Phone phone = CarSaleTest.home();
        phone.tap("home_car_rank");
        phone.waitUntil(() -> phone.texts().contains("熊猫mini"));
        assertTrue(phone.front() instanceof CarRankActivity);

        ((TabLayout) phone.view("tab_layout")).getTabAt(5).select(); // SUV
        phone.waitUntil(() -> phone.texts().contains("哈弗H6"));
        RecyclerView list = phone.view("rank_recycler_view");
        // The SUV tab lists ten cars.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("1", index(list, 0).getText().toString());
        // Element 1 of getCompoundDrawables is the top drawable; rank 1 carries one as its mark.
        assertNotNull(index(list, 0).getCompoundDrawables()[1]);
        assertEquals(View.VISIBLE, index(list, 2).getVisibility());
        list.scrollToPosition(3);
        phone.settle();
        // Row 3 is the fourth place; its index view is hidden but still keeps its space.
        assertEquals(View.INVISIBLE, index(list, 3).getVisibility());
        // The list is scrolled back to the top so that row 0's holder exists for the click.
        list.scrollToPosition(0);
        phone.settle();

        // The first car's name is kept so the series page can be checked for it.
        String first = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_name)).getText().toString();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        phone.settle();
        assertTrue(phone.front() instanceof CarSeriesActivity);
        phone.waitUntil(() -> phone.texts().contains(first));
        assertTrue(phone.texts().contains(first));
    }
}
