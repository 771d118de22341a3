/*
 * A bottom-anchored dialog that fetches the series list for the given id and shows it through a
 * CarSelectSeriesAdapter. The constructor sizes the dialog and binds its layout. show(id) then
 * displays the dialog first and loads data afterwards, so the list fills in only when the request
 * succeeds.
 */
package com.wellatix.ui.car_select;

import android.app.Activity;
import android.view.Gravity;

import com.wellatix.R;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.dialog.JoDialog;
import jo.android.findview.FindView;
import jo.android.findview.OnClick;
import jo.android.util.DensityUtil;
import jo.android.view.JoRecyclerView;

public class CarSelectSeriesDialog extends JoDialog {

    private Activity context;

    public CarSelectSeriesDialog(Activity context) {
        super(context);
        this.context = context;
        setContentView(R.layout.car_select_series_dialog);
        setBackgroundLight();
        setLayoutGravity(Gravity.BOTTOM);
        // Height is the content view height minus the status bar and the app title dimension, e.g.
        // 1920 − 72 − 144 = 1704 px. It is read in the constructor, so the activity must already
        // be laid out, or getHeight returns 0.
        setHeightPx(context.findViewById(android.R.id.content).getHeight()-DensityUtil.getStatusBarHeight()
                - ((int)context.getResources().getDimension(R.dimen.app_title_height)));
        FindView.bind(getCustomView(), R.layout.car_select_series_dialog, this);
    }

    private JoRecyclerView mRecyclerView;

    public void show(String id) {
        // The dialog is visible before any data arrives, and the adapter is created only inside
        // onSuccess, so nothing here sets an adapter when the request fails.
        super.show();
        AppHttp.seriesList(new JoHttpCallback<ApiResponse<List<CarModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CarModel>> response) {
                CarSelectSeriesAdapter adapter = new CarSelectSeriesAdapter();
                adapter.setData(response.data);
                mRecyclerView.setAdapter(adapter);

                String from = context.getIntent().getStringExtra("from");
                if ("CarBuyActivity".equals(from)) {
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object item) {

                        }
                    });
                }
            }
        }, id);
    }

    @OnClick
    public void app_dialog_left() {
        // Both click handlers do nothing but dismiss the dialog.
        super.dismiss();
    }


    @OnClick
    public void app_title_close() {
        super.dismiss();
    }
}
