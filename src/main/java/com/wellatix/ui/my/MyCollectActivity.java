/*
 * Shows the user's saved news items, both videos and articles, in a list that is loaded once when
 * the screen is created. The adapter is created on the first successful reply and then given the
 * returned list, so mRecyclerView must already point at the layout's list by then. Later changes
 * to an item's saved state arrive through delete or through messages with id msg_id_news_collect.
 * Both paths find the matching row by vid for a video or documentId for an article, then change
 * its isCollect and redraw the list, so the row stays on screen with its button switched.
 */
package com.wellatix.ui.my;

import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.NewsModel;

import java.util.Iterator;
import java.util.List;

/**
 * 头条-我的收藏
 */
public class MyCollectActivity extends BaseWellatixActivity {
    private RecyclerView mRecyclerView;

    private MyCollectAdapter myCollectAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collect);
        setAppTitle("我的收藏", true, false);

        AppHttp.newsCollectList(new JoHttpCallback<ApiResponse<List<NewsModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<NewsModel>> apiResponse) {
                // The adapter and its empty view are set up only on the first successful reply. A
                // later reply reuses the same adapter and just replaces its data.
                if (myCollectAdapter == null) {
                    myCollectAdapter = new MyCollectAdapter();
                    mRecyclerView.setAdapter(myCollectAdapter);
                    myCollectAdapter.setEmptyView(R.layout.my_collect_empty_view);
                }
                myCollectAdapter.setData(apiResponse.data);
            }
        });
    }

    // 将匹配的条目标记为未收藏
    public void delete(NewsModel newsModel) {
        // Needs the list request to have succeeded first, because myCollectAdapter is only created
        // in that callback. The loop breaks after the first match, so duplicate entries after it
        // keep their old state.
        for (NewsModel model : myCollectAdapter.getData()) {
            // 视频
            if (model.isVideo()) {
                if (model.vid.equals(newsModel.vid)) {
                    // "0" makes MyCollectAdapter show the orange 收藏 button for this row instead of
                    // removing the row from the list.
                    model.isCollect = "0";
                    myCollectAdapter.notifyDataSetChanged();
                    break;
                }
            } else {
                // 文章
                if (model.documentId.equals(newsModel.documentId)) {
                    model.isCollect = "0";
                    myCollectAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == AppConst.msg_id_news_collect) {
            // msg.obj must be a NewsModel for this id, or the cast throws.
            NewsModel newsModel = (NewsModel) msg.obj;
            // Videos match on vid, articles on documentId, and the sender's isCollect is
            // copied. The message is always passed on to super afterwards.
            for (NewsModel model : myCollectAdapter.getData()) {
                if (model.isVideo() ? model.vid.equals(newsModel.vid) : model.documentId.equals(newsModel.documentId)) {
                    // Unlike delete, this can set either state, so it also re-marks an item as
                    // collected when the sender's value is "1".
                    model.isCollect = newsModel.isCollect;
                    myCollectAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        return super.handleMessage(msg);
    }

}
