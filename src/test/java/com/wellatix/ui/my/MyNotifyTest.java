/*
 * Opens the notices entry of the My tab while logged out. After the login it asks for,
 * MyNotifyActivity opens and lists the notices the server holds for the new account, checked by
 * their titles and text.
 */
package com.wellatix.ui.my;

import static org.junit.Assert.assertTrue;

import com.wellatix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyNotifyTest {

    @Test
    public void noticesAreListedAfterLogin() {
        Phone phone = MySteps.start();
        MySteps.myTab(phone);
        phone.tap("messageView");
        MySteps.logIn(phone, "13800001305");
        assertTrue(phone.front() instanceof MyNotifyActivity);
        phone.waitUntil(() -> phone.texts().contains("注册成功"));
        assertTrue(phone.texts().contains("欢迎加入，快去关注喜欢的车型吧。"));
        assertTrue(phone.texts().contains("隐私政策更新"));
    }
}
