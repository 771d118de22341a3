/*
 * Shows one car series. It resolves the series id from the intent, fetches the series with
 * AppHttp.productLineInfo, and on success fills the header, the model list and the recommended
 * series, then records a browsing footprint for a stored user. Two tab rows drive the lower list:
 * the first picks a section and rewrites the second row's labels, and a selection on the second
 * row stores its position per section in tabPosition2 and calls updateTabContent, which swaps
 * mRecyclerView1's adapter. lineModel holds the loaded series, and the follow, compare, buy,
 * ask-price and year handlers read it. Ads are requested on create and arrive through a subscriber
 * that fills mAdList and shows the matching banner slots.
 */
package com.wellatix.ui.car_series;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.wellatix.model.CarLineModel;
import com.wellatix.model.CarModel;
import com.wellatix.model.CarSeriesSaleModel;
import com.wellatix.model.DealerListModel;
import com.wellatix.model.NewsModel;
import com.wellatix.model.UserModel;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_buy.CarBuyActivity;
import com.wellatix.ui.car_compare.CarCompareActivity;
import com.wellatix.ui.car_compare.CarCompareDetailsActivity;
import com.wellatix.ui.dealer.DealerAdapter;
import com.wellatix.ui.news.NewsAdapter;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.JoBase;
import jo.android.findview.OnClick;
import jo.android.util.DensityUtil;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;
import jo.android.view.JoTextView;
import jo.android.view.JoToast;

/**
 * Implements View.OnClickListener for the two ad images, which initView() registers.
 */
public class CarSeriesActivity extends BaseWellatixActivity implements View.OnClickListener {

    private ImageView mSeriesImage;
    private TextView mSeriesName;
    private JoTextView mShowPrice;
    private TextView mCarLevel;
    private TextView mCarCC;
    private TextView mFollow;
    private TextView mCompareNum;

    private View mCarTypeRecommend;

    private JoTabLayout mTabLayout1;
    private JoTabLayout mTabLayout2;

    private TextView mYears;

    private JoRecyclerView mRecyclerView1;
    private JoRecyclerView mRecyclerView2;

    private NestedScrollView mNestedScrollView;

    /**
     * Created on the first successful load, so it is null until then; updateTabContent and the
     * year popup both use it.
     */
    private CarSeriesTypeAdapter carTypeAdapter;
    private CarSeriesRecommendAdapter carSeriesRecommendAdapter;

    private NewsAdapter newsAdapter = new NewsAdapter();
    private DealerAdapter dealerAdapter = new DealerAdapter(1);
    private CarSeriesSaleAdapter saleAdapter = new CarSeriesSaleAdapter();
    /**
     * One remembered second-row position per first-row section, indexed by mTabLayout1's position;
     * the four slots match the four section labels in the first listener. Only slot 0 is read, by
     * the year filter.
     */
    private int[] tabPosition2 = new int[4];
    /**
     * Set in initView(CarLineModel); most handlers read lineInfo from it.
     */
    private CarLineModel lineModel;
    private ImageView mAdImageView1;
    private ImageView mAdImageView2;
    private FrameLayout mAdView1;
    private FrameLayout mAdView2;
    /**
     * Replaced wholesale by onAdEvent; the tab listener reads it to decide whether the second
     * banner shows, and onClick reads it to find the page url.
     */
    private ArrayList<AdInfo> mAdList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_series);
        // Content stays hidden until the series loads; the success callback in loadCarSeries makes
        // it visible.
        setContentViewVisible(false);
        setAppTitle(null, true);

        initView();

        // Each first-row selection replaces the second row's labels by matching the tab text.
        // Position 0 is the model section, and only there do the year selector, the recommended
        // list, the second banner and the recommend header show.
        mTabLayout1.addOnTabSelectedListener(new JoTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("车型".equals(tab.getText())) {
                    mTabLayout2.setTabs("在售,停售".split(","));
                } else if ("资讯".equals(tab.getText())) {
                    mTabLayout2.setTabs("文章".split(","));
                } else if ("经销商".equals(tab.getText())) {
                    mTabLayout2.setTabs("4S店,综合店".split(","));
                } else if ("降价".equals(tab.getText())) {
                    mTabLayout2.setTabs("降幅,价格".split(","));
                }
                if (mTabLayout1.getSelectedTabPosition() != 0) {
                    mYears.setVisibility(View.INVISIBLE);
                    mRecyclerView2.setVisibility(View.GONE);
                    ((ViewGroup) mAdImageView2.getParent()).setVisibility(View.GONE);
                    mCarTypeRecommend.setVisibility(View.GONE);
                } else {
                    mYears.setVisibility(View.VISIBLE);
                    mRecyclerView2.setVisibility(View.VISIBLE);
                    ((ViewGroup) mAdImageView2.getParent()).setVisibility(mAdList.stream().anyMatch(item -> item.getLocation().equalsIgnoreCase("中部通栏2")) ? View.VISIBLE : View.GONE);
                    mCarTypeRecommend.setVisibility(View.VISIBLE);
                }
            }
        });
        mTabLayout2.addOnTabSelectedListener(new JoTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the position under the current section before refreshing, so the year
                // filter can later read the model section's choice from slot 0.
                tabPosition2[mTabLayout1.getSelectedTabPosition()] = tab.getPosition();
                updateTabContent();
            }
        });

        // The id comes from the "car_series_id" extra, or else from the lineId of a serialized
        // CarModel under "car". With neither, a toast shows and onCreate returns before the load
        // and the ad setup.
        String car_series_id = getIntent().getStringExtra("car_series_id");
        if (car_series_id == null) {
            CarModel carModel = (CarModel) getIntent().getSerializableExtra("car");
            if (carModel == null) {
                JoToast.showShort("车系ID为空");
                return;
            }
            car_series_id = carModel.lineId;
        }
        // The loading dialog is shown here and again in getAd; the load callbacks and onAdEvent
        // each dismiss it.
        showLoadingDialog();
        loadCarSeries(car_series_id);
        mAdImageView1 = findViewById(R.id.ad_image_view1);
        mAdView1 = findViewById(R.id.ad_view1);
        mAdView2 = findViewById(R.id.ad_view2);
        mAdView1.setVisibility(View.GONE);
        mAdView2.setVisibility(View.GONE);
        getAd();
    }

    private void initView() {
        mAdImageView1.setOnClickListener(this);
        mAdImageView2.setOnClickListener(this);
    }

    private void loadCarSeries(String car_series_id) {
        AppHttp.productLineInfo(new JoHttpCallback<ApiResponse<CarLineModel>>() {
            @Override
            public void onSuccess(ApiResponse<CarLineModel> data) {
                dismissLoadingDialog();
                // Returns the scroll view to the top before the new content is bound.
                mNestedScrollView.smoothScrollTo(0, 0);
                // The adapter must exist before initView(data), because that method fills and
                // binds it.
                if (carTypeAdapter == null) {
                    carTypeAdapter = new CarSeriesTypeAdapter(CarSeriesActivity.this);
                }
                setContentViewVisible(true);
                initView(data.data);

                // Posted after binding; createFootprints returns early when no user is stored.
                createFootprints(data.data);

            }

            @Override
            public void onFailed(ApiResponse<CarLineModel> response) {
                super.onFailed(response);
                dismissLoadingDialog();
            }
        }, car_series_id);
    }

    // 切换内容
    private void updateTabContent() {
        // The id is read from lineModel, so this relies on a completed load. Section 0 filters
        // locally; sections 1 to 3 each fetch from the server.
        String series_id = lineModel.lineInfo.lineId;
        if (mTabLayout1.getSelectedTabPosition() == 0) {
            if (mTabLayout2.getSelectedTabPosition() == 0) {
                // Second-row position 0 passes true and any other position passes false, together
                // with the year chosen in the popup (null means all years).
                carTypeAdapter.setDataFilter(selectYear, true);
            } else {
                carTypeAdapter.setDataFilter(selectYear, false);
            }
            mRecyclerView1.setDividerDrawable(0);
            mRecyclerView1.setAdapter(carTypeAdapter);
        } else if (mTabLayout1.getSelectedTabPosition() == 1) {
            // The last argument joins both tab positions as text; for example, section 1 with
            // second-row tab 0 gives "10".
            AppHttp.newsList(new JoHttpCallback<ApiResponse<List<NewsModel>>>() {
                @Override
                public void onSuccess(ApiResponse<List<NewsModel>> response) {
                    // The section is checked again when the reply arrives: if the user switched
                    // sections while waiting, the reply is dropped instead of replacing the list.
                    if (mTabLayout1.getSelectedTabPosition() != 1) {
                        return;
                    }

                    newsAdapter.setData(response.data);
                    mRecyclerView1.setAdapter(newsAdapter);
                    newsAdapter.setEmptyView(R.layout.app_recycler_view_empty_200dp);
                    mRecyclerView1.setDividerDrawable(R.drawable.app_split_line);
                    // With AppConst.isTest set and an empty reply, the list is filled from AppData
                    // samples; second-row position 1 uses the video sample.
                    if (AppConst.isTest) {
                        if (newsAdapter.getData().isEmpty()) {
                            //测试数据
                            if (mTabLayout2.getSelectedTabPosition() == 1) {
                                newsAdapter.setData(AppData.getNewsVideoModel());
                            } else {
                                newsAdapter.setData(AppData.getTestNewsModel());
                            }
                        }
                    }
                }
            }, series_id, null, "0", 0, mTabLayout1.getSelectedTabPosition() + "" + mTabLayout2.getSelectedTabPosition());
        } else if (mTabLayout1.getSelectedTabPosition() == 2) {
            // Sends cityId and a type of "1" for second-row position 0, or "2" for any other
            // position.
            AppHttp.dealerList(new JoHttpCallback<ApiResponse<DealerListModel>>() {
                @Override
                public void onSuccess(ApiResponse<DealerListModel> response) {
                    if (mTabLayout1.getSelectedTabPosition() != 2) {
                        return;
                    }

                    dealerAdapter.setData(response.data.dealerList);
                    mRecyclerView1.setAdapter(dealerAdapter);
                    dealerAdapter.setEmptyView(R.layout.app_recycler_view_empty_200dp);
                    mRecyclerView1.setDividerDrawable(R.drawable.app_split_line);
                    if (AppConst.isTest) {
                        if (dealerAdapter.getData().isEmpty()) {
                            //测试数据
                            dealerAdapter.setData(AppData.getTestDealerModel());
                        }
                    }
                }
            }, series_id, cityId, mTabLayout2.getSelectedTabPosition() == 0 ? "1" : "2", 0);
        } else if (mTabLayout1.getSelectedTabPosition() == 3) {
            // Holds the same value as series_id.
            String series_id1 = lineModel.lineInfo.lineId;
            // Sends the same "1" or "2" choice from the second row as the dealer request does.
            AppHttp.carSeriesSaleList(new JoHttpCallback<ApiResponse<List<CarSeriesSaleModel>>>() {
                @Override
                public void onSuccess(ApiResponse<List<CarSeriesSaleModel>> response) {
                    if (mTabLayout1.getSelectedTabPosition() != 3) {
                        return;
                    }

                    // The adapter also receives lineInfo along with the list.
                    saleAdapter.setData2(response.data, lineModel.lineInfo);
                    mRecyclerView1.setAdapter(saleAdapter);
                    mRecyclerView1.setDividerDrawable(R.drawable.app_split_line);
                    saleAdapter.setEmptyView(R.layout.app_recycler_view_empty_200dp);
                    if (AppConst.isTest) {
                        if (saleAdapter.getData().isEmpty()) {
                            //测试数据
                            saleAdapter.setData2(AppData.getTestCarSeriesSaleModel(), lineModel.lineInfo);
                        }
                    }
                }
            }, series_id1, null, mTabLayout2.getSelectedTabPosition() == 0 ? "1" : "2", 0);
        }
    }

    private void initView(CarLineModel data) {
        // Kept for the tab, follow, compare, buy, ask-price and year handlers.
        lineModel = data;
        loadImage(mSeriesImage, data.lineInfo.pic, R.mipmap.car_pic_no);  // 图片
        mSeriesName.setText(data.lineInfo.lineName);    // 车系名
        LinearLayout parent = (LinearLayout) mSeriesName.getParent();
        // Posted so that it runs after layout, when widths are known. If the name is narrower than
        // its parent, the parent is shrunk to the name's width plus 10 px and its weight is
        // cleared, and car_empty_fill takes weight 1 to absorb the rest. Example: a 180 px name in
        // a 400 px parent gives a 190 px parent.
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (mSeriesName.getWidth() < parent.getWidth()) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
                    layoutParams.width = mSeriesName.getWidth() + 10;
                    layoutParams.weight = 0;
                    parent.setLayoutParams(layoutParams);

                    TextView view = findViewById(R.id.car_empty_fill);
                    layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.weight = 1;
                    view.setLayoutParams(layoutParams);
                }
            }
        });

        // The price is shown with "万" appended.
        mShowPrice.setText(data.lineInfo.showPrice + "万");     // 市场价格
        mCarLevel.setText(data.lineInfo.levelName);
        // Fuel and electric data share views: when endurance is set, label car_prop2 is renamed
        // and mCarLevel shows endurance instead of the level; when capacity is set, car_prop3 is
        // renamed and mCarCC shows capacity instead of cc.
        if (JoBase.isNotEmpty(data.lineInfo.cc)) {
            mCarCC.setText(data.lineInfo.cc);   // 车系排量
        }
        if (JoBase.isNotEmpty(data.lineInfo.endurance)) {      // 里程数
            TextView viewById = findViewById(R.id.car_prop2);
            viewById.setText("续航里程:");
            mCarLevel.setText(data.lineInfo.endurance); // 里程数显示
        }
        if (JoBase.isNotEmpty(data.lineInfo.capacity)) {      // 电池容量
            TextView viewById = findViewById(R.id.car_prop3);
            viewById.setText("电池容量:");
            mCarCC.setText(data.lineInfo.capacity);   // 电池容量
        }
        // The initial filter is no year and mode true, the same as second-row position 0.
        carTypeAdapter.setData2(data.productList, this.lineModel.lineInfo);      // 设置车信息
        carTypeAdapter.setDataFilter(null, true);
        mRecyclerView1.setAdapter(carTypeAdapter);
        carTypeAdapter.setEmptyView(R.layout.app_recycler_view_empty_200dp);

        // 推荐车系
        if (carSeriesRecommendAdapter == null) {
            carSeriesRecommendAdapter = new CarSeriesRecommendAdapter();
            mRecyclerView2.setAdapter(carSeriesRecommendAdapter);
            // Lays the recommended series out in three columns.
            mRecyclerView2.setColumn(3);
            carSeriesRecommendAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    CarModel carModel = (CarModel) data;
                    Bundle bundle = new Bundle();
                    bundle.putString("car_series_id", carModel.lineId);
                    startActivity(CarSeriesActivity.class, bundle);
                }
            });
        }
        carSeriesRecommendAdapter.setData(data.recommendLineList); // 列表

        updateFollow(data.lineInfo.isFollow());     // 刷新 关注
        updateCompareNum();     // 刷新 对比数量
    }

    @Override
    protected void onResume() {
        // Each time the screen returns, the badge is re-read from CarCompareActivity's static list
        // and the model rows are redrawn.
        super.onResume();

        // 刷新
        updateCompareNum();
        if (carTypeAdapter != null) {
            carTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * null means no year filter; it is set from the popup and passed to setDataFilter.
     */
    private String selectYear;

    @OnClick
    public void on_car_series_years(TextView view) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.car_series_years_popup_window, null);
        // The popup is 95 dp wide and focusable (last argument true), and it drops 20 px left of
        // the year label.
        final PopupWindow window = new PopupWindow(popupView, DensityUtil.dp2px(95), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.showAsDropDown(view, -20, 0);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);

        // The set removes duplicate years. Sorting then reversing gives descending string order.
        // Example: on-sale [2022, 2023] and stopped [2021, 2022] become 全部, 2023, 2022, 2021,
        // since "全" sorts after digits.
        Set<String> set = new HashSet<>();
        set.add("全部");
        set.addAll(lineModel.onYearArr);
        set.addAll(lineModel.stopYearArr);
        List<String> list = new ArrayList<>(set);
        Collections.sort(list);
        Collections.reverse(list);
        final CarSeriesYearAdapter adapter = new CarSeriesYearAdapter();
        // The current label text is passed along with the list.
        adapter.setData(list, view.getText().toString());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                adapter.setSelectedPosition(position);
                // "全部" maps to null, meaning no filter. The on-sale or stopped mode comes from
                // slot 0 of tabPosition2.
                selectYear = (String) data;
                if ("全部".equals(selectYear)) {
                    selectYear = null;
                }
                // 刷新车型列表(过滤)
                carTypeAdapter.setDataFilter(selectYear, tabPosition2[0] == 0);
                carTypeAdapter.notifyDataSetChanged();
                // The label becomes "全部年款" for all years, or the year followed by "款".
                if (data.equals("全部")) {
                    view.setText(data + "年款");
                } else {
                    view.setText(data + "款");
                }
                window.dismiss();
            }
        });
    }

    // 关注
    @OnClick
    public void car_series_follow() {
        // Requires login. The type is 1 when the button reads "关注" and 2 otherwise. The button
        // changes only after the server succeeds.
        if (!isLogin()) {
            JoToast.showShort("登录后才可以关注哦");
            return;
        }
        int type;
        if ("关注".equals(mFollow.getText().toString())) {
            type = 1;
        } else {
            type = 2;
        }
        AppHttp.carFollow(new JoHttpCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> data) {
                if (type == 1) {
                    JoToast.showShort("关注成功");
                } else {
                    JoToast.showShort("取消成功");
                }
                updateFollow(type == 1);
            }
        }, lineModel.lineInfo.lineId, type);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // For message 2022, obj is compared through string concatenation, so both the String "1"
        // and the Integer 1 count as followed, and a null obj becomes "null", which counts as not
        // followed. The button and lineInfo.isFollow are both updated.
        if (msg.what == 2022) {
            if ("1".equals("" + msg.obj)) {
                updateFollow(true);
                lineModel.lineInfo.isFollow = "1";
            } else {
                updateFollow(false);
                lineModel.lineInfo.isFollow = "0";
            }
            return false;
        }
        return super.handleMessage(msg);
    }

    // 跳转 车配置 界面
    @OnClick
    public void on_car_config() {
        Bundle bundle = new Bundle();
        // Passes a "from" marker, the series id and the ids currently selected for comparison.
        bundle.putString("from", "CarSeriesActivity");
        bundle.putSerializable("car_series_id", lineModel.lineInfo.lineId);
        bundle.putString(AppConst.extra_car_type_ids, CarCompareActivity.getSelectedIds());
        startActivity(CarCompareDetailsActivity.class, bundle);
    }

    // 跳转 车对比 界面
    @OnClick
    public void car_series_compare() {
        startActivity(CarCompareActivity.class);
    }


    // 跳转 购车 界面
    @OnClick
    public void on_car_series_buy() {
        // Copies specs from the first listed model onto lineInfo itself. That is the same object
        // lineModel holds, so these fields keep the copied values afterwards.
        CarModel carModel = lineModel.lineInfo;
        if (!isEmpty(lineModel.productList)) {
            CarModel tmp = lineModel.productList.get(0);
            if (tmp != null) {
                carModel.productName = tmp.productName;
                carModel.hp = tmp.hp;
                carModel.cc = tmp.cc;
                carModel.speed = tmp.speed;
                carModel.capacity = tmp.capacity;
                carModel.endurance = tmp.endurance;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", carModel);
        startActivity(CarBuyActivity.class, bundle);
    }

    // 跳转 询价 界面
    @OnClick
    public void on_car_ask_price1() {
        // A second entry point to the same ask-price screen.
        on_car_ask_price();
    }

    // 跳转 询价 界面
    @OnClick
    public void on_car_ask_price() {

        Bundle bundle = new Bundle();
        bundle.putString("car_series_id", lineModel.lineInfo.lineId);
        startActivity(AskPriceActivity.class, bundle);
    }

    public void updateCompareNum() {
        // The badge is hidden for a null or empty list; otherwise it shows the count.
        List<?> list = CarCompareActivity.list;
        if (list == null || list.isEmpty()) {
            mCompareNum.setVisibility(View.GONE);
        } else {
            mCompareNum.setVisibility(View.VISIBLE);
            mCompareNum.setText(list.size() + "");
        }

    }

    private void updateFollow(boolean followed) {
        if (followed) {
            mFollow.setText("已关注");
            // The second argument puts the icon above the text.
            mFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.car_series_followed_icon, 0, 0);
        } else {
            mFollow.setText("关注");
            mFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.car_series_follow_icon, 0, 0);
        }
    }

    /**
     * @Description 创建足迹
     */
    private void createFootprints(CarLineModel data) {
        // Skipped when no user is stored. userId is parsed as an int, so a non-numeric id throws
        // NumberFormatException.
        UserModel userModel = AppData.getUserModel();
        if (userModel == null) {
            return;
        }
        CreateHistoryInfo createHistoryInfo = new CreateHistoryInfo();
        createHistoryInfo.setArticleId(data.lineInfo.lineId);
        createHistoryInfo.setTitle(data.lineInfo.lineName);
        createHistoryInfo.setPhotosUrl(data.lineInfo.pic);
        createHistoryInfo.setType(2);
        createHistoryInfo.setUserId(Integer.parseInt(userModel.userId));
        HttpClient.INSTANCE.createHistory(this, createHistoryInfo);
    }

    @Override
    public void onClick(View v) {
        Optional<AdInfo> findFirstAdInfo;
        // Once any ads are loaded, each ad image opens the web view with the pageUrl of the first
        // ad whose location matches its slot.
        switch (v.getId()) {
            case R.id.ad_image_view1:
                if (mAdList.size() > 0) {
                    findFirstAdInfo = mAdList.stream().filter(item -> item.getLocation().equalsIgnoreCase("中部通栏1")).findFirst();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", findFirstAdInfo.get().getPageUrl());
                    startActivity(WellatixWebViewActivity.class, bundle);
                }
                break;

            case R.id.ad_image_view2:
                if (mAdList.size() > 0) {
                    findFirstAdInfo = mAdList.stream().filter(item -> item.getLocation().equalsIgnoreCase("中部通栏2")).findFirst();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", findFirstAdInfo.get().getPageUrl());
                    startActivity(WellatixWebViewActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Description 获取广告
     */
    private void getAd() {
        // The request is tagged "车型页"; onAdEvent accepts only replies carrying that flag.
        showLoadingDialog();
        HttpClientAd.INSTANCE.getAdList(this, "车型页");
    }

    @Subscribe
    public void onAdEvent(AdResponseEvent event) {
        // Dismissed first, so the dialog closes even on null or rejected replies. An empty list
        // leaves both slots hidden, as onCreate set them.
        dismissLoadingDialog();
        if (event.getModel() == null) {
            return;
        }
        if (event.getModel().getFlag().equals("车型页") && event.isAdSuccess()) {
            mAdList = ((AdResponse) event.getModel()).getData();
            List<AdInfo> tmp = ((AdResponse) event.getModel()).getData();
            if (tmp.size() == 0) {
                return;
            }
            mAdView1.setVisibility(View.GONE);
            mAdView2.setVisibility(View.GONE);
            // Each ad whose location matches a slot makes that slot visible and loads its picture
            // with Glide; a later ad for the same slot replaces the image.
            tmp.forEach(item -> {
                if (item.getLocation().equalsIgnoreCase("中部通栏1")) {
                    mAdView1.setVisibility(View.VISIBLE);
                    Glide.with(CarSeriesActivity.this).load(item.getPicUrls()).into(mAdImageView1);
                }
                if (item.getLocation().equalsIgnoreCase("中部通栏2")) {
                    mAdView2.setVisibility(View.VISIBLE);
                    Glide.with(CarSeriesActivity.this).load(item.getPicUrls()).into(mAdImageView2);
                }
            });
        }
    }

}
