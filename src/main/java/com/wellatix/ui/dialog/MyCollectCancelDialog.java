/*
 * Confirms removing a news item from the user's collection. show(NewsModel) records the item to
 * remove. The left button calls AppHttp.newsCollect with that item and 2: on success it shows a
 * toast, tells the hosting MyCollectActivity to remove the item, and dismisses; on failure it runs
 * the default failure handling and then dismisses.
 */
package com.wellatix.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.NewsModel;
import com.wellatix.ui.my.MyCollectActivity;

import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;
import jo.android.view.JoToast;

public class MyCollectCancelDialog extends JoDialog {

    private TextView mLeftButton;
    private TextView mRightButton;
    private TextView mTitle;
    /**
     * Stays null until show(NewsModel) runs, so the dialog must be opened through that overload
     * before the left button is used.
     */
    private NewsModel newsModel=null;

    public MyCollectCancelDialog(Activity context) {
        super(context);
        setContentView(R.layout.app_confirm_dialog);
        setLayoutGravity(Gravity.CENTER);
        mTitle.setText("取消收藏?");
        mLeftButton.setText("确定");
        mRightButton.setText("取消");
    }

    public void show(NewsModel newsModel) {
        super.show();
        this.newsModel=newsModel;
    }

    @OnClick(id= R.id.dialog_left_button)
    public void gotoLogin() {
        AppHttp.newsCollect(new JoHttpCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> response) {
                JoToast.showShort("取消成功");
                ((MyCollectActivity)context).delete(newsModel);
                dismiss();
            }

            @Override
            public void onFailed(ApiResponse<Object> response) {
                super.onFailed(response);
                dismiss();

            }
        }, newsModel,2);
    }

    @OnClick(id= R.id.dialog_right_button)
    public void close() {
        dismiss();
    }
}
