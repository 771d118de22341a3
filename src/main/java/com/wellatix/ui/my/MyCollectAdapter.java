/*
 * Draws the collected news rows and an empty-state view for MyCollectActivity's list, and makes
 * each row's button a toggle based on the item's isCollect string. A row whose value is "0" gets
 * collectListener, which calls AppHttp.newsCollect with the item and 1; on success it sets
 * isCollect to "1" and redraws. Every other row gets clickListener, which opens a
 * MyCollectCancelDialog for the item. Both listeners get the row's item from the button's view
 * tag, which is set during binding. Tapping a row opens NewsDetailActivity with the item
 * serialized into the bundle.
 */
package com.wellatix.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.NewsModel;
import com.wellatix.ui.dialog.MyCollectCancelDialog;
import com.wellatix.ui.main.MainActivity;
import com.wellatix.ui.news.NewsDetailActivity;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

/**
 * 头条-我的收藏
 */
public class MyCollectAdapter extends BaseWellatixAdapter<NewsModel> {
    // 取消
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag was set to this row's item in onBindData, so the dialog receives the same
            // NewsModel reference that the adapter holds.
            NewsModel item = (NewsModel) v.getTag();
            MyCollectCancelDialog myCollectCancelDialog = new MyCollectCancelDialog(context);
            myCollectCancelDialog.show(item);
        }
    };

    // 收藏
    private View.OnClickListener collectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewsModel item = (NewsModel) v.getTag();
            AppHttp.newsCollect(new JoHttpCallback<ApiResponse<Object>>() {

                @Override
                public void onSuccess(ApiResponse<Object> objectApiResponse) {
                    // Changing the in-memory flag and redrawing rebinds this row's button to the
                    // grey 取消收藏 state with clickListener. The list is not fetched again.
                    item.isCollect = "1";
                    MyCollectAdapter.this.notifyDataSetChanged();
                }
            }, item, 1);
        }
    };

    @Override
    public BaseRecyclerViewAdapter setData(List<NewsModel> data) {
        // 修改点击事件
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                NewsModel newsModel = (NewsModel) item;
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConst.extra_news_model, newsModel);
                ((BaseWellatixActivity) context).startActivity(NewsDetailActivity.class, bundle);
            }
        });
        return super.setData(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 空视图
        if (viewType == -1) {
            return new BaseRecyclerViewHolder(context, emptyViewLayout, parent) {
                private TextView gotoHome;

                @Override
                public void onBindData(int position) {
                    gotoHome.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the collect screen first, then switches the main screen to
                            // tab 0. The listener is attached again on each bind.
                            context.finish();
                            MainActivity.selectTab(0, null);
                        }
                    });
                }
            };
        }
        // View type 0 is a normal news row. Any other type falls through to the base adapter at
        // the end.
        if (viewType == 0) {
            return new BaseRecyclerViewHolder(R.layout.my_collect_recycler_item, parent) {
                private ImageView image;
                private TextView title;
                private TextView count;
                private TextView type;
                private View playStart;
                private TextView mCancel;

                @Override
                public void onBindData(int position) {
                    NewsModel item = getItem(position);
                    // Only the first picture is loaded. A null or empty pic list leaves the
                    // ImageView untouched.
                    if (item.pic != null && item.pic.size() > 0) {
                        loadImage(image, item.pic.get(0));
                    }
                    title.setText(item.title);
                    count.setText(item.hits);
                    type.setText(item.className);

                    // The play overlay is shown only for video items.
                    if (item.isVideo()) {
                        playStart.setVisibility(View.VISIBLE);
                    } else {
                        playStart.setVisibility(View.GONE);
                    }
                    // 调用取消
                    mCancel.setTag(item);
                    // Only the exact string "0" counts as not collected. For example, "1" or null
                    // both give the grey 取消收藏 button that opens the cancel dialog.
                    if ("0".equals(item.isCollect)) {
                        mCancel.setText("收藏");
                        mCancel.setOnClickListener(collectListener);
                        mCancel.setTextColor(Color.parseColor("#F24300"));
                    } else {
                        mCancel.setText("取消收藏");
                        mCancel.setOnClickListener(clickListener);
                        mCancel.setTextColor(Color.parseColor("#999999"));
                    }

                }
            };
        }
        // Types other than -1 and 0 get the base adapter's view holder.
        return super.onCreateViewHolder(parent, viewType);
    }
}
