/*
 * Lists car series grouped under firm headers and sends a tapped series on according to how the
 * host screen was opened. setData stores the list and installs one click listener that reads the
 * host's "from" extra. From the buy flow it opens CarSelectTypeActivity for a result with the
 * series id. From the dealer flow it sends a finish message for MainActivity and opens
 * DealerFragment with the model. On a compare screen it also opens CarSelectTypeDialog for the
 * series. Each row shows its firm header only where the firm changes from the previous row.
 */
package com.wellatix.ui.car_select;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_compare.CarCompareActivity;
import com.wellatix.ui.car_compare.CarCompareDetailsActivity;
import com.wellatix.ui.dealer.DealerFragment;
import com.wellatix.ui.main.MainActivity;

import droid.frame.activity.HandlerMgr;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;
import jo.android.base.JoFragmentActivity;

public class CarSelectSeriesAdapter extends BaseRecyclerViewAdapter<CarModel> {

    @Override
    public CarSelectSeriesAdapter setData(List<CarModel> list) {
        // The list is stored before the listener is attached, and the listener casts each clicked
        // item back to CarModel.
        super.setData(list);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                CarModel model = (CarModel) item;

                String from = context.getIntent().getStringExtra("from");
                //买车
                if ("CarBuyActivity".equals(from)) {
                    String carId = model.lineId;
                    Bundle _param = new Bundle();
                    _param.putString("car_series_id", carId);
                    BaseWellatixActivity  _activity = ((BaseWellatixActivity) context);
                    // Series name and picture go onto this screen's own intent rather than the
                    // bundle, so they stay readable here after the type screen returns.
                    context.getIntent().putExtra("car_series_name", model.lineName);
                    context.getIntent().putExtra("car_pic", model.pic);
                   // Request code 100: CarSelectTypeAdapter answers this with RESULT_OK and an
                   // intent holding the chosen model, its product name and its price.
                   _activity.startActivityForResult(CarSelectTypeActivity.class, 100, _param);
                }
                //经销商
                else if ("DealerFragment".equals(from)) {
                    HandlerMgr.sendFinishMessage(MainActivity.class, false);
                    Bundle _param = new Bundle();
                    _param.putSerializable("car", model);
                    _param.putString("car_series_id", model.lineId);
                    JoFragmentActivity.start(context, DealerFragment.class, _param);
                }

                //车型对比
                if (context instanceof CarCompareActivity || context instanceof CarCompareDetailsActivity) {
                    new CarSelectTypeDialog(context).show(model.lineId);
                }

            }

        });
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new BaseRecyclerViewHolder(R.layout.car_select_series_item, parent) {
                private TextView group;
                private TextView name;
                private TextView showPrice;

                @Override
                public void onBindData(int position) {
                    CarModel model = (CarModel) CarSelectSeriesAdapter.this.getItem(position);
                    // The header is reset to hidden first because holders are reused, and a
                    // recycled row that showed a header must not keep it. Example: firms A, A, B
                    // show headers on rows 0 and 2 only.
                    group.setVisibility(View.GONE);
                    if (position == 0) {
                        group.setVisibility(View.VISIBLE);
                    } else {
                        CarModel preModel = (CarModel) CarSelectSeriesAdapter.this.getItem(position - 1);
                        if (!preModel.firmName.equals(model.firmName)) {
                            group.setVisibility(View.VISIBLE);
                        }
                    }
                    group.setText(model.firmName);
                    name.setText(model.lineName);
                    showPrice.setText(model.showPrice + "万");
                }
            };
        // Any view type other than 0 falls back to the base adapter's holder.
        return super.onCreateViewHolder(parent, viewType);
    }
}
