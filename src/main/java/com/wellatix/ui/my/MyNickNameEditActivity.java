/*
 * Edits the nickname and returns it to the caller as a result. The button rejects names shorter
 * than 4 characters with an inline error. Otherwise it returns RESULT_OK with the name under
 * "user_nick_name" and finishes.
 */
package com.wellatix.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;

import jo.android.findview.OnClick;

public class MyNickNameEditActivity extends BaseWellatixActivity {

    private EditText mNickNameEdit;
    private TextView mErrorTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_nickname_edit);
        setAppTitle("修改昵称", true, false);

        mErrorTip.setVisibility(View.GONE);
    }

    @OnClick
    public void my_edit_button() {
        String nickName = mNickNameEdit.getText().toString();
        // Length counts UTF-16 chars, so a name such as "abc" (3) is rejected while "abcd" (4)
        // passes; there is no upper limit here.
        if (nickName.length() < 4) {
            mErrorTip.setVisibility(View.VISIBLE);
            mErrorTip.setText("请按要求填写昵称");
            return;
        }

        Intent i = new Intent();
        i.putExtra("user_nick_name", nickName);
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
