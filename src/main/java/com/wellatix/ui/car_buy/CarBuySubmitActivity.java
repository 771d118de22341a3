/*
 * Confirmation screen shown after a financed purchase request; its one action returns the user to
 * the first tab of the main screen and closes this screen.
 */
package com.wellatix.ui.car_buy;

import android.os.Bundle;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.ui.main.MainActivity;

import droid.frame.activity.HandlerMgr;

import jo.android.findview.OnClick;

public class CarBuySubmitActivity extends BaseWellatixActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_buy_submit);
        setAppTitle("金融购车", true);
    }

    @OnClick
    public void on_car_buy_back_home() {
        HandlerMgr.sendFinishMessage(MainActivity.class, false);
        MainActivity.selectTab(0, null);
        finish();
    }

}
