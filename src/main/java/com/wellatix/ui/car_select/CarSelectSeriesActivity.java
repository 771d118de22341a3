/*
 * Lists the series of one brand, chosen by the car_brand_id extra, and passes a result from an
 * activity it started back to its own caller. The adapter is built only when the request succeeds,
 * so the list stays empty after a failure.
 */
package com.wellatix.ui.car_select;

import android.content.Intent;
import android.os.Bundle;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;

import java.util.List;

import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;

public class CarSelectSeriesActivity extends BaseWellatixActivity {

    private JoRecyclerView mRecyclerView;

    private String brandId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_select_series);
        brandId = getIntent().getStringExtra("car_brand_id");
        AppHttp.seriesList(new JoHttpCallback<ApiResponse<List<CarModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CarModel>> data) {
                CarSelectSeriesAdapter adapter = new CarSelectSeriesAdapter();
                adapter.setData(data.data);
                mRecyclerView.setAdapter(adapter);
            }
        }, brandId);
    }

    /**
     * Closes the screen without setting a result.
     */
    @OnClick
    public void car_select_series_close() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 100 with RESULT_OK, this screen's own extras, such as car_brand_id, are
        // copied into the returned intent, so the caller gets both the child's result and the
        // brand. Then this screen finishes.
        if (requestCode == 100&&resultCode==RESULT_OK){
            data.putExtras(getIntent().getExtras());
            setResult(RESULT_OK,data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
