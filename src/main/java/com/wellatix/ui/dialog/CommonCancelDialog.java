/*
 * A confirm dialog for deleting a history entry. The constructor sets the title text, fixes the
 * two button labels and stores the entry's type, id and list position with the event bus. The left
 * button posts a delete event chosen by type and then dismisses; the right button only dismisses.
 */
package com.wellatix.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.content.AndroidBus;
import com.wellatix.app.network.event.DeleteArticleHistoryEvent;
import com.wellatix.app.network.event.DeleteCarHistoryEvent;
import com.wellatix.app.network.event.DeleteHistoryEvent;
import com.wellatix.model.NewsModel;

import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;

public class CommonCancelDialog extends JoDialog {

    private TextView mLeftButton;
    private TextView mRightButton;
    private TextView mTitle;
    /**
     * These three start at 0, and the constructor replaces them with its arguments.
     */
    private Integer type=0;
    private Integer id=0;
    private Integer position=0;
    private AndroidBus mBus;

    public CommonCancelDialog(Activity context, AndroidBus bus, String text, Integer type, Integer id,Integer position) {
        super(context);
        setContentView(R.layout.app_confirm_dialog);
        setLayoutGravity(Gravity.CENTER);
        mTitle.setText(text);
        mLeftButton.setText("确定");
        mRightButton.setText("取消");
        this.type=type;
        this.id=id;
        this.position=position;
        mBus=bus;
    }

    public void show(NewsModel newsModel) {
        super.show();
    }

    @OnClick(id= R.id.dialog_left_button)
    public void gotoLogin() {
        // Type 1 posts DeleteArticleHistoryEvent, type 2 posts DeleteCarHistoryEvent, and any
        // other value posts DeleteHistoryEvent. Each event carries the same type, id and position.
        // The comparisons unbox type, so a null type throws NullPointerException.
        if(type==1){
            mBus.post(new DeleteArticleHistoryEvent(type,id,position));
        }else if(type==2){
            mBus.post(new DeleteCarHistoryEvent(type,id,position));
        }else {
            mBus.post(new DeleteHistoryEvent(type,id,position));
        }
        dismiss();
    }

    @OnClick(id= R.id.dialog_right_button)
    public void close() {
        dismiss();
    }
}
