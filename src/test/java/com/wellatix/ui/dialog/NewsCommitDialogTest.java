/*
 * Opens an article from the home feed through the Feed helpers, taps its comment field, and checks
 * that the newest dialog is a showing NewsCommitDialog with its character counter at 0 of 200 and
 * its publish button.
 */
package com.wellatix.ui.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.wellatix.Phone;
import com.wellatix.ui.news.Feed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsCommitDialogTest {

    @Test
    public void theCommentBoxOpensFromTheNewsDetail() {
        Phone phone = Feed.home();
        Feed.open(phone, Feed.ARTICLE);
        phone.tap("news_comment_edit");
        // getLatestDialog returns the most recently shown dialog, so it has to be read right after
        // the tap.
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box instanceof NewsCommitDialog && box.isShowing());
        assertTrue(phone.texts().contains("0/200"));
        assertTrue(phone.texts().contains("发布"));
    }
}
