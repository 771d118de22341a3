/*
 * Shows a full-width bottom-sheet picker with two sex options and sends the chosen label to other
 * screens. showDialog inflates and shows the dialog, binds the fields from the inflated view, and
 * applies the preselected value. setSelected records the choice in selectedSex and updates which
 * option looks selected. Save posts message 2001 with that label, while close cancels without
 * sending anything.
 */
package com.wellatix.ui.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.wellatix.R;

import droid.frame.activity.HandlerMgr;

import jo.android.findview.FindView;

public class MyInfoSexEditDialog {
    private TextView sex1;
    private TextView sex2;
    private View close;
    private Button save;

    public void showDialog(Activity activity, String s) {
        // 1、使用Dialog、设置style
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        // 2、设置布局
        View view = LayoutInflater.from(activity).inflate(R.layout.my_info_sex_choose_dialog, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Sets the width to the full screen width so the sheet spans the whole bottom edge.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        // 3、设置弹窗位置
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // 4、添加动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // 5、显示
        dialog.show();
        // Must run before setSelected and the listeners below, because they use sex1, sex2, close
        // and save, which this binding fills from the inflated view.
        FindView.bind(view, this);

        setSelected(s);

        sex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected("男");
            }
        });

        sex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected("女");
            }
        });

        close.setOnClickListener(new View.OnClickListener() {// 取消点击事件
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever selectedSex holds, so an unrecognized preselected value is passed
                // on unchanged if the user saves without tapping an option.
                HandlerMgr.sendMessage(2001, selectedSex);
                dialog.dismiss();
            }
        });

    }

    /**
     * The label last passed to setSelected; it is what save sends.
     */
    private String selectedSex;

    /**
     * Stores any value, but only 男 or 女 change the selected state; for other values both options
     * keep their previous state.
     */
    private void setSelected(String sex) {
        selectedSex = sex;
        if ("男".equals(sex)) {
            sex1.setSelected(true);
            sex2.setSelected(false);
        } else if ("女".equals(sex)) {
            sex1.setSelected(false);
            sex2.setSelected(true);
        }
    }
}
