/*
 * Drives a car filter screen: four tabs pick a level, brand, price and types, the chosen values
 * appear as removable chips, and every change reloads the matching product lines from page 0.
 * Selections live in select1 to select4 plus select2Id, and can also arrive through the fragment
 * arguments or handler messages, both handled by handleBundle. Three tabs open a shared drop-down
 * grid in mRecyclerView2 and build a fresh adapter for it each time, while the brand tab opens a
 * separate screen. An ad banner is requested on creation and resume, and the answer comes back as
 * a bus event filtered by a tag string.
 */
package com.wellatix.ui.car_select;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixFragment;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.data.CarData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.network.HttpClientAd;
import com.wellatix.app.network.event.AdResponseEvent;
import com.wellatix.app.network.models.AdInfo;
import com.wellatix.app.network.response.AdResponse;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.google.android.material.internal.FlowLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jo.android.base.BaseActivity;
import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.JoFragmentActivity;
import jo.android.view.JoRecyclerView;

public class CarSelectFragment extends BaseWellatixFragment {

    private JoRecyclerView mRecyclerView1;
    /**
     * Its parent view is the drop-down panel: making the parent visible opens the panel and
     * close() hides it again.
     */
    private JoRecyclerView mRecyclerView2;
    private JoRecyclerView mRecyclerView3;

    /**
     * Created on the first load and kept, so later refreshes only replace or append its data.
     */
    private CarSelectResultAdapter selectResultAdapter;

    private LinearLayout mSelectTypeLayout;

    private FlowLayout mSelectConditionLayout;

    /**
     * Replaced by a new adapter whenever a tab opens the panel, so it refers to the grid currently
     * or last shown.
     */
    private CarSelectConditionAdapter mRecyclerAdapter;
    private String select1; //级别
    private String select2;//品牌
    /**
     * When set, this id is sent instead of looking up select2 through CarData.getCarBrandId; it is
     * cleared together with select2.
     */
    private String select2Id;// 品牌id
    private String select3;//价格
    /**
     * Multi-select: can hold several entries, and the toggle and merge code below never adds one
     * twice.
     */
    private List<String> select4 = new ArrayList<>();//车型

    /**
     * Label of the tab whose panel was opened last; a click on a result uses it to turn that tab's
     * arrow back down.
     */
    private TextView mTopTabText;
    private ImageView mAdImageView;
    /**
     * Only the first entry is used, both for the banner picture and for the click target.
     */
    private ArrayList<AdInfo> mAdList = new ArrayList<>();
    private FrameLayout mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_select);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle b = getArguments();
        // When the from argument names JoFragmentActivity, the title gets the true flag and the
        // root gets the title-bar background; otherwise insets are requested again and the flag is
        // false.
        if (b != null && JoFragmentActivity.class.getSimpleName().equals(b.getString("from"))) {
            super.setAppTitle2(view, "\u9009\u8f66\u4e2d\u5fc3", true);
            view.findViewById(R.id.root_layout).setBackgroundResource(R.drawable.title_bar_bg3);
        } else {

            view.requestApplyInsets();
            super.setAppTitle2(view, "\u9009\u8f66\u4e2d\u5fc3", false);
        }
        // Applies any preset selections from the arguments before the first load; each preset key
        // already starts its own reload through updateCondition.
        handleBundle(b);

        // Initial load of page 0 with whatever filters are set; the method never reads its
        // RefreshLayout argument, so null is fine here.
        onRefreshOnLoadMore(null, true, false);
        mAdImageView = view.findViewById(R.id.ad_image_view);
        mAdImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until an ad with a non-empty page URL has arrived; that URL is
                // passed to the web view under the url key.
                if (mAdList.size() > 0 && !TextUtils.isEmpty(mAdList.get(0).getPageUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mAdList.get(0).getPageUrl());
                    startActivity(WellatixWebViewActivity.class, bundle);
                }
            }
        });
        mAdView = view.findViewById(R.id.ad_view);
        // Stays hidden until onAdEvent receives a first ad that has a picture.
        mAdView.setVisibility(View.GONE);

        getAd();

        // First tab, single-select level. A down arrow means its panel is closed, so the click
        // opens it; any other arrow means it is open and the click closes it.
        mSelectTypeLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) ((LinearLayout) v).getChildAt(0);
                mTopTabText = textView;
                if (isEqualsDrawableRight(textView, R.mipmap.app_arrow_down)) {
                    // Turns every tab arrow down and this one up, so only one tab looks open at a
                    // time.
                    setDrawableRight(textView);
                    mRecyclerAdapter = new CarSelectConditionAdapter();

                    List<String> data = CarData.getCarLevel();
                    mRecyclerAdapter.setViewType(1);
                    mRecyclerAdapter.setData(data);
                    // indexOf gives -1 when nothing is selected or the value is not in the list,
                    // which leaves no cell highlighted.
                    int index = data.indexOf(select1);
                    mRecyclerAdapter.setSelectedPosition(index);
                    mRecyclerView2.setColumn(4);
                    mRecyclerView2.setAdapter(mRecyclerAdapter);
                    ((ViewGroup) mRecyclerView2.getParent()).setVisibility(View.VISIBLE);
                    mRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(int position, Object obj) {
                            // Tapping the selected value again clears it; tapping another value
                            // replaces it, as only one level can be chosen.
                            if (obj.equals(select1)) {
                                select1 = null;
                                mRecyclerAdapter.setSelectedPosition(-1);
                            } else {
                                select1 = (String) obj;
                                mRecyclerAdapter.setSelectedPosition(position);
                            }
                            mRecyclerAdapter.notifyDataSetChanged();
                            // Rebuilds the chips and reloads results before the panel closes.
                            updateCondition();
                            close(mRecyclerAdapter, textView);

                        }
                    });
                } else {
                    close(mRecyclerAdapter, textView);
                }
            }
        });
        // Second tab: the brand is chosen on a separate screen that receives the same arguments;
        // all arrows go down because no panel opens here.
        mSelectTypeLayout.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDrawableRight(null);
                Bundle bundle = getArguments();
                startActivity(CarSelectBrandActivity.class, bundle);
            }
        });
        // Third tab, single-select price, with the same open, close and toggle rules as the level
        // tab.
        mSelectTypeLayout.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) ((LinearLayout) v).getChildAt(0);
                mTopTabText = textView;
                if (isEqualsDrawableRight(textView, R.mipmap.app_arrow_down)) {
                    setDrawableRight(textView);
                    mRecyclerAdapter = new CarSelectConditionAdapter();
                    List<String> data = CarData.getCarPrice();
                    mRecyclerAdapter.setViewType(3);
                    mRecyclerAdapter.setData(data);
                    int index = data.indexOf(select3);
                    mRecyclerAdapter.setSelectedPosition(index);
                    mRecyclerView2.setColumn(4);
                    ((ViewGroup) mRecyclerView2.getParent()).setVisibility(View.VISIBLE);

                    mRecyclerView2.setAdapter(mRecyclerAdapter);
                    mRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(int position, Object obj) {
                            if (obj.equals(select3)) {
                                select3 = null;
                                mRecyclerAdapter.setSelectedPosition(-1);
                            } else {
                                select3 = (String) obj;
                                mRecyclerAdapter.setSelectedPosition(position);
                            }
                            mRecyclerAdapter.notifyDataSetChanged();
                            updateCondition();
                            close(mRecyclerAdapter, textView);

                        }
                    });
                } else {
                    close(mRecyclerAdapter, textView);
                }
            }
        });
        // Fourth tab, multi-select types; the adapter highlights every entry held in select4.
        mSelectTypeLayout.getChildAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) ((LinearLayout) v).getChildAt(0);
                mTopTabText = textView;
                if (isEqualsDrawableRight(textView, R.mipmap.app_arrow_down)) {
                    setDrawableRight(textView);
                    mRecyclerAdapter = new CarSelectConditionAdapter();
                    List<String> data = CarData.getCarType();
                    mRecyclerAdapter.setViewType(4);
                    mRecyclerAdapter.setData(data);
                    mRecyclerAdapter.setSelectedPositions(select4);
                    mRecyclerView2.setColumn(4);
                    mRecyclerView2.setAdapter(mRecyclerAdapter);
                    ((ViewGroup) mRecyclerView2.getParent()).setVisibility(View.VISIBLE);
                    mRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(int position, Object obj) {
                            // Unlike the single-select tabs, the panel closes first, then each tap
                            // toggles one type in or out of select4.
                            close(mRecyclerAdapter, textView);

                            if (select4.contains(obj)) {
                                select4.remove(obj);
                                mRecyclerAdapter.setSelectedPositions(select4);

                            } else {
                                select4.add((String) obj);
                                mRecyclerAdapter.setSelectedPositions(select4);

                            }
                            mRecyclerAdapter.notifyDataSetChanged();
                            updateCondition();

                        }
                    });
                } else {
                    close(mRecyclerAdapter, textView);
                }
            }
        });


    }

    /**
     * Hides the shared panel and turns the given tab's arrow down; the adapter argument is not
     * read, and a null textView only hides the panel.
     */
    private void close(CarSelectConditionAdapter adapter, TextView textView) {
        ((ViewGroup) mRecyclerView2.getParent()).setVisibility(View.GONE);
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_down, 0);
        }
    }

    @Override
    public void onRefreshOnLoadMore(RefreshLayout refreshLayout, boolean isRefresh, boolean isLoadMore) {
        // A refresh restarts at -1 so the request asks for page nowPage + 1 = 0; a load-more asks
        // for the page after the last one received.
        if (isRefresh) nowPage = -1;
        // The level's id goes into brandId, which is sent as the fourth request argument.
        String brandId = CarData.getCarLevelId(select1);
        // A brand id delivered with the brand takes priority over a lookup by name.
        String seriesId = select2Id == null ? CarData.getCarBrandId(select2) : select2Id;
        String lowPrice = "";
        if (select3 != null) {
            // Builds a range from the price entry: an entry containing the first marker gets a 0-
            // prefix, then the text before the first occurrence of the second marker is appended.
            // An entry whose text before the marker is 10-15 gives 10-15; a marked entry whose
            // prefix is 5 gives 0-5. Every entry must contain the second marker, since
            // substring(0, -1) would throw.
            lowPrice += select3.contains("\u4ee5\u4e0b") ? "0-" : "";
            lowPrice += select3.substring(0, select3.indexOf("\u4e07"));
        }

        // Ids of all selected types, joined by CarData from select4.
        String carTypeIds = CarData.getCarTypeIds(select4);

        // Built only once, so repeated refreshes keep the same adapter and click listener.
        if (selectResultAdapter == null) {
            selectResultAdapter = new CarSelectResultAdapter();
            selectResultAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object obj) {
                    CarModel model = (CarModel) obj;
                    Bundle bundle = new Bundle();
                    bundle.putString("car_series_id", model.lineId);
                    startActivity(CarSeriesActivity.class, bundle);
                    // Also shuts any open panel so it is not showing when the user comes back.
                    close(mRecyclerAdapter, mTopTabText);

                }
            });
            mRecyclerView1.setAdapter(selectResultAdapter);
        }
        // The host activity must be a BaseActivity; only a refresh shows the loading dialog.
        BaseActivity ba = (BaseActivity) getActivity();
        if (isRefresh) ba.showLoadingDialog();

        AppHttp.productLineList(new JoHttpCallback<ApiResponse<List<CarModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CarModel>> data) {
                ba.dismissLoadingDialog();
                // The page reported by the server drives both the next request and how rows are
                // merged: page 0 replaces the list, any later page is appended.
                nowPage = data.nowPage;
                finishRefreshLoadMore(data);
                if (nowPage == 0)
                    selectResultAdapter.setData(data.data);
                else selectResultAdapter.appendData(data.data);
                // This layout is shown when the result list has no rows.
                selectResultAdapter.setEmptyView(R.layout.app_recycler_view_empty);
            }

            @Override
            public void onFailed(ApiResponse<List<CarModel>> data) {
                // On failure the rows stay as they were and nowPage keeps the value it had before
                // the request, so a retry asks for the same page.
                super.onFailed(data);
                ba.dismissLoadingDialog();
            }
        }, seriesId, lowPrice, carTypeIds, brandId, nowPage + 1, null);
    }

    /**
     * Compares the tab's right-hand compound drawable with the resource by ConstantState, which
     * matches drawables loaded from the same resource; the tab must have a right drawable.
     */
    private boolean isEqualsDrawableRight(TextView textView, int id) {
        Drawable drawableRight = textView.getCompoundDrawables()[2];
        Drawable arrowDown = getResources().getDrawable(id, getActivity().getTheme());
        return drawableRight.getConstantState().equals(arrowDown.getConstantState());
    }

    /**
     * Turns the arrows of all four tabs down, then turns the given tab's arrow up; null leaves
     * them all down.
     */
    private void setDrawableRight(TextView textView) {
        TextView child = (TextView) ((LinearLayout) mSelectTypeLayout.getChildAt(0)).getChildAt(0);
        child.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_down, 0);
        child = (TextView) ((LinearLayout) mSelectTypeLayout.getChildAt(1)).getChildAt(0);
        child.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_down, 0);
        child = (TextView) ((LinearLayout) mSelectTypeLayout.getChildAt(2)).getChildAt(0);
        child.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_down, 0);
        child = (TextView) ((LinearLayout) mSelectTypeLayout.getChildAt(3)).getChildAt(0);
        child.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_down, 0);
        if (textView != null) {

            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_up, 0);
        }
    }

    /**
     * Rebuilds the chip row in the fixed order level, brand, price, then types, and reloads page 0
     * after every change.
     */
    private void updateCondition() {
        List<String> list = new ArrayList<>();
        list.add(select1);
        list.add(select2);
        list.add(select3);
        list.addAll(select4);
        while (list.remove(null)) ;
        mSelectConditionLayout.removeAllViews();
        for (int i = 0; i < list.size(); ) {
            if (list.size() == 0) {
                break;
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.car_select_condition_item, null, false);
            ((TextView) view.findViewById(R.id.car_select_condition)).setText(list.get(i));
            // Each chip removes its own value when tapped.
            view.setOnClickListener(removeConditionClickListener);
            mSelectConditionLayout.addView(view);
            i++;
        }
        // Every call ends in a new request, so a caller that changes several selections one call
        // at a time sends one request per call.
        onRefreshOnLoadMore(null,true,false);


    }

    /**
     * Checks the chip text against every selection, and a text equal to more than one of them
     * clears each match. Clearing the brand also clears its id, so the next request cannot reuse
     * it.
     */
    private View.OnClickListener removeConditionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String text = ((TextView) v.findViewById(R.id.car_select_condition)).getText().toString();
            if (text.equals(select1)) {
                select1 = null;
            }
            if (text.equals(select2)) {
                select2 = null;
                select2Id=null;
            }
            if (text.equals(select3)) {
                select3 = null;
            }
            if (select4.contains(text)) {
                select4.remove(text);
            }
            updateCondition();

        }
    };

    @Override
    public boolean handleMessage(Message m) {

        // Fragment messages are always applied; brand-selection messages only while the host is a
        // JoFragmentActivity. Both read the same bundle keys as the arguments.
        if (m.what == AppConst.msg_id_fragment) {
            handleBundle(m.getData());
        }
        if (m.what == AppConst.msg_id_select_brand && getActivity() instanceof JoFragmentActivity) {

            handleBundle(m.getData());
        }

        return super.handleMessage(m);
    }

    private void handleBundle(Bundle bundle) {
        // Each key present is applied on its own and calls updateCondition, so a bundle with three
        // keys sends three requests.
        if (bundle == null) return;
        String level = bundle.getString("car_level");
        if (level != null) {
            select1 = level;
            updateCondition();
        }
        String brand = bundle.getString("car_brand_name");
        String brandId = bundle.getString("car_brand_id");
        if (brand != null) {
            // A brand name containing this marker opens the full brand screen instead of becoming
            // a selection; the chips are still rebuilt and results reloaded.
            if (brand.contains("\u66f4\u591a")) {
                startActivity(CarSelectBrandActivity.class);
            } else {
                select2 = brand;
                select2Id = brandId;

            }
            updateCondition();

        }
        String price = bundle.getString("car_price");
        if (price != null) {
            select3 = price;
            updateCondition();
        }
        String type = bundle.getString("car_type_name");
        if (type != null) {
            // Comma-separated names are merged without duplicates and moved to the end: with [A,
            // B] and B,C, removeAll gives [A] and addAll gives [A, B, C].
            List<String> t = Arrays.asList(type.split(","));
            select4.removeAll(t);
            select4.addAll(t);
            updateCondition();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the banner on every return, but not while the fragment is hidden.
        if (isVisible()) getAd();
    }

    /**
     * Last page number received from the server, or -1 before the first page.
     */
    private int nowPage = -1;
    /**
     * Shows the loading dialog and requests the ad list under a tag string; the answer arrives as
     * an AdResponseEvent in onAdEvent, which dismisses the dialog.
     */
    private void getAd() {
        showLoadingDialog();
        HttpClientAd.INSTANCE.getAdList(requireActivity(), "\u54c1\u724c\u627e\u8f66");
    }
    @Subscribe
    public void onAdEvent(AdResponseEvent event) {
        // The dialog is dismissed for every event, before checking whether the event belongs to
        // this screen.
        dismissLoadingDialog();
        if (event.getModel() == null) return;
        // Only events with the same tag string used in getAd are handled.
        if (!event.getModel().getFlag().equals("\u54c1\u724c\u627e\u8f66")) return;
        if (event.isAdSuccess()) {
            // Stored for the banner click handler before the picture is shown.
            mAdList = ((AdResponse) event.getModel()).getData();

            ArrayList<AdInfo> data = ((AdResponse) event.getModel()).getData();
            if (!data.isEmpty()) {

                // A first ad without a picture hides the banner; with an empty list the banner
                // keeps its earlier visibility.
                if (TextUtils.isEmpty(data.get(0).getPicUrls())) {
                    mAdView.setVisibility(View.GONE);
                } else {
                    mAdView.setVisibility(View.VISIBLE);
                    Glide.with(requireActivity()).load(data.get(0).getPicUrls()).into(mAdImageView);
                }
            }
        }
    }
}
