/*
 * Shows one car type's details: picture, series and type names, price, follow state, compare
 * count, a dealer list, a configuration page in a web view, and a page banner ad. The intent must
 * carry a CarModel under "car". "from" picks the layout: CarSeriesTypeAdapter keeps the tabs and
 * lets the type name open a type selector. CarSaleActivity retitles the page and hides the tabs
 * and bottom bar, and any other value hides only the tabs. Tab 0 shows dealers; other tabs fetch
 * the config and push it into the web page. The ad is requested in onCreate and arrives later
 * through the @Subscribe handler onAdEvent.
 */
package com.wellatix.ui.car_series;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.network.HttpClientAd;
import com.wellatix.app.network.event.AdResponseEvent;
import com.wellatix.app.network.models.AdInfo;
import com.wellatix.app.network.response.AdResponse;
import com.wellatix.model.CarModel;
import com.wellatix.model.DealerListModel;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_buy.CarBuyActivity;
import com.wellatix.ui.car_compare.CarCompareActivity;
import com.wellatix.ui.car_select.CarSelectTypeDialog;
import com.wellatix.ui.dealer.DealerAdapter;
import com.wellatix.ui.my.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import droid.frame.activity.HandlerMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;
import jo.android.view.JoToast;
import jo.android.view.JoWebView;

public class CarTypeActivity extends BaseWellatixActivity
        implements View.OnClickListener {
    private TextView mSeriesName;
    private TextView mTypeName;
    private TextView mCarPrice;
    private ImageView mImage;
    private TextView mFollow;
    private TextView mCompareNum;
    private CarModel carModel;
    private DealerAdapter dealerAdapter;
    private JoRecyclerView mRecyclerView;
    private JoWebView mWebView;
    private JoTabLayout mTabLayout;
    private View mBottomLayout;
    private View mDealerType;
    private FrameLayout mAdView;
    private ImageView mAdImageView;
    private ArrayList<AdInfo> mAdList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_type);
        setAppTitle(null, true);

        carModel = (CarModel) getIntent().getSerializableExtra("car");
        updateTypeInfo(carModel);
        // The ad image is made visible now, while initView hides its container until onAdEvent
        // finds a picture.
        mAdImageView.setVisibility(View.VISIBLE);
        getAd();
        String from = getIntent().getStringExtra("from");
        if ("CarSeriesTypeAdapter".equals(from)) {
            mTypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarSelectTypeDialog dialog = new CarSelectTypeDialog(getActivity());
                    dialog.show(carModel.lineId);
                }
            });
        } else if ("CarSaleActivity".equals(from)) {
            setAppTitle("降价车", true);
            mTabLayout.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
            mRecyclerView.setDividerDrawable(R.drawable.app_split_line);
            mTypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mTabLayout.setVisibility(View.GONE);
            mTypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        dealerAdapter = new DealerAdapter(1);
        // Dealers are fetched for the series in the current city, asking for page getPage() + 1.
        // The adapter is attached only when data returns, so the list stays empty until then.
        String cityId = AppData.getCity().id;
        AppHttp.dealerList(new JoHttpCallback<ApiResponse<DealerListModel>>() {
            @Override
            public void onSuccess(ApiResponse<DealerListModel> response) {
                dealerAdapter.setData(response.data.dealerList, carModel);
                mRecyclerView.setAdapter(dealerAdapter);
            }
        }, carModel.lineId, cityId, null, dealerAdapter.getPage() + 1);

        // The page is loaded at start so it is already there when a later tab switch calls
        // setContentText.
        mWebView.loadUrl(AppConst.h5BaseUrl + "index.html#/config-list-native");
        mTabLayout.addOnTabSelectedListener(new JoTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mDealerType.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                } else {
                    mDealerType.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    AppHttp.carConfig(new JoHttpCallback<ApiResponse<Object>>() {
                        @Override
                        public void onSuccess(ApiResponse<Object> response) {
                            // The response data is turned into JSON and placed inline as the
                            // argument of setContentText, so the page receives it as a JavaScript
                            // object literal. The config is fetched again on every selection of a
                            // non-zero tab.
                            String data = new Gson().toJson(response.data);
                            mWebView.evaluateJavascript("setContentText(" + data + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    System.out.println(value);
                                }
                            });
                        }
                    }, carModel.lineId, carModel.productId);
                }
            }
        });

        // initView reads carModel, so it must run after carModel is set from the intent.
        initView();
    }

    private void initView() {
        updateFollow(carModel.isFollow());
        updateCompareNum();

        mAdView.setVisibility(View.GONE);
        mAdImageView.setOnClickListener(this);
    }

    /**
     * Replaces the current model and refreshes the picture, names and price. Later follow, buy and
     * ask-price actions use the replaced model.
     */
    public void updateTypeInfo(CarModel carModel) {
        this.carModel = carModel;

        loadImage(mImage, this.carModel.pic, R.mipmap.car_pic_no);

        mSeriesName.setText(this.carModel.lineName);
        mTypeName.setText(this.carModel.productName);
        mCarPrice.setText(this.carModel.showPrice + "万");
    }

    private void updateFollow(boolean isFollow) {
        if (isFollow) {
            mFollow.setText("已关注");
            mFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.car_series_followed_icon, 0, 0);
        } else {
            mFollow.setText("关注");
            mFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.car_series_follow_icon, 0, 0);
        }
    }

    public void updateCompareNum() {
        // The badge reads CarCompareActivity's static list and hides when that list is null or
        // empty.
        List<?> list = CarCompareActivity.list;
        if (list == null || list.isEmpty()) {
            mCompareNum.setVisibility(View.GONE);
        } else {
            mCompareNum.setVisibility(View.VISIBLE);
            mCompareNum.setText("" + list.size());
        }
    }

    @OnClick
    public void car_series_follow() {
        // Following needs a login, so a logged-out user is sent to LoginActivity and nothing is
        // requested.
        if (!isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        // The request type comes from the label: type 1 follows when it reads "关注", otherwise type
        // 2 unfollows.
        int type = 2;
        if ("关注".equals(mFollow.getText().toString())) {
            type = 1;
        }
        // Copied into an effectively final local so the anonymous callback can read it.
        int finalType = type;
        AppHttp.carFollow(new JoHttpCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> response) {
                if (finalType == 1) {
                    JoToast.showShort("关注成功");
                } else {
                    JoToast.showShort("取消成功");
                }
                // On success HandlerMgr sends message 2022 with the type, and the label is redrawn
                // to match.
                HandlerMgr.sendMessage(2022, finalType);
                updateFollow(finalType == 1 ? true : false);
            }
        }, carModel.lineId, type);
    }

    @OnClick
    public void car_series_compare() {
        startActivity(CarCompareActivity.class);
    }

    @OnClick
    public void car_series_buy() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", carModel);
        startActivity(CarBuyActivity.class, bundle);
    }

    @OnClick
    public void car_ask_price() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", carModel);
        startActivity(AskPriceActivity.class, bundle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad_image_view:
                // Uses the first ad whose location matches 顶部通栏, ignoring case, and opens its
                // pageUrl in WellatixWebViewActivity.
                if (mAdList.size() > 0) {
                    Optional<AdInfo> bargainCarAdFirst = mAdList.stream()
                            .filter(
                                    adInfo -> ((AdInfo) adInfo).getLocation().equalsIgnoreCase("顶部通栏")
                            )
                            .findFirst();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bargainCarAdFirst.get().getPageUrl());
                    startActivity(WellatixWebViewActivity.class, bundle);
                }
                break;
        }
    }

    private void getAd() {
        // The loading dialog shown here is dismissed in onAdEvent.
        showLoadingDialog();
        HttpClientAd.INSTANCE.getAdList(this, "车型页");
    }


    @Subscribe
    public void onAdEvent(AdResponseEvent event) {
        dismissLoadingDialog();
        if (event.getModel() == null) {
            return;
        }
        // The handler only acts on events flagged 车型页 that succeeded. mAdList keeps the whole list
        // for the click handler. The scan stops at the first 顶部通栏 ad with a picture and loads it
        // into the image. A 顶部通栏 ad without a picture hides the banner, and the scan goes on.
        if (event.getModel().getFlag().equals("车型页") && event.isAdSuccess()) {
            mAdList = ((AdResponse) event.getModel()).getData();
            List<AdInfo> pageAdList = new ArrayList<>();
            ArrayList<AdInfo> list = ((AdResponse) event.getModel()).getData();
            if (list.size() > 0) {
                for (AdInfo item : list) {
                    if (item.getLocation().equals("顶部通栏")) {
                        if (TextUtils.isEmpty(item.getPicUrls())) {
                            mAdView.setVisibility(View.GONE);
                        } else {
                            mAdView.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(item.getPicUrls())
                                    .into(mAdImageView);
                            return;
                        }
                    }
                }
            }
        }
    }
}
