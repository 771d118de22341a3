/*
 * Drives the My tab of the main screen through one session. It starts logged out, logs in through
 * a gated entry, and restarts with a stale stored user. It then uses a service entry and the ad,
 * and ends with logout. The Phone field is the single device for the test, and tearDown closes
 * every screen it opened through LoginTest.closeAll, so the next test does not inherit activities.
 */
package com.wellatix.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.wellatix.Phone;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.model.UserModel;
import com.wellatix.ui.car_rank.CarRankActivity;
import com.wellatix.ui.main.MainActivity;
import com.wellatix.ui.my.focus.FocusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        LoginTest.closeAll(phone);
    }

    /**
     * Resolves the id name at run time through Resources.getIdentifier. It searches only the view
     * of the MyFragment among the fragments of the MainActivity in front, so front must be a
     * MainActivity or the cast fails. It throws AssertionError when no MyFragment is attached.
     */
    private View myTab(String idName) {
        for (Fragment f : ((MainActivity) phone.front()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.requireView().findViewById(phone.app.getResources().getIdentifier(idName, "id", phone.app.getPackageName()));
        }
        throw new AssertionError("no My tab");
    }

    @Test
    public void loggedOutTheEntriesAskForLoginThenTheTabShowsTheUserFromTheServer() {
        LoginTest.openMyTab(phone);
        assertTrue(phone.texts().contains("立即登录"));
        assertEquals(AppConst.URL_ME_MORE, shadowOf((WebView) phone.view("my_web_view")).getLastLoadedUrl());
        // The ad slot turns visible only once its content arrives, so the wait must come before
        // the assert.
        phone.waitUntil(() -> myTab("ad_view").getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, myTab("ad_view").getVisibility());

        // a gated entry names the screen to open after login
        phone.tap("focusView");
        assertTrue(phone.front() instanceof LoginActivity);
        // The "to" extra holds the class name of the screen to open after login, which the assert
        // after the login checks against FocusActivity.
        assertEquals(FocusActivity.class.getName(), phone.front().getIntent().getStringExtra("to"));
        LoginTest.loginByPhone(phone, "13800000011");
        assertTrue(phone.front() instanceof FocusActivity);
        phone.front().finish();
        phone.settle();

        // the app started again: the kept user (here stale), refreshed from user/getInfo
        UserModel kept = AppData.getUserModel();
        // The nickname is changed in the stored user, so a stale name would still show if the tab
        // did not refresh from the server after the restart.
        kept.userName = "旧昵称";
        AppData.setUserModel(kept);
        LoginTest.closeAll(phone);
        phone.launch(MainActivity.class);
        com.google.android.material.tabs.TabLayout tabs = phone.view("main_tab_layout");
        // Tab index 3 is the My tab, as in MySteps.myTab.
        tabs.getTabAt(3).view.performClick();
        phone.settle();
        // Waits for the name the server reports for this account, which replaces the kept one.
        phone.waitUntil(() -> phone.texts().contains("车友0011"));
        assertFalse(phone.texts().contains("旧昵称"));
        assertTrue(phone.texts().contains("编辑资料"));
        phone.tap("my_service_4");
        assertTrue(phone.front() instanceof CarRankActivity);
        phone.front().finish();
        phone.settle();
        myTab("ad_image_view").performClick(); // the other pages of the pager have ad slots of the same id
        phone.settle();
        assertTrue(phone.front() instanceof WellatixWebViewActivity);
        // The ad link is an H5 page under phone.base, so the expected url follows wherever the
        // test server runs.
        assertEquals(phone.base + "h5/index.html#/activity?id=904", phone.front().getIntent().getStringExtra("url"));
        phone.front().finish();
        phone.settle();

        // Logout clears the login at once, so the check needs no settle.
        phone.tap("my_logout");
        assertFalse(AppData.isLogin());
        assertTrue(phone.texts().contains("立即登录"));
        assertEquals(View.GONE, myTab("my_cancel").getVisibility()); // the account's other button goes too
    }
}
