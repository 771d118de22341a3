/*
 * Shows ad images in a list that appears endless and opens an ad when one is tapped. setData
 * attaches the click handler before it passes the list to the base adapter. getItemCount reports a
 * huge count whenever there is data, and getItem and the view holder use a modulo to fold each
 * position back into the real list.
 */
package com.wellatix.ui.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.AdClickListener;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.AdModel;

import java.util.List;

import jo.android.base.BaseActivity;
import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class HomeAdImageAdapter extends BaseWellatixAdapter<AdModel> {

    @Override
    public BaseRecyclerViewAdapter setData(List<AdModel> adModels) {
        // The listener is installed again on each setData call. Each click passes the ad and the
        // host context, cast to BaseActivity, to AdClickListener, with no view argument.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                AdModel adModel = (AdModel) item;
                BaseActivity activity = (BaseActivity) HomeAdImageAdapter.this.context;
                new AdClickListener(activity, adModel).onClick(null);
            }
        });
        return super.setData(adModels);
    }

    public int getDataCount() {
        // Uses the base count, which is the real list size, because this class's own getItemCount
        // returns the inflated value.
        return super.getItemCount();
    }

    @Override
    public AdModel getItem(int position) {
        // Wraps positions into the real list: with 3 ads, position 7 maps to 7 % 3 = 1.
        return super.getItem(position % getDataCount());
    }

    @Override
    public int getItemCount() {
        /*
            返回Int最大值，伪无线循环
         */
        return getDataCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BaseRecyclerViewHolder(R.layout.home_ad_image_item, parent) {

                private ImageView image;

                @Override
                public void onBindData(int position) {
                    AdModel imageModel = getItem(position % getDataCount());
                    loadImage(image, imageModel.pic);
                }
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

}
