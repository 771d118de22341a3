/*
 * Lists the cars a user follows, each row showing a series image, name and price, and opens the
 * series screen for a tapped car.
 */
package com.wellatix.ui.my;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.wellatix.ui.main.MainActivity;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class MyCarFollowAdapter extends BaseWellatixAdapter<CarModel> {

    @Override
    public BaseRecyclerViewAdapter setData(List<CarModel> datas) {
        // The click listener is set again on every setData call before the data is handed on. A
        // tap passes the car and its lineId under "car_series_id" and starts the series screen
        // through the context, which must be a MainActivity or the cast fails.
        setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                CarModel model =(CarModel) data;
                Bundle b = new Bundle();
                b.putSerializable("car", model);
                b.putSerializable("car_series_id", model.lineId);
                ((MainActivity) MyCarFollowAdapter.this.context). startActivity(CarSeriesActivity.class, b);
            }
        });
        return super.setData(datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets the follow row; any other type falls back to the parent adapter's
        // holder.
        if (viewType == 0) {
            return new BaseRecyclerViewHolder(R.layout.my_car_follow_item, parent) {
                private ImageView image;
                private TextView name;
                private TextView price;

                @Override
                public void onBindData(int position) {
                    CarModel model = MyCarFollowAdapter.this.getItem(position);
                    // car_pic_no is the fallback image passed with the picture address.
                    MyCarFollowAdapter.this.loadImage(image, model.pic, R.mipmap.car_pic_no); //车系图
                    name.setText(model.lineName);
                    price.setText(model.showPrice);
                }
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
