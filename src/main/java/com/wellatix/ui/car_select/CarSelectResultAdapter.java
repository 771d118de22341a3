/*
 * Fills result rows for CarModel product lines with the line name, its price text and a picture
 * loaded by Glide.
 */
package com.wellatix.ui.car_select;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.model.CarModel;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class CarSelectResultAdapter extends BaseRecyclerViewAdapter<CarModel> {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only view type 0 gets the result row layout; any other type falls back to the holders of
        // the base adapter.
        if (viewType == 0)
            return new BaseRecyclerViewHolder(R.layout.car_select_result_item, parent) {

                private TextView name;
                private TextView price;
                private ImageView image;

                @Override
                public void onBindData(int position) {
                    CarModel carModel = getItem(position);
                    name.setText(carModel.lineName);
                    price.setText(carModel.showPrice);

                    // The placeholder image shows while the picture for this row is loading.
                    Glide.with(context).load(carModel.pic)
                            .placeholder(R.mipmap.car_pic_no)
                            .into(image);
                }
            };
        return super.onCreateViewHolder(parent, viewType);
    }
}
