/*
 * Drives the news list under Robolectric from the home shortcut. It checks a first page of ten
 * items, then a second page appended after it, then a category tab that narrows the list, and
 * finally a launch with a tabText extra that opens straight on that category.
 */
package com.wellatix.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.Phone;
import com.wellatix.model.NewsModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    @Test
    public void newsListFromTheHomeShortcutPagesAndFiltersByCategory() throws Exception {
        Phone phone = Feed.home();
        phone.tap("home_car_news");
        assertTrue(phone.front() instanceof NewsListActivity);
        phone.waitUntil(() -> titles(phone).size() == 10);
        assertEquals(Feed.ARTICLE, titles(phone).get(0));

        Feed.loadMore(phone); // the second page (1), after the 10 items of page 0: none repeated or skipped
        List<String> two = titles(phone);
        // Twenty distinct titles among twenty items means page one repeated nothing from page
        // zero.
        assertEquals(20, new HashSet<>(two).size());
        // Index 9 is the last item of page 0 and index 10 the first of page 1, so these two checks
        // pin the seam between the pages.
        assertEquals("新能源入门之选 秦PLUS DM-i哪款最值", two.get(9));
        assertEquals("宋PLUS DM-i冬季续航实测", two.get(10));

        Feed.tab(phone, "jo_tab_layout", "试驾");
        phone.waitUntil(() -> titles(phone).size() == 2);
        assertEquals(List.of("试驾特斯拉Model Y后驱版 冬季续航实测", "试驾2026款思域 操控依旧是同级标杆"), titles(phone));

        // opened on a category, as the home feed's "more" does: the first page is of that category
        phone.launch(new Intent(phone.app, NewsListActivity.class).putExtra("tabText", "试驾"));
        phone.waitUntil(() -> !titles(phone).isEmpty());
        assertEquals(2, titles(phone).size());
    }

    private static List<String> titles(Phone phone) {
        // Titles come from the adapter's data rather than from drawn views, so items off screen
        // are counted too.
        NewsAdapter adapter = (NewsAdapter) ((RecyclerView) phone.view("recycler_view")).getAdapter();
        List<String> out = new ArrayList<>();
        for (NewsModel m : adapter.getData()) out.add(m.title);
        return out;
    }
}
