/*
 * Feedback screen whose submit action only checks that the text box is not empty, then shows a
 * toast saying either to enter content or that submission succeeded.
 */
package com.wellatix.ui.my;

import android.os.Bundle;
import android.widget.EditText;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;

import jo.android.findview.OnClick;
import jo.android.view.JoToast;

/**
 * Feedback
 *
 */
public class MyFeedbackActivity extends BaseWellatixActivity {
    private EditText mContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_feedback);
        setAppTitle("意见反馈", true);
    }

    @OnClick
    public void submit() {
        if (isEmpty(mContent.getText())) {
            JoToast.showShort("请输入反馈内容");
            return;
        }
        // No request is made here. The success toast is the only result, and the typed text stays
        // in the box.
        JoToast.showShort("提交成功");
    }
}
