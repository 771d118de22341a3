/*
 * Adapter for the new-car calendar list. View type 0 gets a row with the car picture, series name,
 * starting price, launch label and an ask-price button. Any other type is built by the base
 * adapter.
 */
package com.wellatix.ui.car_calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarModel;

import jo.android.base.BaseRecyclerViewHolder;

public class CarCalendarAdapter extends BaseWellatixAdapter<CarModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            return new BaseRecyclerViewHolder(R.layout.car_calendar_item, parent) {

                private ImageView image;
                private TextView name;
                private View askPrice;
                private TextView price;
                private TextView date;

                @Override
                public void onBindData(int position) {
                    CarModel carModel = getItem(position);

                    loadImage(image, carModel.pic, R.mipmap.car_pic_no);

                    name.setText(carModel.lineName);
                    // The price is shown in units of 万 with 起 added, so a showPrice of 12.5
                    // becomes "12.5万起".
                    price.setText(carModel.showPrice + "万起");
                    date.setText(carModel.marketTime + "上市");

                    // The tag puts this row's car on the button that askPriceClickListener
                    // receives. It is set again on each bind because view holders are reused for
                    // other rows.
                    askPrice.setTag(carModel);
                    askPrice.setOnClickListener(askPriceClickListener);
                }
            };
        }

        return super.onCreateViewHolder(parent, viewType);
    }

}
