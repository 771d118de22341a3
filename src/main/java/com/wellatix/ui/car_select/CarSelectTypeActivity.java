/*
 * A screen that loads the car types of one series and lets the user pick one. The series id
 * arrives as the car_series_id extra from CarSelectSeriesAdapter, and the chosen type goes back to
 * the caller through CarSelectTypeAdapter's setResult and finish.
 */
package com.wellatix.ui.car_select;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;

import java.util.List;

import jo.android.findview.OnClick;

public class CarSelectTypeActivity extends BaseWellatixActivity {

    private RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_select_type);
        // lineId is read before the request is sent; if the extra is missing, getStringExtra
        // yields null and that null is passed to carTypeList.
        lineId = getIntent().getStringExtra("car_series_id");
        AppHttp.carTypeList(new JoHttpCallback<ApiResponse<List<CarModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CarModel>> response) {
                CarSelectTypeAdapter adapter = new CarSelectTypeAdapter();
                adapter.setData(response.data);
                mRecyclerView.setAdapter(adapter);
            }
        }, lineId);
    }

    private String lineId;

    @OnClick
    public void car_select_type_close() {
        // This finishes without setting a result, so the caller receives RESULT_CANCELED.
        super.finish();
    }

}
