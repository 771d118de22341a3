/*
 * Lists recommended car series, with one row type per car showing its picture, series name, price
 * and an ask-price control. The control carries its CarModel as a tag for the shared click
 * listener. Any other view type, such as the footer, is built by the base adapter.
 */
package com.wellatix.ui.ask_price;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarModel;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class AskPriceAdapter extends BaseWellatixAdapter<CarModel> {

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public BaseRecyclerViewAdapter setData(List<CarModel> data) {
        // The dealer footer is added only for a non-empty list hosted by AskPriceActivity;
        // AskPriceResultActivity also uses this adapter but gets no footer.
        if ((data != null && !data.isEmpty()) && context instanceof AskPriceActivity) {
            setFooterView(R.layout.ask_price_dealer_item_footer);
        }
        return super.setData(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // View type 0 is the car row; every other type falls through to the base class.
                return new BaseRecyclerViewHolder(R.layout.ask_price_submit_item, parent) {

                    private ImageView pic;
                    private TextView name, price;
                    private View askPrice;

                    @Override
                    public void onBindData(int position) {
                        CarModel carModel = getItem(position);
                        loadImage(pic, carModel.pic, R.mipmap.car_pic_no);
                        name.setText(carModel.lineName);
                        // showPrice is displayed with "万" appended, so a value of 12.5 reads
                        // "12.5万".
                        price.setText(carModel.showPrice + "万");
                        // The tag lets the shared askPriceClickListener find which car's control
                        // was tapped.
                        askPrice.setTag(carModel);
                        askPrice.setOnClickListener(askPriceClickListener);
                    }
                };
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
