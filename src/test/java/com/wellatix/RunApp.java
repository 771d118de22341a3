package com.wellatix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatix.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import jo.android.util.JoAndroid;
import stubs.server.StubServer;

/**
 * The start command: runs the app as a phone does (WellatixApp, then the launcher SplashActivity) against
 * the server stand-in on this machine, then performs the steps of the system property "steps", separated by
 * ";": "tap:ID" taps a view by its id name, "text:TEXT" taps the view showing exactly that text (the first on
 * screen, else the first anywhere) as a finger does, so tabs, rows and dialog buttons answer, "back" presses
 * the back key, "type:ID=TEXT" types into a view, where TEXT "$captcha" is the captcha the stand-in drew for
 * this phone and "$sms" the SMS code it last sent to the text typed before, "wait:N" lets N seconds pass.
 * After the start and after each step it prints the front activity, a toast shown, and the view tree of the
 * window in front, and saves a PNG of it where the native graphics runtime loads. Not part of the normal test
 * run; see README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        phone.launch(SplashActivity.class);
        show(phone, 0, "start");
        String steps = System.getProperty("steps", "");
        int n = 0;
        String typed = "";
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            String[] kv = step.trim().split(":", 2);
            if (kv[0].equals("tap")) phone.tap(kv[1]);
            else if (kv[0].equals("text")) {
                View v = onScreen(phone.window(), kv[1]);
                phone.tap(Objects.requireNonNull(v != null ? v : Phone.findText(phone.window(), kv[1], true), "no \"" + kv[1] + "\" shown"));
            }
            else if (kv[0].equals("back")) phone.back();
            else if (kv[0].equals("type")) {
                String value = kv[1].substring(kv[1].indexOf('=') + 1), number = typed;
                Supplier<String> text = value.equals("$captcha") ? () -> StubServer.start().captchaText(JoAndroid.getDeviceId())
                        : value.equals("$sms") ? () -> StubServer.start().lastSmsCode(number) : () -> value;
                phone.waitUntil(() -> text.get() != null); // the stand-in draws and sends them while the app runs
                phone.type(kv[1].substring(0, kv[1].indexOf('=')), text.get());
                if (!value.startsWith("$")) typed = value;
            }
            else if (kv[0].equals("wait")) phone.wait(Integer.parseInt(kv[1]));
            else throw new IllegalArgumentException("unknown step " + step);
            show(phone, ++n, step.trim());
        }
    }

    /** The first view on screen showing exactly this text: not scrolled away, not on a pager's page beside the shown one. */
    private static View onScreen(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static int toasts;

    private static void show(Phone phone, int n, String step) throws Exception {
        System.out.println("=== after " + step + ": " + (phone.front() == null ? "(no activity: the app is closed)" : phone.front().getClass().getName()));
        if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        if (phone.front() == null) return;
        View root = phone.window();
        dump(root, "");
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("wellatix.screenshotDir", "target/screenshots"));
        dir.mkdirs();
        File f = new File(dir, "step-" + n + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + f.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
