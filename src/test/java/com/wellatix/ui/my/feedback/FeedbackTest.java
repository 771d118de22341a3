/*
 * Sends a feedback with a picked city, a description, a phone number and one uploaded picture. It
 * checks both the validation toast and the JSON the server received. The city is chosen first on
 * CitySelectActivity, before any login. pick delivers the gallery's result through the library's
 * static listener and closes the gallery only when it is still in front.
 */
package com.wellatix.ui.my.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.Phone;
import com.wellatix.ui.city.CitySelectActivity;
import com.wellatix.ui.my.MySteps;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackGoesWithItsUploadedPictureAndTheCity() throws Exception {
        Phone phone = MySteps.start();
        phone.launch(CitySelectActivity.class);
        phone.tap("button1"); // no location: the city is picked
        phone.tapText(phone.window(), "上海市", false);
        MySteps.myTab(phone);
        phone.tap("my_to_edit");
        // While logged out, my_to_edit opens the login screen that MySteps.logIn fills in and
        // waits to leave.
        MySteps.logIn(phone, "13800001301");
        phone.tap("feedbackView");
        assertTrue(phone.front() instanceof FeedbackActivity);

        phone.tap("submitBtn");
        // Submitting with no description is refused with a toast and the screen stays.
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        phone.type("feedback_content", "车型参数页打不开");
        // The counter shows the typed length against a limit of 200: the eight characters of the
        // description give "8/200".
        assertTrue(phone.texts().contains("8/200"));
        phone.type("mobileEt", "13800001301");

        // a picture picked in the gallery, after the permission note
        phone.tap("uploadIv");
        phone.tap("button2");
        File shot = new File(phone.app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(phone, shot);
        RecyclerView pictures = phone.view("recycler");
        // The upload finishes asynchronously, and the list gains its row only then.
        phone.waitUntil(() -> pictures.getAdapter().getItemCount() == 1);
        assertEquals(1, pictures.getAdapter().getItemCount());

        phone.tap("submitBtn");
        phone.waitUntil(() -> !(phone.front() instanceof FeedbackActivity));
        assertEquals("反馈或建议提交成功", ShadowToast.getTextOfLatestToast());
        String sent = StubServer.start().lastFeedback();
        // The sent JSON must carry the description, the phone, issueLocation "2" and the url of
        // the uploaded file under files/upload-; sent is the failure message.
        assertTrue(sent, sent.contains("\"questionDesc\":\"车型参数页打不开\"") && sent.contains("\"phone\":\"13800001301\"")
                && sent.contains("\"issueLocation\":\"2\"") && sent.contains(phone.base + "files/upload-"));
    }

    /** The gallery hands the picked picture to the listener given to forResult and closes, as PictureSelector does. */
    private static void pick(Phone phone, File picture) {
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        Activity gallery = phone.front();
        PictureSelectionConfig.listener.onResult(List.of(media));
        // If the listener has already returned to FeedbackActivity, finishing the front screen
        // would close the feedback itself, so only another screen in front is finished.
        if (!(gallery instanceof FeedbackActivity)) gallery.finish();
        phone.settle();
    }
}
