/*
 * Asks the user to log in by wrapping a JoDialog rather than extending one. Each show() call sets
 * the confirm layout, wires the two buttons by hand to gotoLogin and close, centres the dialog and
 * shows it. gotoLogin opens LoginActivity from the stored activity and then dismisses.
 */
package com.wellatix.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.wellatix.R;
import com.wellatix.ui.my.LoginActivity;

import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;

public class LoginConfirmDialog {

    private Activity context;
    private JoDialog dialog;

    public LoginConfirmDialog(Activity context) {
        dialog = new JoDialog(context);
        this.context = context;
    }

    public void show() {
        dialog.setContentView(R.layout.app_confirm_dialog);
        // The listeners are attached directly on the wrapped dialog's views, so the buttons call
        // the two methods below.
        dialog.findViewById(R.id.dialog_left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLogin();
            }
        });
        dialog.findViewById(R.id.dialog_right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        dialog.setLayoutGravity(Gravity.CENTER);
        dialog.show();
    }

    @OnClick(id = R.id.dialog_left_button)
    public void gotoLogin() {
        // The activity is started before the dismiss, so the dialog is closed as the login screen
        // opens.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);

        dialog.dismiss();
    }

    @OnClick(id = R.id.dialog_right_button)
    public void close() {
        dialog.dismiss();
    }
}
