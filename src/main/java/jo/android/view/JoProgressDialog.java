/*
 * Builds a progress dialog on JoDialog, setting its layout, centered position and light background
 * in the constructor, so an instance can be shown as soon as it is created.
 */
package jo.android.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.wellatix.jo_library.R;

import jo.android.dialog.JoDialog;

public class JoProgressDialog extends JoDialog {
    private TextView messageText;

    public JoProgressDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.jo_progress_dialog);
        setLayoutGravity(Gravity.CENTER);
        setBackgroundLight();
    }

    public void show(String message) {
        super.show();
    }
}
