/*
 * Walks the home tab against the stub server and checks each part of it. The condition grid opens
 * the selection centre with the picked filter, and the carousel turns with its dot and opens a
 * video ad. The shortcuts, the banner and the feed tabs each open their screens, and the
 * recommended feed pages to its footer. The Feed helpers start the app, switch tabs, page lists
 * and go back, and each tap is followed by a back so the next step starts from home again.
 */
package com.wellatix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.wellatix.Phone;
import com.wellatix.app.AppConst;
import com.wellatix.ui.car_calendar.CarCalendarActivity;
import com.wellatix.ui.car_new_energy.CarNewEnergyActivity;
import com.wellatix.ui.car_rank.CarRankActivity;
import com.wellatix.ui.car_sale.CarSaleActivity;
import com.wellatix.ui.car_select.CarBrandCenterActivity;
import com.wellatix.ui.news.Feed;
import com.wellatix.ui.news.NewsAdapter;
import com.wellatix.ui.news.NewsDetailActivity;
import com.wellatix.ui.news.NewsListActivity;

import jo.android.base.JoFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeTabShowsTheServersGridCarouselShortcutsBannersPagedFeedAndTopics() throws Exception {
        Phone phone = Feed.home();
        assertEquals("城市", Feed.text(phone, "app_title_right_city"));
        assertEquals(View.VISIBLE, phone.view("app_title_center_editText").getVisibility());
        // right after the start, once the preloaded topics are in too, the 推荐 feed pages on past its first 10 items
        phone.waitUntil(() -> ((RecyclerView) phone.view("recycler_view3")).getAdapter().getItemCount() > 0);
        Feed.loadMore(phone);
        // One loadMore after the first 10 items gives 20.
        assertEquals(20, ((NewsAdapter) ((RecyclerView) phone.view("recycler_view2")).getAdapter()).getData().size());

        // the condition grid follows its tab; a tap opens the selection centre with that filter
        assertTrue(phone.texts().contains("奥迪"));
        Feed.tab(phone, "tab_layout", "价格");
        phone.tapText("10-15万");
        assertTrue(phone.front() instanceof JoFragmentActivity);
        assertEquals("10-15万", phone.front().getIntent().getStringExtra("car_price"));
        Feed.back(phone);

        // the carousel turns every 3 s, its dot with it
        ViewPager2 carousel = phone.view("home_ad_viewpager2");
        // The dots sit in the first child of magic_indicator; 6 dots match the carousel's 6 pages.
        ViewGroup dots = (ViewGroup) ((ViewGroup) phone.view("magic_indicator")).getChildAt(0);
        assertEquals(6, dots.getChildCount());
        // With a turn every 3 s, 4 s of waiting gives exactly one turn, from item 0 to item 1.
        phone.wait(4);
        assertEquals(1, carousel.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        ConnectivityManager network = (ConnectivityManager) phone.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active WiFi network lets the video open without a prompt.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // on WiFi: the player asks nothing
        // Jumping without animation and then settling binds position 4, so its view holder can be
        // found on the next line.
        carousel.setCurrentItem(4, false); // a video ad opens its video
        phone.settle();
        ((RecyclerView) carousel.getChildAt(0)).findViewHolderForAdapterPosition(4).itemView.performClick();
        phone.waitUntil(() -> phone.front() instanceof NewsDetailActivity && Feed.text(phone, "news_title").equals(Feed.VIDEO));
        assertEquals(Feed.VIDEO, Feed.text(phone, "news_title"));
        Feed.back(phone);

        String[] shortcuts = {"home_car_brand", "home_car_news", "home_car_new_energy", "home_car_sale", "home_car_rank", "home_car_calendar"};
        Class<?>[] screens = {CarBrandCenterActivity.class, NewsListActivity.class, CarNewEnergyActivity.class, CarSaleActivity.class,
                CarRankActivity.class, CarCalendarActivity.class};
        // shortcuts[i] must open screens[i], so both arrays must stay the same length and in the
        // same order.
        for (int i = 0; i < shortcuts.length; i++) {
            phone.tap(shortcuts[i]);
            assertEquals(screens[i], phone.front().getClass());
            Feed.back(phone);
        }

        assertEquals(View.VISIBLE, phone.view("ad_view1").getVisibility());
        phone.tap("ad_image_view2");
        assertTrue(phone.front().getIntent().getStringExtra("url").endsWith("activity?id=903"));
        Feed.back(phone);

        Feed.tab(phone, "home_tab_layout2", "试驾");
        assertTrue(phone.texts().contains("试驾特斯拉Model Y后驱版 冬季续航实测"));
        // The test-drive tab shows its own items and not the recommended article.
        assertFalse(phone.texts().contains(Feed.ARTICLE));
        Feed.tab(phone, "home_tab_layout2", "专题");
        phone.tapText("年末购车季 新能源专场");
        assertTrue(phone.front().getIntent().getStringExtra("url").endsWith("topic?id=801"));
        Feed.back(phone);
        Feed.tab(phone, "home_tab_layout2", "视频");
        assertEquals(AppConst.URL_VIDEO_LIST, phone.front().getIntent().getStringExtra("url"));
        Feed.back(phone);

        // the recommended feed pages to its end footer, whose "more" opens the news list
        Feed.tab(phone, "home_tab_layout2", "推荐");
        // Five more pages take the recommended feed to its end footer.
        for (int page = 1; page <= 5; page++) Feed.loadMore(phone);
        assertTrue(phone.texts().contains("年末车市迎来促销潮")); // the oldest of the 41
        phone.tap("news_more");
        Activity list = phone.front();
        assertTrue(list instanceof NewsListActivity);
        assertEquals("推荐", list.getIntent().getStringExtra("tabText"));
    }
}
