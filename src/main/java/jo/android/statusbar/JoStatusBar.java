package jo.android.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class JoStatusBar {

    /**
     * full true lays the content out under a transparent status bar; false gives the status bar
     * its own strip again above the content.
     */
    public static void setFullScreen(Activity activity, boolean full) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (full) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | layoutFlags);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~layoutFlags);
        }
    }
}
