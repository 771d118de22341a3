/*
 * Opens an article and a video from the home feed and checks what their detail screen gets from
 * the server. The article test feeds the H5 body through the WebView shadow and follows the car
 * and dealer links. It then votes and collects after a login, and reads the history back through a
 * direct HTTP call with the user's token. The video test registers one frame for the video url
 * with ShadowMediaMetadataRetriever, resets it, and reopens the video to show the poster comes
 * from the cache. post is the raw JSON POST helper.
 */
package com.wellatix.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wellatix.Phone;
import com.wellatix.app.AppConst;
import com.wellatix.app.data.AppData;
import com.wellatix.model.UserModel;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.my.LoginActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import jo.android.base.JoFragmentActivity;
import jo.android.view.JoVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @Test
    public void articleShowsItsBodyCarDealersAndAdAndVotesCollectsAndLeavesAFootprintOnceLoggedIn() throws Exception {
        Phone phone = Feed.home();
        Feed.open(phone, Feed.ARTICLE);
        assertEquals("编辑: 王晨", Feed.text(phone, "news_text_author"));
        WebView web = phone.view("news_web_view");
        String page = shadowOf(web).getLastLoadedUrl();
        // The article loads as the H5 article page under AppConst.h5BaseUrl, with a time parameter
        // in its url.
        assertTrue(page, page.startsWith(AppConst.h5BaseUrl + "index.html#/information/article-app?time"));
        shadowOf(web).getWebViewClient().onPageFinished(web, page); // the H5 page has loaded
        // The body is pushed into the page by evaluateJavascript after load, and the one-second
        // wait lets that run.
        phone.wait(1);
        // setContentText receives a JSON object carrying the article body, so the body text
        // appears in the script.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("setContentText({"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("比亚迪海豚2026款正式上市"));
        assertEquals("海豚", Feed.text(phone, "car_about_series_name"));
        assertTrue(phone.texts().contains("北京比亚迪王朝网4S店"));
        assertTrue(phone.texts().contains("大众ID.4 CROZZ 2026款正式上市")); // recommended
        assertEquals(View.VISIBLE, phone.view("ad_view").getVisibility());
        phone.tap("car_about_ask_price");
        assertTrue(phone.front() instanceof AskPriceActivity);
        Feed.back(phone);
        phone.tap("dealer_more_layout");
        // The dealer list opens in a JoFragmentActivity.
        assertTrue(phone.front() instanceof JoFragmentActivity);
        Feed.back(phone);

        phone.tap("news_vote");
        // Voting while logged out opens the login screen first, and the login returns to the
        // article.
        assertTrue(phone.front() instanceof LoginActivity);
        Feed.logIn(phone, "13900000401");
        assertTrue(phone.front() instanceof NewsDetailActivity);
        phone.tap("news_vote");
        phone.tap("news_collect");
        assertEquals("已点赞", Feed.text(phone, "news_vote"));
        assertEquals("已收藏", Feed.text(phone, "news_collect"));

        // opened again, logged in: the server kept both, and keeps the footprint
        Feed.back(phone);
        Feed.open(phone, Feed.ARTICLE);
        assertEquals("已点赞", Feed.text(phone, "news_vote"));
        assertEquals("已收藏", Feed.text(phone, "news_collect"));
        UserModel user = AppData.getUserModel();
        // Asks the history API for type 1 entries of this user, authenticated by the token in the
        // Authorization header; article 401 must be among them.
        String history = post(phone.base + "api/m/history/list", "{\"pageNum\":1,\"pageSize\":10,\"userId\":" + user.userId + ",\"type\":1}", user.token);
        assertTrue(history, history.contains("\"articleId\":401"));

        // logged out, 收藏 asks for a login first; back on the article it shows what the server keeps
        AppData.setUserModel(null);
        Feed.back(phone);
        Feed.open(phone, Feed.ARTICLE);
        assertEquals("收藏", Feed.text(phone, "news_collect"));
        phone.tap("news_collect");
        assertTrue(phone.front() instanceof LoginActivity);
        Feed.logIn(phone, "13900000401");
        // After this login the label is waited for until it shows the collect state the server
        // kept.
        phone.waitUntil(() -> "已收藏".equals(Feed.text(phone, "news_collect")));
        assertEquals("已收藏", Feed.text(phone, "news_collect"));
    }

    /** One key for the poster: the frame extracted for a video is read back from the cache the next time. */
    @Test
    public void videoPlaysTheServersFileWithRecommendationsAndItsPosterComesFromTheCacheTheSecondTime() {
        Phone phone = Feed.home();
        ConnectivityManager network = (ConnectivityManager) phone.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected WiFi network is reported, so playback starts without a prompt.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // on WiFi: the player asks nothing
        String file = phone.base + "files/video-9451.mp4";
        // Registers a frame for exactly the url the player receives, so extracting the poster
        // succeeds on the first open.
        ShadowMediaMetadataRetriever.addFrame(file, new HashMap<>(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        Feed.open(phone, Feed.VIDEO);
        JoVideo video = (JoVideo) ((FrameLayout) phone.view("news_video_layout")).getChildAt(0);
        assertEquals(file, video.jzDataSource.getCurrentUrl().toString());
        assertTrue(phone.texts().contains("宋PLUS DM-i冬季续航实测"));
        phone.waitUntil(() -> video.posterImageView.getDrawable() != null);
        assertNotNull(video.posterImageView.getDrawable());

        Feed.back(phone);
        ShadowMediaMetadataRetriever.reset(); // no frame can be extracted any more
        Feed.open(phone, Feed.VIDEO);
        // The second open builds a new player, and with extraction reset its poster can only come
        // from the cache.
        ImageView poster = ((JoVideo) ((FrameLayout) phone.view("news_video_layout")).getChildAt(0)).posterImageView;
        phone.waitUntil(() -> poster.getDrawable() != null);
        assertNotNull(poster.getDrawable());
    }

    /**
     * Sends the JSON body as UTF-8 and returns the response body. getInputStream throws
     * IOException on an error status, so a failing call fails the test.
     */
    private static String post(String url, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
