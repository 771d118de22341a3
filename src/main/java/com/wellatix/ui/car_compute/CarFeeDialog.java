/*
 * Bottom-anchored dialog that lists the options for one fee category, built by CarFeeDialogAdapter
 * from the view type code. Picking a row sends its text and index through HandlerMgr, with the
 * view type as the message code, then closes. These codes match the 21 to 23 that
 * CarFeeInsuranceActivity.handleMessage reads.
 */
package com.wellatix.ui.car_compute;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.AppConst;

import droid.frame.activity.HandlerMgr;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;
import jo.android.util.DensityUtil;
import jo.android.view.JoRecyclerView;

/**
 * app - 计算器 - 选择费用
 */
public class CarFeeDialog extends JoDialog {

    private TextView mTitle;
    private JoRecyclerView mRecyclerView;

    public CarFeeDialog(final Activity activity) {
        super(activity);

        setContentView(R.layout.car_fee_dialog);
        // The height fills the content area below the status bar and title bar; for example a 1800
        // px content view, a 60 px status bar and a 120 px title give 1620 px.
        setHeightPx(activity.findViewById(android.R.id.content).getHeight() - DensityUtil.getStatusBarHeight()
                - (int) activity.getResources().getDimension(R.dimen.app_title_height));
        setBackgroundLight();
        setLayoutGravity(Gravity.BOTTOM);
    }

    @OnClick
    public void app_dialog_left() {
        super.dismiss();
    }

    @OnClick
    public void app_dialog_close() {
        super.dismiss();
    }

    public void show(String title, String selected, final int viewType) {

        mTitle.setText(title);

        CarFeeDialogAdapter adapter = new CarFeeDialogAdapter(viewType, selected);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                Bundle bundle = new Bundle();
                // The clicked object is the option string itself, e.g. "10万", and position is its
                // index in the option list.
                bundle.putString(AppConst.extra_fee_name, object.toString());
                bundle.putInt(AppConst.extra_fee_index, position);
                // The message code is viewType, so the receiver can tell which category the choice
                // belongs to.
                HandlerMgr.sendMessage(viewType, bundle);
                dismiss();
            }
        });

        super.show();
    }

}
