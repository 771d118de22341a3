package com.wellatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellatix.Phone;
import com.wellatix.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void acceptedPrivacyLeadsOnceToTheMainScreenWithServerData() {
        Phone phone = new Phone();
        phone.launch(SplashActivity.class);
        phone.tap("button2"); // not ticked: the dialog stays
        assertTrue(phone.texts().contains("我已阅读并同意"));
        phone.tap("checkbox");
        phone.tap("button2");
        phone.tap("splash_finish");
        phone.wait(5); // the countdown ends too: still one main screen
        assertEquals(1, phone.stack.size());
        assertTrue(phone.front() instanceof MainActivity);
        phone.waitUntil(() -> phone.texts().contains("奥迪"));
        assertTrue(phone.texts().contains("奥迪"));

        // a second launch skips the dialog, and the end of the countdown opens the main screen
        phone.launch(SplashActivity.class);
        assertTrue(phone.texts().contains("跳过"));
        phone.wait(5);
        assertTrue(phone.front() instanceof MainActivity);
    }

    @Test
    public void disagreeClosesTheApp() {
        Phone phone = new Phone();
        phone.launch(SplashActivity.class);
        phone.tap("button1");
        assertNull(phone.front());
    }
}
