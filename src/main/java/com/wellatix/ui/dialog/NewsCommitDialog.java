/*
 * Bottom-aligned dialog that shows the news_commit_dialog layout and adds no behaviour of its own.
 */
package com.wellatix.ui.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.wellatix.R;

import jo.android.dialog.JoDialog;

public class NewsCommitDialog extends JoDialog {

    public NewsCommitDialog(Activity context) {
        super(context);
        setContentView(R.layout.news_commit_dialog);
        setLayoutGravity(Gravity.BOTTOM);
    }

}
