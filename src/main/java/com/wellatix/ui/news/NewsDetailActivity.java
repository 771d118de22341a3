/*
 * Shows one article or video with its vote, collect, share and comment controls, related car
 * series, dealers, recommendations and an ad. onCreate reads the NewsModel extra, hides the
 * content behind a loading dialog, binds the header with initView and then fetches details in
 * loadData. The newsModel field is replaced by detail responses and by taps on recommended videos,
 * and every update method reads whatever value it holds at the time. Article bodies are pushed
 * into an H5 page through JavaScript once that page finishes loading, while videos get a player
 * built just before the layout draws. Ads arrive as an Otto event after getAd.
 */
package com.wellatix.ui.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.network.HttpClient;
import com.wellatix.app.network.HttpClientAd;
import com.wellatix.app.network.event.AdResponseEvent;
import com.wellatix.app.network.models.AdInfo;
import com.wellatix.app.network.models.CreateHistoryInfo;
import com.wellatix.app.network.response.AdResponse;
import com.wellatix.model.NewsCommentModel;
import com.wellatix.model.NewsModel;
import com.wellatix.model.UserModel;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.wellatix.ui.dealer.DealerAdapter;
import com.wellatix.ui.dealer.DealerFragment;
import com.wellatix.ui.dialog.NewsCommitDialog;
import com.wellatix.ui.dialog.ShareDialog;
import com.wellatix.ui.my.LoginActivity;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import droid.frame.activity.HandlerMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.JoFragmentActivity;
import jo.android.findview.Id;
import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoToast;
import jo.android.view.JoVideo;
import jo.android.view.JoWebView;
import jo.android.view.JoWebViewClient;

/**
 * The activity is its own click listener only for the ad image; onClick tells views apart by id.
 */
public class NewsDetailActivity extends BaseWellatixActivity implements View.OnClickListener {
    private RecyclerView mRecommendRecyclerView;
    private JoRecyclerView mCommentRecyclerView;
    private View mNewsMore;
    private TextView mNewsRecommend;
    private View mTextTitleLayout;
    private View mVideoTitleLayout;
    private TextView mNewsCollect;
    private TextView mTextType;
    private TextView mTextAuthor;
    private TextView mTextTime;
    @Id(R.id.news_title) // other ids end in "title" too (the player's, the related-series heading)
    private TextView mTitle;
    private TextView mNewsVote;
    private TextView mNewsCount;
    private TextView mNewsRemark;

    private FrameLayout mVideoLayout;
    private JoWebView mWebView;
    private JoVideo joVideo;
    /**
     * Captured once in onCreate from the starting model, so later swaps of newsModel do not change
     * the id that createFootprints records.
     */
    private String documentId;
    /**
     * The current item; detail responses and recommended-video taps replace it, and the vote,
     * collect, share and car/dealer code always read it at call time.
     */
    private NewsModel newsModel;
    /**
     * Replaced by each successful ad event; only its first entry is ever shown or opened.
     */
    private ArrayList<AdInfo> mAdList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);
        // Precondition: the intent must carry a NewsModel under this key, because its documentId
        // is read on the next line.
        newsModel = (NewsModel) getIntent().getSerializableExtra(AppConst.extra_news_model);
        documentId = newsModel.documentId;
        // Content stays hidden until the article detail succeeds or, for videos, the pre-draw
        // listener added in initView fires.
        setContentViewVisible(false);
        showLoadingDialog();
        // initView runs before loadData so the header, the ad request and, for videos, the player
        // listener are set up from the starting model while the requests are in flight.
        initView();
        loadData();
    }

    /**
     * Chooses the path with isVideo(): articles are fetched by documentId and videos by vid, and
     * each path fires its detail and recommendation requests together, so their callbacks may
     * arrive in either order.
     */
    private void loadData() {
        if (!newsModel.isVideo()) {
            // The article response replaces newsModel without an id, so the id is captured here
            // and written back in onSuccess.
            String newsId = newsModel.documentId;
            AppHttp.newsDetails(new JoHttpCallback<ApiResponse<NewsModel>>() {
                @Override
                public void onSuccess(ApiResponse<NewsModel> response) {
                    setContentViewVisible(true);
                    dismissLoadingDialog();
                    newsModel = response.data;
                    // Restoring the id keeps later calls that pass newsModel, such as newsVote and
                    // newsCollect, pointed at the same article.
                    newsModel.documentId = newsId;
                    mTitle.setText(newsModel.title);
                    mTextType.setText(newsModel.docatt);
                    mTextAuthor.setText("编辑: " + newsModel.author);
                    mTextTime.setText(newsModel.time);
                    mNewsRecommend.setText(R.string.news_recommend);
                    // Gson turns this map into the single argument of the page's setContentText
                    // function. Content "<p>a</p>" becomes a call like
                    // setContentText({"text":"<p>a</p>","hasPack":0,"hasHeader":0}), although
                    // HashMap does not fix the key order.
                    Map data = new HashMap();
                    data.put("text", newsModel.content);
                    data.put("hasPack", 0);
                    data.put("hasHeader", 0);
                    final String script = "setContentText(" + new Gson().toJson(data) + ")";

                    // Loading about:blank first clears any earlier page; its own finish event
                    // cannot inject, because its URL lacks "article-app".
                    mWebView.loadUrl("about:blank");
                    mWebView.setWebViewClient(new JoWebViewClient(getActivity()) {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Only the H5 article route gets the script, and it runs 1000 ms after
                            // the page finishes; the null callback means any return value is
                            // ignored.
                            if (url.contains("article-app")) {
                                mWebView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.evaluateJavascript(script, null);
                                    }
                                }, 1000);
                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                        }
                    });
                    // The hash route contains "article-app", which matches the check above, and
                    // the appended current milliseconds make each load's URL different.
                    mWebView.loadUrl(AppConst.h5BaseUrl + "index.html#/information/article-app?time" + System.currentTimeMillis());

                    // Once the real model is in, the vote, collect and car/dealer sections are
                    // bound from it, and a history entry is written.
                    updateVote();
                    updateCollect();
                    updateCarDealer();
                    createFootprints(newsModel);

                }

                @Override
                public void onFailed(ApiResponse<NewsModel> response) {
                    super.onFailed(response);
                    dismissLoadingDialog();
                }
            }, newsId, cityId);

            // Requested with the starting id at the same time as the detail, so it does not wait
            // for the detail response.
            AppHttp.newsRecommendList(new JoHttpCallback<ApiResponse<List<NewsModel>>>() {
                @Override
                public void onSuccess(ApiResponse<List<NewsModel>> response) {
                    // With no recommendations, the heading is hidden and the list gets no adapter.
                    if (isEmpty(response.data)) {
                        mNewsRecommend.setVisibility(View.GONE);
                    } else {
                        NewsAdapter adapter = new NewsAdapter();
                        adapter.setData(response.data);
                        mRecommendRecyclerView.setAdapter(adapter);
                    }
                }
            }, newsModel.documentId);

        } else {
            // For videos, the response replaces newsModel without restoring any id. Visibility and
            // the dialog are handled by the pre-draw listener in initView, not here. A video opened
            // by its id alone (a video ad) has no title or file yet, so its header and player are
            // bound once the response is in.
            AppHttp.videoDetails(new JoHttpCallback<ApiResponse<NewsModel>>() {
                @Override
                public void onSuccess(ApiResponse<NewsModel> response) {
                    boolean byIdAlone = newsModel.fileName == null;
                    newsModel = response.data;
                    // Re-running initView binds the title, hit count and class name from the
                    // response and adds a new pre-draw listener, which builds a player for the
                    // returned fileName.
                    if (byIdAlone) initView();
                    updateCollect();
                    updateVote();
                    updateCarDealer();
                }
            }, newsModel.vid, cityId);

            AppHttp.videoListRecommend(new JoHttpCallback<ApiResponse<List<NewsModel>>>() {
                @Override
                public void onSuccess(ApiResponse<List<NewsModel>> response) {
                    NewsAdapter adapter = new NewsAdapter();
                    adapter.setData(response.data);
                    adapter.setViewType(4);
                    mRecommendRecyclerView.setAdapter(adapter);
                    // Picking a recommended video swaps newsModel for the list item, re-runs
                    // initView and rebinds vote, collect and car/dealer sections. No detail
                    // request is made, so vote and collect state come from the item.
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int pst, Object data) {
                            newsModel = (NewsModel) data;
                            initView();
                            updateVote();
                            updateCollect();
                            updateCarDealer();
                        }
                    });
                }
            }, newsModel.vid);
        }
    }


    /**
     * Called from onCreate, after an id-only video response and after each recommended-video tap.
     * Every call sends a new ad request, which shows the loading dialog again, and rebuilds the
     * comment list. For videos it also adds another one-shot pre-draw listener.
     */
    private void initView() {
        mAdImageView = findViewById(R.id.ad_image_view);
        // The ad container stays hidden until onAdEvent finds a picture URL.
        mAdView.setVisibility(View.GONE);
        mAdImageView.setOnClickListener(this);
        NestedScrollView nestedScrollView = findViewById(R.id.nested_scroll_view);
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mWebView.getMeasuredHeight();
                getRootView().getHeight();
            }
        });
        if (!newsModel.isVideo()) {
            setAppTitle("资讯", true);
            mTextTitleLayout.setVisibility(View.VISIBLE);
            mVideoTitleLayout.setVisibility(View.GONE);
        } else {
            setAppTitle("视频", true);
            mTextTitleLayout.setVisibility(View.GONE);
            mVideoTitleLayout.setVisibility(View.VISIBLE);
            mTitle.setText(newsModel.title);
            mNewsCount.setText(newsModel.hits);
            mNewsRemark.setText(newsModel.className);
            mNewsRecommend.setText("车型视频");
            // The listener removes itself on its first pre-draw, so each initView call builds
            // exactly one player, and this happens before that frame draws.
            mVideoLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    setContentViewVisible(true);
                    dismissLoadingDialog();
                    mVideoLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    JoVideo joVideo = new JoVideo(getActivity());
                    loadVideo(joVideo, newsModel.fileName, null, 0);
                    // Removing old children means a recommended-video tap replaces the previous
                    // player instead of stacking a second one.
                    mVideoLayout.removeAllViews();
                    mVideoLayout.addView(joVideo);
                    joVideo.startButton.performClick();
                    joVideo.startVideo();
                    mVideoLayout.setVisibility(View.VISIBLE);
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });


        }
        // The flag passed here must be one of the two that onAdEvent accepts, or the ad is never
        // shown.
        if (newsModel.isVideo()) {
            getAd("视频页");
        } else {
            getAd("文章页");
        }
        // Placeholder comments
        List<NewsCommentModel> arrayList = new ArrayList<>();
        // Ten entries, numbered 0 to 9, giving "nickname 0" with "content 0" up to "nickname 9"
        // with "content 9".
        for (int index = 0; index < 10; index++) {
            NewsCommentModel comment = new NewsCommentModel();
            comment.nickname = "nickname " + index;
            comment.content = "content " + index;
            arrayList.add(comment);
        }
        NewsCommentAdapter adapter = new NewsCommentAdapter();
        adapter.setData(arrayList);
        mCommentRecyclerView.setAdapter(adapter);
    }

    /**
     * Shows the car-series block only when releLineInfo and its lineName are both present, and the
     * dealer block only for a non-empty dealerList. The click listeners read newsModel when
     * tapped, so they follow any later model swap.
     */
    private void updateCarDealer() {
        if (newsModel.releLineInfo != null && newsModel.releLineInfo.lineName != null) {
            findViewById(R.id.news_about_car_series_title).setVisibility(View.VISIBLE);
            View carLayout = findViewById(R.id.car_about_layout);
            carLayout.setVisibility(View.VISIBLE);
            carLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("car_series_id", newsModel.releLineInfo.lineId);
                    startActivity(CarSeriesActivity.class, bundle);
                }
            });
            // R.mipmap.car_pic_no is passed alongside the picture URL as the image to use for the
            // car picture.
            loadImage(findViewById(R.id.car_about_image), newsModel.releLineInfo.pic, R.mipmap.car_pic_no);
            ((TextView) findViewById(R.id.car_about_series_name)).setText(newsModel.releLineInfo.lineName);
            ((TextView) findViewById(R.id.car_about_show_price)).setText(newsModel.releLineInfo.showPrice + "万");
            findViewById(R.id.car_about_ask_price).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("car", newsModel.releLineInfo);
                    startActivity(AskPriceActivity.class, bundle);
                }
            });
        } else {
            findViewById(R.id.news_about_car_series_title).setVisibility(View.GONE);
            findViewById(R.id.car_about_layout).setVisibility(View.GONE);
        }

        if (newsModel.dealerList != null && newsModel.dealerList.size() > 0) {
            findViewById(R.id.news_about_dealer_title).setVisibility(View.VISIBLE);
            findViewById(R.id.dealer_more_layout).setVisibility(View.VISIBLE);
            JoRecyclerView recyclerView = findViewById(R.id.dealer_recycler_view);
            DealerAdapter adapter = new DealerAdapter(1);
            // releLineInfo is passed along with the dealers even though this branch does not check
            // it for null.
            adapter.setData(newsModel.dealerList, newsModel.releLineInfo);
            recyclerView.setAdapter(adapter);
        } else {
            findViewById(R.id.news_about_dealer_title).setVisibility(View.GONE);
            findViewById(R.id.dealer_more_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Unfolds the article by letting the WebView wrap its content, and hides the parent of the
     * tapped view so the expand control disappears.
     */
    @OnClick
    public void on_news_more(View view) {
        ViewGroup.LayoutParams params = mWebView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWebView.setLayoutParams(params);
        ((ViewGroup) view.getParent()).setVisibility(View.GONE);
        mNewsMore.setTag("clicked");
    }

    /**
     * Derives the icon, colour and label only from isVote(); it runs after the detail loads and
     * after each successful vote.
     */
    public void updateVote() {
        if (newsModel.isVote()) {
            mNewsVote.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.news_vote_selected, 0, 0);
            mNewsVote.setTextColor(Color.parseColor("#F24300"));
            mNewsVote.setText("已点赞");
        } else {
            mNewsVote.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.news_vote, 0, 0);
            mNewsVote.setText("点赞");
            mNewsVote.setTextColor(Color.parseColor("#555555"));
        }
    }

    /**
     * Mirrors updateVote for isCollect(); it runs after the detail loads and after each successful
     * collect or cancel.
     */
    public void updateCollect() {
        if (newsModel.isCollect()) {
            mNewsCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.news_collect_selected, 0, 0);
            mNewsCollect.setText("已收藏");
            mNewsCollect.setTextColor(Color.parseColor("#FCC92E"));
        } else {
            mNewsCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.news_collect, 0, 0);
            mNewsCollect.setText("收藏");
            mNewsCollect.setTextColor(Color.parseColor("#555555"));
        }
    }

    /**
     * Logged-out users go to LoginActivity without a request code, so returning from it does not
     * reload data.
     */
    @OnClick
    public void news_vote() {
        if (!isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        showLoadingDialog();
        // The request type comes from the current state: 1 adds a vote and 2 removes it. When
        // isVote() is true, type 2 is sent and success sets isZan to "0".
        int type = newsModel.isVote() ? 2 : 1;
        AppHttp.newsVote(new JoHttpCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> response) {
                dismissLoadingDialog();
                // Local state changes only in onSuccess, so a failed request leaves the button as
                // it was.
                if (type == 1) {
                    newsModel.isZan = "1";
                } else {
                    newsModel.isZan = "0";
                }
                updateVote();
            }

            @Override
            public void onFailed(ApiResponse<Object> response) {
                super.onFailed(response);
                dismissLoadingDialog();
            }
        }, newsModel, type);
    }

    @OnClick
    public void news_collect() {
        if (!isLogin()) {
            // Request code 101 makes onActivityResult call loadData after a successful login,
            // which refreshes the collect state.
            startActivityForResult(LoginActivity.class, 101);
            return;
        }
        showLoadingDialog();
        // As with votes, 1 collects and 2 cancels, chosen from isCollect() at the moment of the
        // tap.
        int type = newsModel.isCollect() ? 2 : 1;
        AppHttp.newsCollect(new JoHttpCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> response) {
                dismissLoadingDialog();
                if (type == 1) {
                    JoToast.showShort("收藏成功");
                    newsModel.isCollect = "1";
                } else {
                    JoToast.showShort("取消成功");
                    newsModel.isCollect = "0";
                }
                // Posts the updated model under msg_id_news_collect through HandlerMgr before the
                // button is redrawn.
                HandlerMgr.sendMessage(AppConst.msg_id_news_collect, newsModel);
                updateCollect();
            }

            @Override
            public void onFailed(ApiResponse<Object> response) {
                super.onFailed(response);
                dismissLoadingDialog();
            }
        }, newsModel, type);
    }

    @OnClick(id = R.id.news_share)
    public void share() {
        // The dialog receives whichever model is current, including a swapped-in recommended
        // video.
        new ShareDialog(this).show(newsModel);
    }

    @OnClick
    public void news_comment_edit() {
        new NewsCommitDialog(this).show();
    }

    @OnClick
    public void dealer_more_layout() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", newsModel.releLineInfo);
        // Opens DealerFragment in a host activity with the current related series, which may be
        // null.
        JoFragmentActivity.start(this, DealerFragment.class, bundle);
    }

    /**
     * Records a browsing history entry for the logged-in user.
     */
    private void createFootprints(NewsModel newsModel) {
        // Returns without a request when no user is stored. The record uses documentId from
        // onCreate, type 1, and a userId parsed as int, so a non-numeric userId throws
        // NumberFormatException. Only the article path calls this method.
        UserModel userModel = AppData.getUserModel();
        if (userModel == null) return;
        CreateHistoryInfo createHistoryInfo = new CreateHistoryInfo();
        createHistoryInfo.setArticleId(documentId);
        createHistoryInfo.setTitle(newsModel.title);
        createHistoryInfo.setPhotosUrl(newsModel.sharePic);
        createHistoryInfo.setType(1);
        createHistoryInfo.setUserId(Integer.parseInt(userModel.userId));
        HttpClient.INSTANCE.createHistory(this, createHistoryInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is reloaded only for request codes 98, 99 or 101 that return RESULT_OK.
        if ((requestCode == 98 || requestCode == 99 || requestCode == 101) && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        releaseVideos = true;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // An ad tap opens the first ad's page URL in the web view screen and is ignored while the
        // list is empty.
        if (v.getId() == R.id.ad_image_view) {
            if (mAdList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mAdList.get(0).getPageUrl());
                startActivity(WellatixWebViewActivity.class, bundle);
            }
        }
    }

    /**
     * The loading dialog shown here is closed when onAdEvent receives the asynchronous
     * AdResponseEvent.
     */
    private void getAd(String adType) {
        showLoadingDialog();
        HttpClientAd.INSTANCE.getAdList(this, adType);

    }

    @Subscribe
    public void onAdEvent(AdResponseEvent event) {
        // The dialog is dismissed before any filtering, so every ad event closes it, even one with
        // a null model or another page's flag.
        dismissLoadingDialog();
        if (event.getModel() == null) {
            return;
        }
        if (event.getModel().getFlag().equals("文章页") || event.getModel().getFlag().equals("视频页")) {
            if (event.isAdSuccess()) {
                // The list is replaced even when it is empty, which leaves ad taps with nothing to
                // open.
                mAdList = ((AdResponse) event.getModel()).getData();
                ArrayList<AdInfo> data = ((AdResponse) event.getModel()).getData();
                // Only the first ad is shown; a blank picture URL hides the container, and an
                // empty list leaves its visibility as it was.
                if (!data.isEmpty()) {
                    if (TextUtils.isEmpty(data.get(0).getPicUrls())) {
                        mAdView.setVisibility(View.GONE);
                    } else {
                        mAdView.setVisibility(View.VISIBLE);
                        Glide.with(this).load(data.get(0).getPicUrls()).into(mAdImageView);
                    }
                }
            }
        }
    }

    /**
     * mAdView is the container that the ad result shows or hides, and mAdImageView, looked up in
     * initView, receives the picture through Glide.
     */
    private FrameLayout mAdView;
    private ImageView mAdImageView;
}
