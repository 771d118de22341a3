/*
 * Collects an article while logged in, logs out, and goes through the collect entry, which asks
 * for login and then shows the list. On that list the test uncollects the entry through its
 * confirm dialog and then opens it. MySteps provides the start, the My tab and the login. news
 * builds the Intent a list entry uses to open NewsDetailActivity, which is checked on the last
 * line.
 */
package com.wellatix.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wellatix.Phone;
import com.wellatix.app.AppConst;
import com.wellatix.model.NewsModel;
import com.wellatix.ui.news.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {
    /**
     * The title the collected article 401 shows as a list entry.
     */
    static final String TITLE = "比亚迪海豚2026款上市";

    @Test
    public void collectedNewsAreListedAfterLoginUncollectedAndOpened() {
        Phone phone = MySteps.start();
        MySteps.myTab(phone);
        phone.tap("my_to_edit");
        MySteps.logIn(phone, "13800001304");
        phone.launch(news("401"));
        phone.tap("news_collect");
        // The collect request completes when its success toast appears.
        phone.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        phone.front().finish();
        phone.settle();

        // logged out, the collect entry asks for login and then shows the list
        phone.tap("my_logout");
        phone.tap("collectionView");
        MySteps.logIn(phone, "13800001304");
        assertTrue(phone.front() instanceof MyCollectActivity);
        phone.waitUntil(() -> phone.texts().contains(TITLE));

        // Taps the un-collect button of the entry, which asks for confirmation in a dialog.
        phone.tapText(phone.window(), "取消收藏", false);
        assertTrue(phone.texts().contains("取消收藏?"));
        phone.tap("dialog_left_button");
        phone.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(phone.front() instanceof MyCollectActivity);
        // Once uncollected, the entry's button shows the collect label instead of the un-collect
        // one.
        assertTrue(phone.texts().contains("收藏") && !phone.texts().contains("取消收藏"));

        phone.tapText(phone.window(), TITLE, false);
        assertTrue(phone.front() instanceof NewsDetailActivity);
        // The opened screen carries the entry's NewsModel, and its documentId must be the
        // collected 401.
        NewsModel opened = (NewsModel) phone.front().getIntent().getSerializableExtra(AppConst.extra_news_model);
        assertEquals("401", opened.documentId);
    }

    /** The news page as a list entry opens it. */
    static Intent news(String documentId) {
        NewsModel model = new NewsModel();
        model.documentId = documentId;
        model.isVideo = "-1";
        return new Intent(com.wellatix.WellatixApp.getContext(), NewsDetailActivity.class).putExtra(AppConst.extra_news_model, model);
    }
}
