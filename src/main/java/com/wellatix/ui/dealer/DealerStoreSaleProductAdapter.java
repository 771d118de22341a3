/*
 * RecyclerView adapter for the car products in a dealer sale. View type 0 inflates
 * dealer_store_sale_car_item, shows the product name and three prices, and gives every row's
 * ask-price view the same askPriceClickListener. Other view types go to the base adapter.
 */
package com.wellatix.ui.dealer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.DealerStoreSaleDetailModel;

import jo.android.base.BaseRecyclerViewHolder;

public class DealerStoreSaleProductAdapter extends BaseWellatixAdapter<DealerStoreSaleDetailModel.ProductModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BaseRecyclerViewHolder(R.layout.dealer_store_sale_car_item, parent) {

                private TextView title;
                private TextView downPrice;
                private TextView showPrice;
                private TextView guildPrice;
                private View askPrice;

                @Override
                public void onBindData(int position) {
                    DealerStoreSaleDetailModel.ProductModel item = getItem(position);

                    title.setText(item.productName);
                    // Each price is joined with the 万 suffix as it is; a price of 12.5 shows as
                    // "12.5万".
                    downPrice.setText(item.privilege + "万");
                    showPrice.setText(item.price + "万");
                    guildPrice.setText(item.guidePrice + "万");

                    // The plain tag holds the hosting activity's "dealer" serializable extra, and
                    // the view_tag_2 keyed tag holds this row's productId. Because one listener
                    // instance is shared by every row, these tags are the only per-row data on the
                    // clicked view.
                    askPrice.setTag(context.getIntent().getSerializableExtra("dealer"));
                    askPrice.setTag(R.id.view_tag_2, item.productId);
                    askPrice.setOnClickListener(askPriceClickListener);
                }
            };
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

}
