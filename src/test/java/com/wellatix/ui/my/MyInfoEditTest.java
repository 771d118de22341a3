/*
 * Edits each profile field of a logged-in user on MyInfoEditActivity, then checks the saved user
 * and the My tab. The avatar comes from an 8x8 JPEG written to the cache dir. It is delivered by
 * calling PictureSelectionConfig.listener directly, and the gallery screen is then finished by
 * hand. Nickname, sex and city each change through their own dialog or list and show at once.
 * Submit saves all of them together, and closing the edit screen shows the new name and profile on
 * MainActivity.
 */
package com.wellatix.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.wellatix.Phone;
import com.wellatix.R;
import com.wellatix.app.data.AppData;
import com.wellatix.model.UserModel;
import com.wellatix.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyInfoEditTest {
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        LoginTest.closeAll(phone);
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndShownOnTheMyTab() throws Exception {
        LoginTest.logIn(phone, "13800000021");
        phone.tap("my_to_edit");
        assertTrue(phone.front() instanceof MyInfoEditActivity);
        // The number appears once the screen has loaded the user, so the later taps act on a
        // filled form.
        phone.waitUntil(() -> phone.texts().contains("13800000021"));

        // avatar: the permission note, then the gallery (another screen) hands back the cropped picture
        phone.tap("my_info_header_image");
        // Confirms the permission note through its button2, which leads to
        // PictureSelectorActivity, as the next assert checks.
        phone.tap("button2");
        assertTrue(phone.front() instanceof PictureSelectorActivity);
        File picked = new File(phone.app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Compressing a real bitmap gives a valid image file for the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // Path and cut path name the same file, so the upload sends it whichever one the screen
        // reads.
        media.setCut(true);
        media.setCutPath(picked.getPath());
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the listener the edit screen set on PictureSelectionConfig when it opened the
        // gallery, handing back the one picked item.
        PictureSelectionConfig.listener.onResult(result);
        phone.front().finish();
        phone.settle();

        phone.tap("my_nick_name_layout");
        phone.type("my_nick_name_edit", "新昵称车友");
        phone.tap("my_edit_button");
        assertEquals("新昵称车友", ((TextView) phone.view("my_info_nickname")).getText().toString());

        phone.tap("my_sex_layout");
        // my_sex_2 is the option shown as "女" and saved as sex "2", as the asserts here and after
        // submit check.
        phone.tap("my_sex_2");
        phone.tap("my_sex_save");
        assertEquals("女", ((TextView) phone.view("my_info_sex_text")).getText().toString());

        phone.tap("my_city_layout");
        RecyclerView cities = phone.view("recycler_view");
        // The name of the first row is read before the click, so the test holds whatever city the
        // list puts first.
        String city = ((TextView) cities.getChildAt(0).findViewById(R.id.city_name)).getText().toString();
        cities.getChildAt(0).performClick();
        phone.settle();
        assertEquals(city, ((TextView) phone.view("my_info_city_text")).getText().toString());

        phone.type("my_info_profile_edit", "周末爱自驾");
        phone.tap("my_edit_submit");
        // The stored user now holds the edited values. An avatar url under phone.base files/ shows
        // the picture was uploaded before the save.
        UserModel saved = AppData.getUserModel();
        assertEquals("新昵称车友", saved.userName);
        assertEquals("2", saved.sex);
        assertEquals(city, saved.city);
        assertTrue(saved.avatar.startsWith(phone.base + "files/"));

        phone.front().finish();
        phone.settle();
        assertTrue(phone.front() instanceof MainActivity);
        assertTrue(phone.texts().contains("新昵称车友"));
        assertTrue(phone.texts().contains("周末爱自驾"));
    }
}
