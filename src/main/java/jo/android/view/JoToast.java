/*
 * Shows short or long toasts through the application context from BaseApp, so callers need no
 * context of their own.
 */
package jo.android.view;

import android.widget.Toast;

import jo.android.base.BaseApp;

public class JoToast {
    // LENGTH_SHORT、LENGTH_LONG
    public static void showShort(CharSequence text) {
        Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
