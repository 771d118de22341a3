/*
 * Lists the car types of a series under year headers and handles a tap according to the host. On a
 * compare screen it adds the type to the static CarCompareActivity.list unless it is already
 * there, sends finish messages to the type, series and brand dialogs, and refreshes the host. On
 * CarTypeActivity it finishes the type dialog and passes the model to updateTypeInfo. Otherwise it
 * returns the model as the activity result and finishes. Rows whose type is already in the compare
 * list show a tag.
 */
package com.wellatix.ui.car_select;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.model.CarCompareModel;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_compare.CarCompareActivity;
import com.wellatix.ui.car_compare.CarCompareDetailsActivity;
import com.wellatix.ui.car_series.CarTypeActivity;

import droid.frame.activity.HandlerMgr;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;
import jo.android.view.JoToast;

public class CarSelectTypeAdapter extends BaseRecyclerViewAdapter<CarModel> {

    @Override
    public BaseRecyclerViewAdapter setData(List<CarModel> list) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                CarModel model = (CarModel) item;
                if (context instanceof CarCompareActivity || context instanceof CarCompareDetailsActivity) {
                    // Only productId and productName are copied, and membership is tested with
                    // contains, so duplicate detection rests on CarCompareModel's equals.
                    CarCompareModel carCompareModel = new CarCompareModel();
                    carCompareModel.productId = model.productId;
                    carCompareModel.productName = model.productName;
                    if (!CarCompareActivity.list.contains(carCompareModel)) {
                        // The three dialogs are told to finish before the add, so the whole
                        // selection chain closes, whether it started at the brand, series or type
                        // step.
                        HandlerMgr.sendFinishMessage(CarSelectTypeDialog.class, true);
                        HandlerMgr.sendFinishMessage(CarSelectSeriesDialog.class, true);
                        HandlerMgr.sendFinishMessage(CarSelectBrandDialog.class, true);
                        CarCompareActivity.add(carCompareModel);
                        if (context instanceof CarCompareActivity)
                            ((CarCompareActivity) context).notifyDataSetChanged();
                        if (context instanceof CarCompareDetailsActivity)
                            ((CarCompareDetailsActivity) context).notifyDataSetChanged();
                    } else
                        JoToast.showShort("已加入");
                } else if (context instanceof CarTypeActivity) {
                    HandlerMgr.sendFinishMessage(CarSelectTypeDialog.class, true);
                    ((CarTypeActivity) context).updateTypeInfo(model);
                } else {
                    // This is the fallback for a host started for a result, such as
                    // CarSelectTypeActivity opened with request code 100. The whole model goes in
                    // as "car", with name and price also added as separate extras.
                    Intent intent = new Intent();
                    intent.putExtra("car", model);
                    intent.putExtra("car_type_name", model.productName);
                    intent.putExtra("car_price", model.showPrice);
                    context.setResult(Activity.RESULT_OK, intent);
                    context.finish();
                }
            }
        });
        return super.setData(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new BaseRecyclerViewHolder(R.layout.car_select_type_item, parent) {

                private TextView year;
                private TextView name;
                private TextView showPrice;
                private View compareTag;

                @Override
                public void onBindData(int position) {
                    CarModel model = (CarModel) CarSelectTypeAdapter.this.getItem(position);
                    // Year header rule: show it on row 0, and on any row whose year differs from
                    // the previous row's; a null previous year keeps it hidden. Example: years
                    // 2020, 2020, 2021 show headers on rows 0 and 2.
                    year.setVisibility(View.GONE);
                    if (position == 0) {
                        year.setVisibility(View.VISIBLE);
                    } else {
                        CarModel preModel = (CarModel) CarSelectTypeAdapter.this.getItem(position - 1);
                        if (preModel.year != null && !preModel.year.equals(model.year)) {
                            year.setVisibility(View.VISIBLE);
                        }
                    }

                    // A throwaway compare model is built the same way as in the tap handler, so
                    // the tag shows exactly when a tap would report the type as already added.
                    CarCompareModel compareModel = new CarCompareModel();
                    compareModel.productId = model.productId;
                    compareModel.productName = model.productName;
                    if (CarCompareActivity.list.contains(compareModel)) {
                        compareTag.setVisibility(View.VISIBLE);
                    } else {
                        compareTag.setVisibility(View.GONE);
                    }

                    year.setText(model.year);
                    name.setText(model.productName);
                    showPrice.setText("指导价: " + model.showPrice + "万");
                }
            };
        // Any view type other than 0 falls back to the base adapter's holder.
        return super.onCreateViewHolder(parent, viewType);
    }
}
