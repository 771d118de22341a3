/*
 * Shown after a successful inquiry: it loads cars recommended for the series id it was given and
 * lists them with AskPriceAdapter. Closing the screen tells MainActivity to finish, selects tab 1,
 * and then finishes this screen.
 */
package com.wellatix.ui.ask_price;

import android.os.Bundle;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;
import com.wellatix.ui.main.MainActivity;

import droid.frame.activity.HandlerMgr;

import java.util.List;

import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;

public class AskPriceResultActivity extends BaseWellatixActivity {

    private JoRecyclerView mRecyclerView;
    private String lineId;
    private AskPriceAdapter askPriceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ask_price_result);
        setAppTitle("询底价", true);
        // The "car_series_id" extra is the server-supplied lineId put into the bundle by
        // AskPriceActivity after submitting.
        lineId = getIntent().getStringExtra("car_series_id");
        AppHttp.carSeriesRecommend(new JoHttpCallback<ApiResponse<List<CarModel>>>() {

            @Override
            public void onSuccess(ApiResponse<List<CarModel>> response) {
                askPriceAdapter = new AskPriceAdapter();
                askPriceAdapter.setData(response.data);
                mRecyclerView.setAdapter(askPriceAdapter);
            }
        }, lineId);
    }

    @OnClick
    public void ask_price_close() {
        // The MainActivity finish message and the tab switch are both issued before this screen
        // finishes.
        HandlerMgr.sendFinishMessage(MainActivity.class, false);
        MainActivity.selectTab(1,null);
        finish();
    }
}
