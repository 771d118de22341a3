/*
 * Shows a bottom sheet with the brand list and a letter index bar, reached by scrolling. Once the
 * brand list arrives, it builds a CarBrandAllAdapter with the cached HomeModel (so a hot-brand row
 * may head the list) and gets the sorted group letters from setData2. Tapping a letter scrolls to
 * the first brand of that group, and tapping a brand is routed by the adapter's
 * setOnItemClickEvent.
 */
package com.wellatix.ui.car_select;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarBrandListModel;
import com.wellatix.model.HomeModel;

import java.util.List;

import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;
import jo.android.util.DensityUtil;
import jo.android.view.JoIndexBar;

public class CarSelectBrandDialog extends JoDialog {

    private JoIndexBar mIndexBar;
    private TextView mIndexChar;
    private RecyclerView mRecyclerView;
    private CarBrandAllAdapter adapter;

    public CarSelectBrandDialog(final Activity activity) {
        super(activity);
        setContentView(R.layout.car_select_brand_dialog);
        // Height is the activity's content height less the status bar and title bar, e.g. 2000 −
        // 60 − 120 = 1820 px; this needs the content view to be laid out already, since
        // getHeight() is 0 before layout.
        setHeightPx(activity.findViewById(android.R.id.content).getHeight() - DensityUtil.getStatusBarHeight() - (int) activity.getResources().getDimension(R.dimen.app_title_height));
        setBackgroundLight();
        setLayoutGravity(Gravity.BOTTOM);
        AppHttp.brandList(new JoHttpCallback<ApiResponse<List<CarBrandListModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CarBrandListModel>> response) {
                // The adapter exists only after the reply arrives; until then the list and index
                // bar are empty.
                adapter = new CarBrandAllAdapter();
                HomeModel home = AppData.getHomeModel();
                adapter.setHomeModel(home);
                List<String> list = adapter.setData2(response.data);
                // "#" is put first, matching the top of the list where the hot-brand row sits.
                list.add(0, "#");
                mIndexBar.setTextArray(list.toArray(new CharSequence[0]));
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickEvent(adapter);
                mIndexBar.setOnIndexLetterChangedListener(new JoIndexBar.OnIndexLetterChangedListener() {

                    @Override
                    public void onTouched(boolean isTouched) {
                        if (!isTouched) {
                            mIndexChar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLetterChanged(CharSequence letter, int position, float y) {
                        mIndexChar.setVisibility(View.VISIBLE);
                        mIndexChar.setText(letter);
                        mIndexBar.setSelectChar(letter);
                        // A letter with no matching brand, such as the added "#" unless a group
                        // uses it, returns -1 and the list stays where it is.
                        int targetPosition = adapter.getPosition(letter);
                        if (targetPosition != -1) {
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(targetPosition, 20);
                        }
                    }
                });
            }
        });
    }

    @OnClick
    public void app_dialog_left() {
        super.dismiss();
    }

    @OnClick
    public void app_title_close() {
        super.dismiss();
    }
}
