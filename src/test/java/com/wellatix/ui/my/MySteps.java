package com.wellatix.ui.my;


import com.google.android.material.tabs.TabLayout;
import com.wellatix.Phone;
import com.wellatix.app.data.AppData;
import com.wellatix.ui.main.MainActivity;

import jo.android.data.JoSharedPreference;
import jo.android.util.JoAndroid;
import stubs.server.StubServer;

/** Steps the My-tab tests share: the app started past the privacy dialog, the My tab, phone login, a tap on a shown text. */
public final class MySteps {
    private MySteps() {
    }

    /** The app as it starts once the privacy dialog has been accepted, on its main screen (no user, no city yet). */
    public static Phone start() {
        // AppData keeps both in statics, which outlive the stored preferences of an earlier test
        AppData.setUserModel(null);
        AppData.setCity(null);
        JoSharedPreference.put("firstLogin", "false");
        Phone phone = new Phone();
        phone.launch(MainActivity.class);
        return phone;
    }

    /** Taps the My tab of the main screen. */
    public static void myTab(Phone phone) {
        TabLayout tabs = phone.view("main_tab_layout");
        tabs.getTabAt(3).view.performClick();
        phone.settle();
    }

    /** Logs in on the login screen in front: captcha and SMS code as the stand-in delivers them. */
    public static void logIn(Phone phone, String number) {
        phone.type("login_phone_edit", number);
        phone.waitUntil(() -> StubServer.start().captchaText(JoAndroid.getDeviceId()) != null);
        phone.type("login_image_code_edit", StubServer.start().captchaText(JoAndroid.getDeviceId()));
        phone.tap("login_get_sms_code");
        phone.waitUntil(() -> StubServer.start().lastSmsCode(number) != null);
        phone.type("login_sms_code_edit", StubServer.start().lastSmsCode(number));
        phone.tap("is_agree");
        phone.tap("login_button");
        phone.waitUntil(() -> !(phone.front() instanceof LoginActivity));
    }

}
