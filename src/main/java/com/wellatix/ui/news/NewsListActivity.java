/*
 * Lists news articles or videos in a paged list filtered by category tabs. onCreate picks the
 * title and tab names from the "type" extra, may preselect the tab named by "tabText", attaches a
 * tab listener and then requests the first page. Every load goes through onRefreshOnLoadMore,
 * which reads the shared classId and adapter, replaces the rows for page 0 and appends them for
 * any other page.
 */
package com.wellatix.ui.news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.CarData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.NewsModel;
import com.wellatix.ui.car_new_energy.CarNewEnergyActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;

public class NewsListActivity extends BaseWellatixActivity {
    private RecyclerView mRecyclerView;
    private JoTabLayout mTabLayout;
    private NewsAdapter adapter;
    /**
     * Stays null until a tab is matched in onCreate or selected later, and is sent to newsList as
     * it stands.
     */
    private String classId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list);
        final String type = getIntent().getStringExtra("type");
        final String tabText = getIntent().getStringExtra("tabText");
        // Only the exact value "video" selects the video tabs; any other value, including none,
        // gives the article tabs.
        if ("video".equals(type)) {
            setAppTitle("视频", true);
            mTabLayout.setTabs("全部,车评,花边,事故,自驾游,改装".split(","));
            adapter = new NewsAdapter();
            // Only the video list gets the end footer and an explicit vertical
            // LinearLayoutManager.
            adapter.setFooterView(R.layout.app_recycler_footer_end);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
        } else {
            setAppTitle("资讯", true);
            mTabLayout.setTabs("全部,新闻,导购,试驾,评测,用车".split(","));
            // The tab matching tabText is selected case-insensitively before the listener is
            // attached, so this selection sends no request. The first load uses its classId.
            for (int index = 0; index < mTabLayout.getTabCount(); index++) {
                TabLayout.Tab item = mTabLayout.getTabAt(index);
                // A null or unmatched tabText selects nothing here, so classId stays null for the
                // first load.
                if (item.getText().toString().equalsIgnoreCase(tabText)) {
                    item.select();
                    classId = CarData.getClassId(item.getText().toString());
                }
            }
            adapter = new NewsAdapter();
            mRecyclerView.setAdapter(adapter);
        }

        // Attached after the preselection, so only tabs picked later by the user trigger this
        // reload.
        mTabLayout.addOnTabSelectedListener(new JoTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                classId = CarData.getClassId(tab.getText().toString());
                // A tab change recomputes classId and reloads from page 0.
                onRefreshOnLoadMore(mRefreshLayout, true, false);
            }
        });
        // The first load passes no refresh layout and asks for page 0.
        onRefreshOnLoadMore(null, true, false);
    }

    @Override
    public void onRefreshOnLoadMore(RefreshLayout refreshLayout, boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) showLoadingDialog();
        // A refresh always asks for page 0. Load-more asks for the next 0-based page, the adapter's
        // page (10 rows held ask for page 1).
        final int page = isRefresh ? 0 : adapter.getPage();
        // isVideo is "1" only when getActivity() is a CarNewEnergyActivity; the "type" extra plays
        // no part in it.
        String isVideo = this.getActivity() instanceof CarNewEnergyActivity ? "1" : "0";

        AppHttp.newsList(new JoHttpCallback<ApiResponse<List<NewsModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<NewsModel>> response) {
                dismissLoadingDialog();
                finishRefreshLoadMore(response.data);
                // Page 0 replaces the rows, scrolls back to the top and closes any open header or
                // footer; later pages append.
                if (page == 0) {
                    adapter.setData(response.data);
                    mRecyclerView.smoothScrollToPosition(0);
                    mRefreshLayout.closeHeaderOrFooter();
                } else {
                    adapter.appendData(response.data);
                }
                adapter.setEmptyView(R.layout.app_recycler_view_empty);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiResponse<List<NewsModel>> response) {
                super.onFailed(response);
                dismissLoadingDialog();
            }
        }, null, classId, isVideo, page, "" + mTabLayout.getSelectedTabPosition());
    }
}
