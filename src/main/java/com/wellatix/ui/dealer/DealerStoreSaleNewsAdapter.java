/*
 * RecyclerView adapter for a dealer's news items. View type 0 inflates dealer_store_item_2 and
 * binds the title, the days remaining and the first picture; every other view type is left to the
 * base adapter.
 */
package com.wellatix.ui.dealer;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.NewsModel;

import jo.android.base.BaseRecyclerViewHolder;
import jo.android.base.JoBase;

public class DealerStoreSaleNewsAdapter extends BaseWellatixAdapter<NewsModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BaseRecyclerViewHolder(R.layout.dealer_store_item_2, parent) {

                private ImageView image;
                private TextView title, count;

                @Override
                public void onBindData(int position) {
                    NewsModel item = getItem(position);

                    title.setText(item.title);

                    // The fixed prefix and suffix wrap item.days; for days 5 the text is 剩余5天.
                    count.setText("剩余" + item.days + "天");

                    // Only the first picture is loaded, with car_pic_no as the fallback image;
                    // when pic has no entries, no image load is started.
                    if (JoBase.isNotEmpty(item.pic)) {
                        loadImage(image, item.pic.get(0), R.mipmap.car_pic_no);
                    }
                }
            };
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
