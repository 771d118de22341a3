/*
 * Sets up a PullRefreshLayout for pull-to-refresh and load-more, and ends each refresh or load
 * cycle. init turns the 60dp trigger distance into pixels and installs the header and footer
 * views. finishRefreshLoadMore then completes the layout's current action and turns load-more off
 * when the response shows there is no more data. distance, header and footer are shared between
 * these methods. setHeaderEnable and setFooterEnable use distance, which stays 0 until init runs,
 * and finishRefreshLoadMore uses header and footer. So init must come first. Every public method
 * returns immediately while pullRefreshLayout is null.
 */
package com.wellatix.app.pull;

import android.content.Context;
import android.util.TypedValue;

import com.wellatix.app.http.ApiResponse;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

import jo.android.base.BaseActivity;
import jo.android.base.BaseApp;
import jo.android.base.BaseFragment;

@Deprecated
public class JoPullSetting {


    public JoPullSetting(BaseActivity activity){

    }

    public JoPullSetting(BaseFragment fragment){

    }


    private PullRefreshLayout pullRefreshLayout;
    private int distance;
    private JoHeaderView header;
    private JoFooterView footer;

    public void init(boolean refreshEnable,boolean loadEnable){
        if (pullRefreshLayout == null){
            return;
        }
        Context context = BaseApp.getContext();
        // Converts 60dp to pixels. For example, at a density of 3.0 this gives 180 px.
        distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics());

        // setHeaderEnable below makes the same call again and also sets the pull distances.
        pullRefreshLayout.setRefreshEnable(refreshEnable);
        setHeaderEnable(refreshEnable);
        if (refreshEnable){
            header = new JoHeaderView(context);
            pullRefreshLayout.setHeaderView(header);
        }
        // This only sets the load flags. The pull-up distances are set later, when setFooterEnable
        // runs, for example from finishRefreshLoadMore.
        setAutoLoadMore(loadEnable);
        if (loadEnable) {
            footer = new JoFooterView(context);
            pullRefreshLayout.setFooterView(footer);
        }
    }

    public void setHeaderEnable(boolean enable){
        if (pullRefreshLayout == null){
            return;
        }
        pullRefreshLayout.setRefreshEnable(enable);
        if (enable){
            // Integer math multiplies before dividing, so 180 gives 180*3/2 = 270, a maximum pull
            // of 1.5 times the trigger distance.
            pullRefreshLayout.setPullDownMaxDistance(distance *3/2);
            pullRefreshLayout.setRefreshTriggerDistance(distance);
        }else{
            // With both distances at 0, a pull can never reach the trigger.
            pullRefreshLayout.setPullDownMaxDistance(0);
            pullRefreshLayout.setRefreshTriggerDistance(0);
        }
    }

    public void setFooterEnable(boolean enable){
        if (pullRefreshLayout == null){
            return;
        }
        // Unlike setAutoLoadMore, this also sets or clears the pull-up distances.
        pullRefreshLayout.setAutoLoadingEnable(enable);
        pullRefreshLayout.setLoadMoreEnable(enable);
        if (enable){
            pullRefreshLayout.setPullUpMaxDistance(distance *3/2);
            pullRefreshLayout.setLoadTriggerDistance(distance);
        }else{
            pullRefreshLayout.setPullUpMaxDistance(0);
            pullRefreshLayout.setLoadTriggerDistance(0);
        }
    }

    public void setAutoLoadMore(boolean enable){
        if (pullRefreshLayout == null){
            return;
        }
        pullRefreshLayout.setAutoLoadingEnable(enable);
        pullRefreshLayout.setLoadMoreEnable(enable);
    }


    public void setOnRefreshListener(final PullRefreshLayout.OnRefreshListener onRefreshListener){
        if (pullRefreshLayout == null){
            return;
        }
         pullRefreshLayout.setOnRefreshListener(onRefreshListener);
    }


    /**
     * isRefresh and isLoadMore can both be true, and then both blocks run. Each block enables the
     * footer first, so any disabling by the checks that follow always wins.
     */
    public void finishRefreshLoadMore(ApiResponse<?> apiResponse,boolean isRefresh,boolean isLoadMore){
        if (pullRefreshLayout == null){
            return;
        }

        if (isRefresh) {
            // This block calls header and footer with no null check, so init must have been called
            // with both refreshEnable and loadEnable set to true.
            setFooterEnable(true);      //刷新后启用加载更多功能
            pullRefreshLayout.refreshComplete();
            header.onPullFinish(true);
            // Resets the footer so its label goes back to the pull-up prompt after a refresh.
            footer.onPullReset();
        }
        if (isLoadMore) {
            setFooterEnable(true);
            pullRefreshLayout.loadMoreComplete();
            footer.onPullFinish(true);
            footer.onPullReset();
        }

        //没有更多数据时关闭加载更多功能
        if (apiResponse!=null) {

            // No data counts as no more pages.
            if (apiResponse.data == null){
                setFooterEnable(false);

            }else {
                // Only List data is checked for emptiness. A non-null, non-List value leaves the
                // footer as it is unless the page check below applies.
                if (apiResponse.data instanceof List<?>) {
                    if ((((List<?>) apiResponse.data).isEmpty())){
                        setFooterEnable(false);
                    }
                }
                if (apiResponse.nowPage!=null && apiResponse.totalPage!=null){
                    // Only an exact match disables the footer. For example, nowPage 4 with
                    // totalPage 5 disables it, while nowPage 5 with totalPage 5 gives 6 ≠ 5 and
                    // keeps it enabled.
                    if (apiResponse.nowPage + 1 == apiResponse.totalPage){
                        setFooterEnable(false);
                    }
                }
            }
        }
    }



}
