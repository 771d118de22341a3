/*
 * Builds the app's home screen. It shows a car-selection grid whose layout follows the first tab
 * bar, an auto-advancing focus carousel, a news feed paged per tab of the second tab bar (one tab
 * swaps in a topic list instead), and two banner ads. onViewCreated wires the tab listeners, loads
 * the home index, which fills the grid, carousel and recommended news through initView, and
 * preloads the first topic page. onResume asks for ads. News pages return through HTTP callbacks
 * into handleLoadData, while topics and ads arrive as @Subscribe events from HttpClientAd. The
 * nowPage counter is shared by news and topic paging, and -1 marks a tab that was just switched.
 */
package com.wellatix.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.adapter.home.TopicListAdapter;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.BaseWellatixFragment;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.data.CarData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.network.HttpClientAd;
import com.wellatix.app.network.event.AdResponseEvent;
import com.wellatix.app.network.event.TopicResponseEvent;
import com.wellatix.app.network.models.AdInfo;
import com.wellatix.app.network.models.TopicInfo;
import com.wellatix.app.network.models.TopicRequestInfo;
import com.wellatix.app.network.response.AdResponse;
import com.wellatix.app.view.MyJoTabLayout;
import com.wellatix.model.AdModel;
import com.wellatix.model.HomeModel;
import com.wellatix.model.NewsModel;
import com.wellatix.ui.car_calendar.CarCalendarActivity;
import com.wellatix.ui.car_new_energy.CarNewEnergyActivity;
import com.wellatix.ui.car_rank.CarRankActivity;
import com.wellatix.ui.car_sale.CarSaleActivity;
import com.wellatix.ui.car_select.CarBrandCenterActivity;
import com.wellatix.ui.main.MainActivity;
import com.wellatix.ui.news.NewsAdapter;
import com.wellatix.ui.news.NewsListActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jo.android.findview.OnClick;
import jo.android.util.DensityUtil;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment extends BaseWellatixFragment {

    private JoRecyclerView mRecyclerView1;
    private SmoothRefreshLayout mSmoothRefreshLayout;
    private JoTabLayout mTabLayout;
    public MyJoTabLayout mTabLayout2;
    private ViewPager2 mAdViewPager2;
    private RecyclerView mRecyclerView2, mRecyclerView3;
    private HomeCarSelectConditionAdapter mAdapter1;
    private NewsAdapter newsAdapter;
    private MagicIndicator mMagicIndicator;
    private HomeAdImageAdapter adImageAdapter;
    /**
     * When true, a carousel tick returns without rescheduling itself, and only message 2 on
     * mHandler clears it again.
     */
    private boolean isScroll = false;
    private ImageView mAdImageView1, mAdImageView2;
    private FrameLayout mAdView1, mAdView2;
    /**
     * Holds the last successful ad list for the 首页 flag. The two banner click handlers search it
     * by location for the page URL, and each successful ad event replaces it.
     */
    private ArrayList<AdInfo> mAdList = new ArrayList<>();
    private TopicListAdapter topicAdapter;
    /**
     * Last topic page loaded, 0 before any. getTopicList pre-increments it, so the next request
     * asks for topicPageNum + 1, and onTopicEvent overwrites it with the page number the server
     * returns.
     */
    private int topicPageNum = 0;
    /**
     * Total topic pages reported by the server. It starts at 1 so that the first load passes the
     * page check.
     */
    private int topicTotalPages = 1;
    private View mSpaceView;
    /**
     * Location labels compared case-insensitively with AdInfo.getLocation(). topAd selects
     * mAdView1 and mAdImageView1, midAd selects mAdView2 and mAdImageView2, and any other location
     * is ignored.
     */
    private String topAd = "顶部通栏";
    private String midAd = "中部通栏";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        super.setContentView(R.layout.home);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.requestApplyInsets();
        super.onViewCreated(view, savedInstanceState);

        super.setAppTitle(view, null, false);

        //当tab选择第一项的时候，占用明显多一些的空间
        LinearLayout tabIndicator = (LinearLayout) mTabLayout.getChildAt(0);
        // Weights are relative shares. For example, with five tabs the first gets 1.5 of 5.5
        // shares (about 27% of the width) and each of the others gets 1.
        for (int i = 0; i < tabIndicator.getChildCount(); i++) {
            TabLayout.TabView tabView = (TabLayout.TabView) tabIndicator.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            if (i == 0) {
                params.weight = 1.5f;
            } else if (i == 4) {
                params.weight = 1;
            } else {
                params.weight = 1;
            }
            // Tab text is left-aligned and vertically centred inside its weighted slot.
            tabView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tabView.setLayoutParams(params);
        }
        mTabLayout.addOnTabSelectedListener(new JoTabSelectedListener() {

            // 选中Tab后，调整第一个Tab的宽度和列数
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);

                // View types are 1-based, so tab position 0 maps to view type 1.
                if (mAdapter1 != null) {
                    mAdapter1.setViewType(tab.getPosition() + 1);
                }
                // Tab 0 shows a 5-column grid that extends 10 dp past each side through negative
                // margins. Other tabs use 4 columns with zero margins and narrow the first tab to
                // a weight of 1.2. initView applies the same column rule when data reloads.
                if (tab.getPosition() == 0) {
                    TabLayout.TabView tabView = (TabLayout.TabView) tabIndicator.getChildAt(0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.weight = 1.5f;
                    tabView.setLayoutParams(params);

                    mRecyclerView1.setColumn(5);
                    //设置recyclerview的宽度出血
                    LinearLayout.LayoutParams layoutParamsRecyclerView = (LinearLayout.LayoutParams) mRecyclerView1.getLayoutParams();

                    layoutParamsRecyclerView.leftMargin = DensityUtil.dp2px(10) * -1;
                    layoutParamsRecyclerView.rightMargin = DensityUtil.dp2px(10) * -1;
                    mRecyclerView1.setLayoutParams(layoutParamsRecyclerView);
                } else {
                    TabLayout.TabView tabView = (TabLayout.TabView) tabIndicator.getChildAt(0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.weight = 1.2f;
                    tabView.setLayoutParams(params);

                    mRecyclerView1.setColumn(4);
                    //设置recyclerview的宽度出血
                    LinearLayout.LayoutParams layoutParamsRecyclerView = (LinearLayout.LayoutParams) mRecyclerView1.getLayoutParams();

                    layoutParamsRecyclerView.leftMargin = DensityUtil.dp2px(0);
                    layoutParamsRecyclerView.rightMargin = DensityUtil.dp2px(0);
                    mRecyclerView1.setLayoutParams(layoutParamsRecyclerView);
                }

                // Rebinds every item so the cells redraw with the new view type and column count.
                if (mAdapter1 != null) {
                    mAdapter1.notifyDataSetChanged();
                }
            }


        });

        // For the 视频 and 活动 tabs, the listener opens the matching list URL in the web view and
        // returns true to mark the tap as handled. Every other tab returns false.
        mTabLayout2.setOnInterceptTabSelectedListener(tab -> {
            //如果点击的是视频或者活动，直接跳转
            if ("视频".equals(tab.getText())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", AppConst.URL_VIDEO_LIST);
                bundle.putString("title", "视频");
                startActivity(WellatixWebViewActivity.class, bundle);
                return true;
            }
            if ("活动".equals(tab.getText())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", AppConst.URL_ACT_LIST);
                bundle.putString("title", "活动");
                startActivity(WellatixWebViewActivity.class, bundle);
                return true;
            }
            return false;
        });

        mTabLayout2.addOnTabSelectedListener(new JoTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // -1 means no page of the new tab is loaded yet. The load-more path therefore
                // computes toPage 0, and because showLoadingDialog is true, the dialog appears for
                // that first page.
                nowPage = -1;
                onRefreshOnLoadMore(smartRefreshLayout, false, true);
            }
        });

        // Passing true takes the refresh branch, which loads the home index that builds the grid,
        // the carousel and the first news tab.
        onRefreshOnLoadMore(smartRefreshLayout, true, false);

        initRecycler();

        // Preloads topic page 1 without a dialog. Selecting the topic tab later resets the counter
        // and requests page 1 again.
        getTopicList(false);
        // Both banners stay hidden until onAdEvent finds a picture for their location.
        mAdView1.setVisibility(View.GONE);
        mAdView2.setVisibility(View.GONE);
    }

    /**
     * 刷新首页或加载当前Tab的下一页
     */
    @Override
    public void onRefreshOnLoadMore(RefreshLayout smartRefreshLayout, boolean refreshOrLoadMore, boolean showLoadingDialog) {

        // A refresh shows the news list instead of the topic list and reloads the home index. When
        // it succeeds, news paging restarts from nowPage 0.
        if (refreshOrLoadMore) {
            mRecyclerView3.setVisibility(View.GONE);
            mRecyclerView2.setVisibility(View.VISIBLE);
            AppHttp.index(new JoHttpCallback<ApiResponse<HomeModel>>() {
                @Override
                public void onSuccess(ApiResponse<HomeModel> homeModelApiResponse) {

                    // Passes 5 as the page cap, the same cap that load-more uses on tab 0.
                    finishRefreshLoadMore(homeModelApiResponse, 5);

                    HomeModel homeModel = homeModelApiResponse.data;
                    AppData.setHomeModel(homeModel);
                    initView(homeModel);
                    // Page 0 is the recommended list that initView has just shown, so the next
                    // load-more on tab 0 asks for page 1.
                    nowPage = 0;

                }
            });
        } else {

            // Tab 0 stops after page 5 and other tabs stop after page 9. For example, on tab 0
            // with nowPage 5, toPage is 6, which is greater than 5, so the call returns without a
            // request.
            int maxPage = 5;
            int toPage = nowPage + 1;
            if (mTabLayout2.getSelectedTabPosition() != 0) {
                maxPage = 9;
            }
            if (toPage > maxPage) {
                return;
            }
            // Tabs are told apart by their text, not by their position.
            if (mTabLayout2.getTabAt(mTabLayout2.getSelectedTabPosition()).getText().equals("视频")) {
                newsAdapter.setFooterView(0);
                mRecyclerView3.setVisibility(View.GONE);
                mRecyclerView2.setVisibility(View.VISIBLE);
                MainActivity activity = (MainActivity) getActivity();
                // The dialog appears only when a tab switch loads its first page (nowPage -1 gives
                // toPage 0), not on scroll loads.
                if (showLoadingDialog && toPage == 0) {
                    activity.showLoadingDialog();
                }
                // Copied into an effectively final local because the anonymous callback captures
                // it.
                int finalMaxPage = maxPage;
                // The selected position is sent as the tag, so handleLoadData can drop a reply
                // that arrives after the user has changed tabs.
                AppHttp.videoList(new JoHttpCallback<ApiResponse<List<NewsModel>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<NewsModel>> model) {
                        activity.dismissLoadingDialog();

                        handleLoadData(model, finalMaxPage);

                    }

                    @Override
                    public void onFailed(ApiResponse<List<NewsModel>> model) {
                        super.onFailed(model);
                        activity.dismissLoadingDialog();
                    }
                }, "0", false, "" + mTabLayout2.getSelectedTabPosition());
            } else if (mTabLayout2.getTabAt(mTabLayout2.getSelectedTabPosition()).getText().equals("专题")) {
                // The 专题 tab shows the topic list instead of the news list. A nowPage of -1 means
                // the tab was just selected, so topic paging restarts from page 1.
                mRecyclerView3.setVisibility(View.VISIBLE);
                mRecyclerView2.setVisibility(View.GONE);
                if (nowPage == -1) {
                    topicPageNum = 0;
                }
                // Example: at topicPageNum 2 of 3 pages this requests page 3. At 3 of 3 no request
                // is made, and finishNewRefreshLoadMore only ends the load-more state.
                if (topicPageNum == 0) {
                    getTopicList(true);
                } else if (topicPageNum < topicTotalPages) {
                    getTopicList(true);
                } else {
                    finishNewRefreshLoadMore(topicPageNum, topicTotalPages, topicAdapter.getData().size());
                }
            } else {

                // Stops any playing video before a news tab loads.
                Jzvd.releaseAllVideos();
                int toIndex = mTabLayout2.getSelectedTabPosition();
                // The tab's text is mapped to the class id that the news request filters on.
                String classId = CarData.getClassId(mTabLayout2.getTabAt(toIndex).getText().toString());
                mRecyclerView3.setVisibility(View.GONE);
                mRecyclerView2.setVisibility(View.VISIBLE);
                MainActivity activity = (MainActivity) getActivity();
                if (showLoadingDialog && toPage == 0) {
                    activity.showLoadingDialog();
                }
                int finalMaxPage1 = maxPage;
                AppHttp.newsList(new JoHttpCallback<ApiResponse<List<NewsModel>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<NewsModel>> model) {
                        activity.dismissLoadingDialog();

                        handleLoadData(model, finalMaxPage1);

                    }

                    @Override
                    public void onFailed(ApiResponse<List<NewsModel>> model) {
                        super.onFailed(model);
                        activity.dismissLoadingDialog();
                    }
                }, null, classId, "0", toPage, "" + mTabLayout2.getSelectedTabPosition());
            }
        }
    }

    private void handleLoadData(ApiResponse<List<NewsModel>> model, int maxPage) {

        // This runs before the tag check, so the refresh or load-more spinner also ends for a
        // stale response.
        finishRefreshLoadMore(model, maxPage);

        // Example: a reply tagged "2" that arrives while tab 3 is selected is ignored. It neither
        // overwrites nowPage nor mixes into the list shown.
        if (!String.valueOf(mTabLayout2.getSelectedTabPosition()).equals(model.tag)) {
            return;
        }
        // The page number comes from the response, not from the toPage that was requested.
        nowPage = model.getNowPage();
        // Page 0 or below replaces the list and later pages append. Example with maxPage 5: page 5
        // adds the footer and appends, while page 6 only adds the footer.
        if (nowPage <= 0) {
            newsAdapter.setData(model.data);
            newsAdapter.setFooterView(0);
        } else {
            if (nowPage >= maxPage) {
                newsAdapter.setFooterView(R.layout.home_news_recycler_footer);
                newsAdapter.notifyDataSetChanged();
            }
            if (nowPage <= maxPage) {
                newsAdapter.appendData(model.data);
                newsAdapter.notifyDataSetChanged();
            }
        }
        newsAdapter.setEmptyView(R.layout.app_recycler_view_empty_200dp);
    }

    private void getTopicList(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        }
        // Pre-increment, so topicPageNum 0 requests page 1. nowPage mirrors the topic page, so it
        // is no longer -1 after any topic request.
        nowPage = ++topicPageNum;
        TopicRequestInfo infoRequest = new TopicRequestInfo();
        infoRequest.setPageNo(topicPageNum);
        // There is no callback here. The result is posted as a TopicResponseEvent, with 首页 passed
        // as the flag.
        HttpClientAd.INSTANCE.getHomeTopicList(requireContext(), infoRequest, "首页");
    }

    private void initRecycler() {
        /* 初始化 */
        topicAdapter = new TopicListAdapter(new ArrayList<>());
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerView3.setAdapter(topicAdapter);
        mRecyclerView3.hasNestedScrollingParent();
        // Each topic opens its URL in the in-app web view. The position indexes topicAdapter's
        // current data.
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("url", topicAdapter.getData().get(position).getUrl());
                startActivity(WellatixWebViewActivity.class, bundle);
            }
        });
    }

    /**
     * Topic results arrive on the event bus, not through a callback. The page number and total
     * come back from the server and overwrite the local counters. The load-more spinner and the
     * dialog are closed even when the request failed; the load-more state is set only while the
     * topic list is the one shown (the preload must not end the news tabs' paging).
     */
    @Subscribe
    public void onTopicEvent(TopicResponseEvent event) {

        dismissLoadingDialog();
        smartRefreshLayout.finishLoadMore();
        if (event.isAdSuccess()) {
            ArrayList<TopicInfo> data = event.getModel().getData().getList();
            topicPageNum = event.getModel().getData().getPageNum();
            topicTotalPages = event.getModel().getData().getPages();

            // Page 1 clears the old items, so a restart after a tab switch replaces the list
            // instead of appending to it.
            if (topicPageNum == 1) {
                topicAdapter.getData().clear();
            }
            topicAdapter.getData().addAll(data);
            topicAdapter.notifyDataSetChanged();
            if (mRecyclerView3.getVisibility() == View.VISIBLE) {
                finishNewRefreshLoadMore(topicPageNum, topicTotalPages, data.size());
            }
        }
    }

    private void initView(HomeModel homeModel) {

        // The adapter is created once and reused across refreshes; only its data and view type
        // change.
        if (mAdapter1 == null) {
            mAdapter1 = new HomeCarSelectConditionAdapter();
        }
        mAdapter1.setData(homeModel);
        mAdapter1.setViewType(mTabLayout.getSelectedTabPosition() + 1);

        mRecyclerView1.setAdapter(mAdapter1);
        // Same column rule as the tab listener: 5 columns for tab 0, 4 otherwise.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            mRecyclerView1.setColumn(5);
        } else {
            mRecyclerView1.setColumn(4);
        }

        BaseWellatixActivity activity = (BaseWellatixActivity) getActivity();


        // The carousel is set up only when focus items exist. With none, the pager keeps whatever
        // adapter it already had.
        if (homeModel.focus != null && homeModel.focus.size() > 0) {
            if (adImageAdapter == null) {
                adImageAdapter = new HomeAdImageAdapter();
            }
            adImageAdapter.setData(homeModel.focus);
            mAdViewPager2.setAdapter(adImageAdapter);
            try {
                // Reflection reads ViewPager2's private mRecyclerView field and sets that inner
                // list's id to 2. If the field cannot be read, the exception is only printed and
                // setup continues.
                Field mEditText = mAdViewPager2.getClass().getDeclaredField("mRecyclerView");
                mEditText.setAccessible(true);
                RecyclerView mRcv = (RecyclerView) mEditText.get(mAdViewPager2);
                mRcv.setId(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HomeAdIndicatorAdapter homeAdIndicatorAdapter = new HomeAdIndicatorAdapter();
            homeAdIndicatorAdapter.bind(getActivity(), mMagicIndicator, mAdViewPager2);

            // Autoplay needs at least two items. Removing any pending message 1 first stops a
            // second refresh from starting a second loop that would flip pages twice as often.
            if (homeModel.focus.size() > 1) {
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
        }


        // The recommended news from the index belongs to tab 0, so the news adapter is rebuilt
        // only then. On other tabs the list keeps that tab's content.
        if (mTabLayout2.getSelectedTabPosition() == 0) {
            newsAdapter = new NewsAdapter();
            newsAdapter.setData(homeModel.recommend);
            mRecyclerView2.setAdapter(newsAdapter);
            newsAdapter.setTabLayoutOnTabSelect(mTabLayout2);
        }


        // These touch listeners only tint the six entry icons; the @OnClick methods below handle
        // the taps.
        getView().findViewById(R.id.home_car_brand).setOnTouchListener(touchListener);
        getView().findViewById(R.id.home_car_news).setOnTouchListener(touchListener);
        getView().findViewById(R.id.home_car_new_energy).setOnTouchListener(touchListener);
        getView().findViewById(R.id.home_car_sale).setOnTouchListener(touchListener);
        getView().findViewById(R.id.home_car_rank).setOnTouchListener(touchListener);
        getView().findViewById(R.id.home_car_calendar).setOnTouchListener(touchListener);
    }

    //region center广告图
    public void bindHomeAdClick2(ImageView image, AdModel adInfo) {

        // A null or blank picture hides the image and mAdView2 and shows mSpaceView in their
        // place. The else branch does the exact opposite.
        if (adInfo.pic == null || adInfo.pic.trim().length() == 0) {
            image.setVisibility(View.GONE);
            mAdView2.setVisibility(View.GONE);
            mSpaceView.setVisibility(View.VISIBLE);
            return;
        } else {
            image.setVisibility(View.VISIBLE);
            mAdView2.setVisibility(View.VISIBLE);
            mSpaceView.setVisibility(View.GONE);
        }

        // Glide is bound to the fragment, so the image load follows the fragment's lifecycle.
        Glide.with(this).load(adInfo.pic).into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("url", adInfo.url);
                startActivity(WellatixWebViewActivity.class, bundle);
            }
        });
    }
    //endregion

    private int nowPage = -1;

    @Override
    public void onResume() {
        super.onResume();
        // Ads are requested on each resume, but only while the fragment is visible. onAdEvent
        // closes the loading dialog this opens.
        if (isVisible()) {
            getAd();
        }
    }

    private void getAd() {
        showLoadingDialog();
        HttpClientAd.INSTANCE.getAdList(requireActivity(), "首页");
    }

    @Subscribe
    public void onAdEvent(AdResponseEvent event) {
        dismissLoadingDialog();
        // With a null model there is nothing to show, so the banners keep their current state.
        if (event.getModel() == null) {
            return;
        }
        // Ad events carrying another screen's flag are ignored.
        if (event.getModel().getFlag().equals("首页")) {
            //首页请求成功
            if (event.isAdSuccess()) {
                // Kept for the banner click handlers, which need each ad's page URL.
                mAdList = ((AdResponse) event.getModel()).getData();

                ArrayList<AdInfo> toList = ((AdResponse) event.getModel()).getData();
                // Only the first two entries are examined, and an empty list changes nothing.
                if (!toList.isEmpty()) {
                    // A single ad with no picture hides both banners, whatever its location. With
                    // a picture, it shows only the banner for its location.
                    if (toList.size() == 1) {
                        if (TextUtils.isEmpty(toList.get(0).getPicUrls())){
                            mAdView1.setVisibility(View.GONE);
                            mAdView2.setVisibility(View.GONE);
                        }else {
                            renderImage(toList.get(0).getLocation(), toList.get(0).getPicUrls());
                        }
                    }
                    // With two or more ads, each of the first two is handled for its own location:
                    // a blank picture hides that banner, otherwise the picture is rendered.
                    // Example: [top with a picture, middle without] shows mAdView1 and hides
                    // mAdView2.
                    if (toList.size() > 1) {
                        if (TextUtils.isEmpty(toList.get(0).getPicUrls())){
                            //当前位置没有图片，隐藏对应的通栏
                            if (topAd.equalsIgnoreCase(toList.get(0).getLocation())){
                                mAdView1.setVisibility(View.GONE);
                            }else if (midAd.equalsIgnoreCase(toList.get(0).getLocation())){
                                mAdView2.setVisibility(View.GONE);
                            }
                        }else {
                            renderImage(toList.get(0).getLocation(), toList.get(0).getPicUrls());
                        }
                        if (TextUtils.isEmpty(toList.get(1).getPicUrls())){
                            //当前位置没有图片，隐藏对应的通栏
                            if (topAd.equalsIgnoreCase(toList.get(1).getLocation())){
                                mAdView1.setVisibility(View.GONE);
                            }else if (midAd.equalsIgnoreCase(toList.get(1).getLocation())){
                                mAdView2.setVisibility(View.GONE);
                            }
                        }else {
                            renderImage(toList.get(1).getLocation(), toList.get(1).getPicUrls());
                        }
                    }
                }
            }
        }
    }

    private void renderImage(String location, String pic) {
        // The container is made visible before the image loads. A location that matches neither
        // label leaves both banners unchanged.
        if (topAd.equalsIgnoreCase(location)){
            mAdView1.setVisibility(View.VISIBLE);
            Glide.with(requireActivity()).load(pic).into(mAdImageView1);
        }else if (midAd.equalsIgnoreCase(location)){
            mAdView2.setVisibility(View.VISIBLE);
            Glide.with(requireActivity()).load(pic).into(mAdImageView2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Drops pending carousel ticks so that none run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns that carry no Intent are ignored. A result without the city_name extra passes
        // null to setCity.
        if (data == null) {
            return;
        }

        String city = data.getStringExtra("city_name");
        appTitle.setCity(city);
    }




    //region 首页，单击事件

    @OnClick(id = R.id.home_car_brand)
    public void onClickCarBoard() {

        this.startActivity(CarBrandCenterActivity.class);
    }

    @OnClick(id = R.id.home_car_news)
    public void onClickCarNews() {

        this.startActivity(NewsListActivity.class);
    }

    @OnClick(id = R.id.home_car_new_energy)
    public void onClickNewEnergy() {
        this.startActivity(CarNewEnergyActivity.class);
    }

    @OnClick(id = R.id.home_car_sale)
    public void onClickCarSale() {

        this.startActivity(CarSaleActivity.class);
    }

    @OnClick(id = R.id.home_car_rank)
    public void onClickCarRank() {

        this.startActivity(CarRankActivity.class);
    }

    @OnClick(id = R.id.home_car_calendar)
    public void onClickCarCalendar() {

        this.startActivity(CarCalendarActivity.class);
    }

    @OnClick(id = R.id.ad_image_view1)
    public void onClickAdImage1() {
        // Scans the whole list and keeps the page URL of the last top-banner ad, skipping entries
        // that have no location. If none matches, url stays empty and nothing opens.
        if (mAdList.size() > 0) {
            String url = "";
            for (AdInfo it : mAdList) {
                if (it.getLocation()==null)continue;
                if (it.getLocation().equalsIgnoreCase(topAd)) {
                    url = it.getPageUrl();
                }
            }
            if (!url.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                startActivity(WellatixWebViewActivity.class, bundle);
            }
        }
    }

    @OnClick(id = R.id.ad_image_view2)
    public void onClickAdImage2() {
        // Works like onClickAdImage1, but for ads whose location matches midAd.
        if (mAdList.size() > 0) {
            String url = "";
            for (AdInfo it : mAdList) {
                if (it.getLocation()==null)continue;
                if (it.getLocation().equalsIgnoreCase(midAd)) {
                    url = it.getPageUrl();
                }
            }
            if (!url.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                startActivity(WellatixWebViewActivity.class, bundle);
            }
        }
    }
    //endregion

    //region 首页，触摸事件
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The cast requires every view this listener is set on to be an ImageView.
            ImageView image = (ImageView) v;
            //Background
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                image.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            //Background clear
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                image.clearColorFilter();
            // Returning false leaves the event unconsumed, so the view's click still fires after
            // the tint.
            return false;
        }
    };
    //endregion

    // 轮播图每3秒自动翻页
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 advances the carousel and reschedules itself every 3000 ms. While isScroll
            // is true it returns without rescheduling, so autoplay stops until message 2 clears
            // the flag and restarts the loop after 3 s.
            if (msg.what == 1) {
                if (isScroll) {
                    return;
                }
                int index = mAdViewPager2.getCurrentItem();
                index++;
                // Wraps around to the first page. For example, with 3 items, page 2 goes to (2 +
                // 1) % 3 = 0.
                index = index % mAdViewPager2.getAdapter().getItemCount();
                mAdViewPager2.setCurrentItem(index);
                sendEmptyMessageDelayed(1, 3000);
            } else if (msg.what == 2) {
                isScroll = false;
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    };
}
