/*
 * Binds the notice list for MyNotifyActivity, choosing a holder by view type. The empty-state
 * holder uses emptyViewLayout and wires its button to close the hosting screen and switch the main
 * screen to tab 0. Item holders show the title, content and time from getItem, and hide the inner
 * layout named view on the last row only. Any other view type falls back to the base adapter.
 */
package com.wellatix.ui.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.NoticeModel;
import com.wellatix.ui.main.MainActivity;

import jo.android.base.BaseRecyclerViewHolder;

public class MyNoticeAdapter extends BaseWellatixAdapter<NoticeModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 is the empty-view type
        if (viewType == -1) {
            return new BaseRecyclerViewHolder(context, emptyViewLayout, parent) {
                private TextView gotoHome;

                @Override
                public void onBindData(int position) {
                    // The listener is attached on each bind; it finishes the host activity before
                    // asking MainActivity to select tab 0.
                    gotoHome.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyNoticeAdapter.this.context.finish();
                            MainActivity.selectTab(0, null);
                        }
                    });
                }
            };
        } else if (viewType == 0) {
            return new BaseRecyclerViewHolder(context, R.layout.my_notify_recycler_item, parent) {
                private TextView title;
                private TextView content;
                private TextView time;
                private LinearLayout view;

                @Override
                public void onBindData(int position) {
                    NoticeModel model = MyNoticeAdapter.this.getItem(position);
                    title.setText(model.title);
                    content.setText(model.content);
                    time.setText(model.time);
                    // With 3 notices, positions 0 and 1 show the layout and position 2 hides it;
                    // the layout is set back to VISIBLE explicitly because recycled holders may
                    // carry GONE from an earlier last row.
                    if (position == MyNoticeAdapter.this.getItemCount() - 1) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            };
        }

        // View types other than -1 and 0 are built by the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }
}
