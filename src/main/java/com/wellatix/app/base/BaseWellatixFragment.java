/*
 * Base fragment that registers with the app bus once its view exists and unregisters on destroy.
 * Its title helpers store appTitle, so message 1001 can show the chosen city. Two paging helpers
 * turn server page data into SmartRefreshLayout states: finishRefreshLoadMore counts pages from 0,
 * and finishNewRefreshLoadMore counts from 1. A single loading dialog is kept in progressDialog
 * and closed on destroy.
 */
package com.wellatix.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.wellatix.WellatixApp;
import com.wellatix.R;
import com.wellatix.app.content.AndroidBus;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.title.AppTitle;
import com.wellatix.model.DealerListModel;
import com.wellatix.model.HomeModel;

import java.util.List;

import jo.android.base.BaseFragment;
import jo.android.view.JoProgressDialog;

public abstract class BaseWellatixFragment extends BaseFragment {

    protected AppTitle appTitle;
    public AndroidBus mBus;
    private JoProgressDialog progressDialog;

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroy unregisters mBus, so it relies on this method having run first.
        mBus = WellatixApp.get(getActivity()).mBus;
        mBus.register(this);
    }

    public void setAppTitle(View rootView, String title, boolean isShowBackButton) {
        appTitle = new AppTitle(getActivity(), rootView);
        appTitle.setTitle(isShowBackButton, title);
    }

    public void setAppTitle2(View rootView, String title, boolean isShowBackButton) {
        appTitle = new AppTitle(getActivity(), rootView);
        appTitle.setTitle2(isShowBackButton, title);
    }

    public void setAppTitle(View rootView, String title, boolean isShowBackButton, boolean isShowSearch) {
        appTitle = new AppTitle(getActivity(), rootView);
        appTitle.setTitle(isShowBackButton, title);

        if (!isShowSearch) {
            View view = rootView.findViewById(R.id.app_title_right_search);
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 1001: city selected
        if (msg.what == 1001) {
            if (appTitle != null) {
                String cityName = msg.getData().getString("city_name");
                appTitle.setCity(cityName);
            }
        }
        return super.handleMessage(msg);
    }

    /**
     * Starts the class with no extras; the result comes back through the fragment's
     * onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        startActivityForResult(intent, requestCode);
    }

    public void finishRefreshLoadMore(ApiResponse response) {
        // Passing Integer.MAX_VALUE as maxPage means no page limit.
        finishRefreshLoadMore(response, Integer.MAX_VALUE);
    }

    public void finishRefreshLoadMore(ApiResponse response, int maxPage) {
        if (smartRefreshLayout != null) {
            List list = null;
            // The list is taken from dealerList for dealer data and from recommend for home data;
            // any other data must itself be a List.
            if (response.data instanceof DealerListModel) {
                list = ((DealerListModel) response.data).dealerList;
            } else if (response.data instanceof HomeModel) {
                list = ((HomeModel) response.data).recommend;
            } else {
                list = (List) response.data;
            }
            // Pages here count from 0. A missing nowPage counts as the first page, and a missing
            // totalPage as MAX_VALUE, so the last-page test below never matches.
            if (response.nowPage == null) {
                response.nowPage = 0;
            }
            if (response.totalPage == null) {
                response.totalPage = Integer.MAX_VALUE;
            }
            // For example, nowPage 4 with totalPage 5 is the last page, so load-more is turned
            // off.
            if (response.nowPage == response.totalPage - 1) {
                smartRefreshLayout.setNoMoreData(true);
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setNoMoreData(false);
                smartRefreshLayout.setEnableLoadMore(true);
            }
            if (response.nowPage == 0 && (list == null || list.isEmpty())) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else if (list == null || list.isEmpty()) {
                smartRefreshLayout.setNoMoreData(true);
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.finishLoadMore();
                if (response.nowPage >= maxPage) {
                    smartRefreshLayout.setEnableLoadMore(false);
                    smartRefreshLayout.setNoMoreData(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                    smartRefreshLayout.setNoMoreData(false);
                }
            }
            // Both calls are made so that whichever indicator is running, refresh or load-more, is
            // stopped.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    //按传入的页码、总页数和本页条数更新刷新/加载更多状态
    public void finishNewRefreshLoadMore(int nowPage, int totalPage, int size) {
        // Pages here count from 1 and size is the item count of this page. For example, nowPage 3,
        // totalPage 3 and size 8 reach the last branch, where 3 >= 3 sets no more data.
        if (smartRefreshLayout != null) {
            if (nowPage == totalPage) {
                smartRefreshLayout.setNoMoreData(true);
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setNoMoreData(false);
                smartRefreshLayout.setEnableLoadMore(true);
            }
            // An empty first page only turns load-more off, while an empty later page also shows
            // the "no more data" footer.
            if (nowPage == 1 && size == 0) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else if (size == 0) {
                smartRefreshLayout.setNoMoreData(true);
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.finishLoadMore();
                if (nowPage >= totalPage) {
                    smartRefreshLayout.setEnableLoadMore(false);
                    smartRefreshLayout.setNoMoreData(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                    smartRefreshLayout.setNoMoreData(false);
                }
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any open loading dialog is closed before the fragment leaves the bus.
        dismissLoadingDialog();
        mBus.unregister(this);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String text) {
        // Any earlier dialog is closed first, so at most one stays on screen. requireActivity
        // throws if the fragment is not attached.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new JoProgressDialog(requireActivity());
        progressDialog.show(text);
    }

    public void dismissLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
