package com.wellatix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatix.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command: runs the app as a phone does (WellatixApp, then the launcher SplashActivity) against
 * the server stand-in on this machine, then performs the steps of the system property "steps", separated by
 * ";": "tap:ID" taps a view by its id name, "type:ID=TEXT" types into one, "wait:N" lets N seconds pass.
 * After the start and after each step it prints the front activity and the view tree of the window in front,
 * and saves a PNG of it where the native graphics runtime loads. Not part of the normal test run; see README.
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
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            String[] kv = step.trim().split(":", 2);
            if (kv[0].equals("tap")) phone.tap(kv[1]);
            else if (kv[0].equals("type")) phone.type(kv[1].substring(0, kv[1].indexOf('=')), kv[1].substring(kv[1].indexOf('=') + 1));
            else if (kv[0].equals("wait")) phone.wait(Integer.parseInt(kv[1]));
            else throw new IllegalArgumentException("unknown step " + step);
            show(phone, ++n, step.trim());
        }
    }

    private static void show(Phone phone, int n, String step) throws Exception {
        System.out.println("=== after " + step + ": " + (phone.front() == null ? "(no activity: the app is closed)" : phone.front().getClass().getName()));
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
