/*
 * Walks the settings screen of a logged-in user: the version text, the three pages opened in
 * WellatixWebViewActivity, logout, and account deletion. Deletion is tried twice. The negative
 * button of the confirm leaves the user logged in, and the positive one logs out and opens
 * LoginActivity. Finally the deleted user is put back and user/getInfo is called directly, and the
 * server answers with the failure message "请先登录".
 */
package com.wellatix.ui.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.wellatix.Phone;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.UserModel;
import com.wellatix.ui.main.MainActivity;
import com.wellatix.ui.my.LoginActivity;
import com.wellatix.ui.my.LoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        LoginTest.closeAll(phone);
    }

    @Test
    public void pagesVersionLogoutAndDeletingTheAccountAfterItsConfirm() {
        LoginTest.logIn(phone, "13800000031");
        // my_service_9 on the My tab opens the settings screen.
        phone.tap("my_service_9");
        assertTrue(phone.front() instanceof SettingActivity);
        assertEquals("1.0", ((TextView) phone.view("versionTv")).getText().toString());
        // Each pair is the view tapped and the end of the url it must open; the third is a full
        // external url.
        String[][] pages = {{"agreementView", "/serve.html"}, {"privacyView", "/privacy-app.html"}, {"ipcView", "https://beian.miit.gov.cn/"}};
        for (String[] page : pages) {
            phone.tap(page[0]);
            assertTrue(phone.front() instanceof WellatixWebViewActivity);
            assertTrue(phone.front().getIntent().getStringExtra("url").endsWith(page[1]));
            phone.front().finish();
            phone.settle();
        }

        // logout: the My tab behind hears LogoutEvent
        phone.tap("logoutView");
        assertFalse(AppData.isLogin());
        assertTrue(phone.front() instanceof MainActivity);
        assertTrue(phone.texts().contains("立即登录"));

        // delete: nothing happens before the confirm; after it the server no longer knows the account
        LoginTest.closeAll(phone);
        LoginTest.logIn(phone, "13800000032");
        UserModel deleted = AppData.getUserModel();
        phone.tap("my_service_9");
        phone.tap("disableAccountView");
        // ShadowDialog.getLatestDialog returns the confirm just shown; its negative button cancels
        // the deletion.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        phone.settle();
        assertTrue(AppData.isLogin());
        phone.tap("disableAccountView");
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
        assertFalse(AppData.isLogin());
        assertTrue(phone.front() instanceof LoginActivity);

        // A one-element array lets the anonymous callback write its answer where the test can read
        // it.
        String[] answer = new String[1];
        // The deleted user is set back so the request carries its token, and is cleared after the
        // answer so no login is left behind.
        AppData.setUserModel(deleted);
        AppHttp.userGetInfo(new JoHttpCallback<ApiResponse<UserModel>>() {
            @Override
            public void onSuccess(ApiResponse<UserModel> resp) {
                answer[0] = "ok";
            }

            @Override
            public void onFailed(ApiResponse<UserModel> resp) {
                answer[0] = resp.msg;
            }
        });
        // The callback runs asynchronously; the wait ends once either branch has written.
        phone.waitUntil(() -> answer[0] != null);
        AppData.setUserModel(null);
        assertEquals("请先登录", answer[0]);
    }
}
