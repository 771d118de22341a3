/*
 * Builds a browsing history for a new account by opening one article and the sixteen series of
 * SERIES. It then checks the history screen: the article tab, paging of the car tab, no repeated
 * rows after reopening an entry, deleting one entry and clearing all. The second test checks that
 * clear is offered when only articles were read and the car list is hidden. carList finds the car
 * list inside whichever HistoryFragment already has a view.
 */
package com.wellatix.ui.my.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellatix.Phone;
import com.wellatix.app.AppConst;
import com.wellatix.app.adapter.my.HistoryListAdapter;
import com.wellatix.app.network.models.ItemInfo;
import com.wellatix.model.CarModel;
import com.wellatix.model.NewsModel;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.wellatix.ui.my.MySteps;
import com.wellatix.ui.news.NewsDetailActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryTest {
    /** Sixteen series of the seed: one more than a page of history. */
    static final String[] SERIES = {"101", "102", "103", "201", "202", "301", "302", "401", "402", "403", "404", "501", "502", "503", "601", "602"};

    @Test
    public void historyListsPagesDeletesOpensAndClears() {
        Phone phone = MySteps.start();
        MySteps.myTab(phone);
        phone.tap("my_to_edit");
        MySteps.logIn(phone, "13800001303");
        // Article 401 is the one the article tab lists as "比亚迪海豚".
        openNews(phone, "401");
        for (String id : SERIES) {
            phone.launch(new Intent(phone.app, CarSeriesActivity.class).putExtra("car_series_id", id));
            // Waiting for the follow text means the page has loaded before it is closed.
            phone.waitUntil(() -> phone.texts().contains("关注"));
            phone.front().finish();
        }
        // One settle after the loop lets all sixteen finishes go through.
        phone.settle();

        phone.tap("historyView");
        phone.waitUntil(() -> phone.texts().contains("比亚迪海豚"));
        phone.tapText(phone.window(), "比亚迪海豚", false);
        assertTrue(phone.front() instanceof NewsDetailActivity);
        phone.front().finish();
        phone.settle();

        // cars: the newest page first, the oldest one on the next page
        ((TabLayout) phone.view("mTabLayout")).getTabAt(1).view.performClick();
        phone.waitUntil(() -> phone.texts().contains("奔奔E-Star"));
        SwipeRecyclerView cars = carList(phone);
        // A first page holds 15 rows; the sixteenth, the oldest series, comes with the next page.
        assertEquals(15, cars.getAdapter().getItemCount());
        // The list's parent is the SmartRefreshLayout, and autoLoadMore starts the pull that loads
        // page two.
        SmartRefreshLayout refresh = (SmartRefreshLayout) cars.getParent();
        refresh.autoLoadMore();
        phone.waitUntil(() -> cars.getAdapter().getItemCount() == 16);
        assertEquals(16, cars.getAdapter().getItemCount());

        // an opened entry: back on the list, no page is shown twice
        phone.tapText(cars, "长安CS75 PLUS", false);
        assertTrue(phone.front() instanceof CarSeriesActivity);
        // Series 601 is shown as "长安CS75 PLUS", and opening it makes it the newest entry.
        assertEquals("601", ((CarModel) phone.front().getIntent().getSerializableExtra("car")).lineId);
        phone.front().finish();
        phone.settle();
        List<ItemInfo> rows = ((HistoryListAdapter) cars.getOriginAdapter()).getData();
        // Comparing the list size with the count of distinct ids proves every row appears once.
        assertEquals(rows.size(), rows.stream().map(ItemInfo::getId).distinct().count());
        phone.wait(3); // the footer of the first pull closes
        // A second pull after the return keeps the count at 16, so the reopened series moved up
        // instead of being added again.
        refresh.autoLoadMore();
        phone.waitUntil(() -> cars.getAdapter().getItemCount() == 16);

        assertEquals(16, cars.getAdapter().getItemCount());

        // swipe menu: delete the newest (the series just opened)
        phone.tapText(cars, "删除", false);
        assertTrue(phone.texts().contains("确定删除吗？"));
        // dialog_left_button confirms here, since the count then drops from 16 to 15.
        phone.tap("dialog_left_button");
        phone.waitUntil(() -> cars.getAdapter().getItemCount() == 15);
        assertFalse(phone.texts().contains("长安CS75 PLUS"));

        phone.tap("clearTv");
        assertTrue(phone.texts().contains("确定清除吗？"));
        phone.tap("dialog_left_button");
        // Clearing empties the list and shows the empty view's "去首页逛逛".
        phone.waitUntil(() -> cars.getAdapter().getItemCount() == 0);
        assertTrue(phone.texts().contains("去首页逛逛"));
    }

    @Test
    public void clearIsOfferedWhenOnlyArticlesWereRead() {
        Phone phone = MySteps.start();
        MySteps.myTab(phone);
        phone.tap("my_to_edit");
        MySteps.logIn(phone, "13800001306");
        openNews(phone, "402");
        phone.tap("historyView");
        phone.waitUntil(() -> phone.texts().contains("大众ID.4"));
        ((TabLayout) phone.view("mTabLayout")).getTabAt(1).view.performClick(); // no cars read
        // carList returns null until the fragment's view exists, hence the null check inside the
        // wait. With no cars, the list's parent, the refresh layout, is GONE.
        phone.waitUntil(() -> carList(phone) != null && ((View) carList(phone).getParent()).getVisibility() == View.GONE);
        // Clear stays offered on the car tab although it has no rows, because the article tab has
        // one.
        phone.tap("clearTv");
        assertTrue(phone.texts().contains("确定清除吗？"));
    }

    private static void openNews(Phone phone, String documentId) {
        NewsModel news = new NewsModel();
        news.documentId = documentId;
        // The screen is opened with a model holding just a document id and isVideo "-1"; the
        // detail comes from the server.
        news.isVideo = "-1";
        phone.launch(new Intent(phone.app, NewsDetailActivity.class).putExtra(AppConst.extra_news_model, news));
        // The "编辑: " author line shows once the detail has loaded, so the visit is complete before
        // the screen closes.
        phone.waitUntil(() -> phone.texts().contains("编辑: "));
        phone.front().finish();
        phone.settle();
    }

    /** The list of the car tab, once the tab has been shown. */
    private static SwipeRecyclerView carList(Phone phone) {
        // The history screen must be in front, or the cast fails.
        BrowsingHistoryActivity a = (BrowsingHistoryActivity) phone.front();
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HistoryFragment && f.getView() != null)
                .map(f -> (SwipeRecyclerView) f.requireView().findViewById(com.wellatix.R.id.recycler_view)).findFirst().orElse(null);
    }
}
