/*
 * Lets the user pick a brand from a letter-indexed list, fetched from the server and cached in
 * AppData. For the callers listed in initView, a hot-brand row is added at the top, and a layout
 * listener then moves the side index bar down by that row's height. Taps are routed through
 * CarBrandAllAdapter.setOnItemClickEvent; when the series screen it starts with request 100
 * returns OK, this screen passes the result back to its own caller and closes.
 */
package com.wellatix.ui.car_select;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarBrandListModel;
import com.wellatix.ui.car_brand.BaseCarBrandIndexActivity;

import java.util.List;

import jo.android.findview.OnClick;

/**
 * 选择品牌
 */
public class CarSelectBrandActivity extends BaseCarBrandIndexActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.car_select_brand);

        AppHttp.brandList(new JoHttpCallback<ApiResponse<List<CarBrandListModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CarBrandListModel>> response) {
                final List<CarBrandListModel> list = response.data;
                AppData.setBrandListModel(list);
                initView(list);
            }
        });
        // Runs after each layout pass until it has made the adjustment once.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Leaves the listener in place until position 0 holds the hot-brand row.
                if (adapter != null && adapter.getItemViewType(0) != adapter.type_hot_brand) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = null;
                if (mRecyclerView.getLayoutManager() != null) {
                    layoutManager = mRecyclerView.getLayoutManager();
                    int headViewHeight = layoutManager.findViewByPosition(0).getHeight();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.indexBar).getLayoutParams();
                    // Example: a 300 px hot-brand row and a top margin of 40 px gives 340 px, so
                    // the index bar starts beside the brand rows rather than beside the grid.
                    params.topMargin += headViewHeight;
                    // Removed after the first adjustment so the margin is not added again on later
                    // layouts.
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void initView(List<CarBrandListModel> list) {
        super.initView(list);
        String from = getIntent().getStringExtra("from");
        // Only these callers get the hot-brand row; any other caller sees just the letter-indexed
        // list.
        if ("DealerFragment".equals(from)|| "CarBuyActivity".equals(from) || "CarSaleActivity".equals(from) || "CarComputeActivity".equals(from)) {
            adapter.setHomeModel(AppData.getHomeModel());
            adapter.notifyDataSetChanged();
        }
        adapter.setOnItemClickEvent(adapter);
    }

    @OnClick
    public void title_close() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 100 && resultCode == -1) {
            // Adds this screen's own intent extras, which include the brand name and id stored at
            // tap time, to the series screen's result before sending it to this screen's caller.
            intent.putExtras(getIntent().getExtras());
            setResult(-1, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
