/*
 * Base recycler adapter that adds Glide image helpers and a shared click listener that opens the
 * ask-price screen. The listener reads its data from the clicked view's tags. The main tag holds a
 * DealerModel or a CarModel, view_tag_1 optionally holds a dealer for the car case, and view_tag_2
 * optionally holds a car type id. A row must set these tags before it is clicked.
 */
package com.wellatix.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.model.CarModel;
import com.wellatix.model.DealerModel;
import com.wellatix.ui.ask_price.AskPriceActivity;

import jo.android.base.BaseRecyclerViewAdapter;

public class BaseWellatixAdapter<T> extends BaseRecyclerViewAdapter<T> {

    protected View.OnClickListener askPriceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The main tag must be a DealerModel, a CarModel or null; any other type fails the
            // CarModel cast in the else branch.
            if (v.getTag() instanceof DealerModel) {
                DealerModel dealer = (DealerModel) v.getTag();
                bundle.putString("dealer_id", dealer.dealerId);
                bundle.putSerializable("dealer", dealer);
            } else {
                bundle.putSerializable("car", (CarModel) v.getTag());
                if (v.getTag(R.id.view_tag_1) != null) {
                    bundle.putSerializable("dealer", (DealerModel) v.getTag(R.id.view_tag_1));
                }
            }
            if (v.getTag(R.id.view_tag_2) != null) {
                // toString accepts a tag of any type; for example, an Integer 12 is sent as "12".
                bundle.putString("car_type_id", v.getTag(R.id.view_tag_2).toString());
            }
            Intent intent = new Intent();
            intent.setClass(context, AskPriceActivity.class);
            // CLEAR_TOP returns to an ask-price instance already in the task instead of stacking a
            // new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    };

    @Deprecated
    public void loadImage(ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(ImageView imageView, String url, int error) {
        Glide.with(context).load(url).placeholder(error).into(imageView);
    }
}
