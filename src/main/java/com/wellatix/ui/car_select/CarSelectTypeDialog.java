/*
 * A bottom-anchored dialog that shows the car types of one series; CarSelectSeriesAdapter opens it
 * on compare screens. show(id) sets the title, loads the types with carTypeList and installs a
 * CarSelectTypeAdapter. That adapter's tap handler sends a finish message for this dialog class.
 */
package com.wellatix.ui.car_select;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;

import java.util.List;

import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;
import jo.android.util.DensityUtil;

public class CarSelectTypeDialog extends JoDialog {

    public CarSelectTypeDialog(Activity context) {
        super(context);
        setContentView(R.layout.car_select_type_dialog);
        // Sized the same way as CarSelectSeriesDialog: content height minus status bar minus app
        // title height, read at construction.
        setHeightPx(context.findViewById(android.R.id.content).getHeight()-DensityUtil.getStatusBarHeight()
                - ((int)context.getResources().getDimension(R.dimen.app_title_height)));
        setBackgroundLight();
        setLayoutGravity(Gravity.BOTTOM);
    }

    private String lineId;
    private TextView mTitle;

    public void show(String id) {
        super.show();
        // The title is set on every show and before the request, so it is visible while the list
        // loads.
        mTitle.setText("选车型");
        AppHttp.carTypeList(new JoHttpCallback<ApiResponse<List<CarModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CarModel>> response) {
                CarSelectTypeAdapter adapter = new CarSelectTypeAdapter();
                adapter.setData(response.data);
                mRecyclerView.setAdapter(adapter);
            }
        }, id);
    }

    private RecyclerView mRecyclerView;

    @OnClick
    public void app_dialog_left() {
        // Both click handlers do nothing but dismiss the dialog.
        super.dismiss();
    }

    @OnClick
    public void app_dialog_close() {
        super.dismiss();
    }
}
