/*
 * Shows the brand index screen with an ad banner on top. On create it fetches the brand list,
 * stores it in AppData and builds the index, then sets a tap handler that opens the car filter
 * screen with the tapped brand's name. Each time the screen resumes it requests ads for its slot;
 * the reply arrives as an AdResponseEvent, which shows the first ad's image, and tapping that
 * image opens the ad's page in a web view.
 */
package com.wellatix.ui.car_select;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.network.HttpClientAd;
import com.wellatix.app.network.event.AdResponseEvent;
import com.wellatix.app.network.models.AdInfo;
import com.wellatix.app.network.response.AdResponse;
import com.wellatix.model.CarBrandListModel;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_brand.BaseCarBrandIndexActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.JoFragmentActivity;

public class CarBrandCenterActivity extends BaseCarBrandIndexActivity implements View.OnClickListener{

    /**
     * Replaced on each matching ad reply; the click handler only reads its first entry.
     */
    private ArrayList<AdInfo> mAdList = new ArrayList<>();
    private ImageView mAdImageView;
    private FrameLayout mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.car_brand_center);
        setAppTitle("选车中心", true);
        initView();
        // Created before the request is sent, so the adapter exists when the success callback
        // builds the index and sets the listener.
        adapter = new CarBrandAllAdapter();
        showLoadingDialog();
        AppHttp.brandList(new JoHttpCallback<ApiResponse<List<CarBrandListModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CarBrandListModel>> response) {
                dismissLoadingDialog();
                final List<CarBrandListModel> list = response.data;
                System.out.println(list);
                AppData.setBrandListModel(list);
                initView(list);
                // Set after initView(list), so tapping a brand always opens the car filter with
                // the brand name, whatever "from" is.
                adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object itemData) {
                        CarModel carModel = (CarModel) itemData;
                        String name = carModel.brandName;
                        Bundle bundle = new Bundle();
                        bundle.putString("car_brand_name", name);
                        JoFragmentActivity.start(getActivity(), CarSelectFragment.class, bundle);
                    }
                });
            }

            @Override
            public void onFailed(ApiResponse<List<CarBrandListModel>> response) {
                super.onFailed(response);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so ads are fetched again each time the screen returns to the
        // front.
        getAd();
    }

    private void initView() {
        mAdImageView = findViewById(R.id.ad_image_view);
        mAdView = findViewById(R.id.ad_view);
        // The banner stays hidden until an ad reply carries an image URL.
        mAdView.setVisibility(View.GONE);
        mAdImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ad_image_view){
            if (mAdList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mAdList.get(0).getPageUrl());
                startActivity(WellatixWebViewActivity.class, bundle);
            }
        }
    }

    /**
     * 获取广告
     */
    private void getAd() {
        showLoadingDialog();
        // The reply is not returned here; it comes back through onAdEvent.
        HttpClientAd.INSTANCE.getAdList(this, "品牌找车");
    }

    @Subscribe
    public void onAdEvent(AdResponseEvent event) {
        // Dismissed before the flag check, so any ad event closes the loading dialog shown by
        // getAd, including replies for other ad slots.
        dismissLoadingDialog();
        if (event.getModel() == null){
            return;
        }
        // Only replies for this screen's slot that report success are used.
        if (event.getModel().getFlag().equals("品牌找车") && event.isAdSuccess()) {
            mAdList = ((AdResponse) event.getModel()).getData();
            List<AdInfo> list = ((AdResponse) event.getModel()).getData();
            // An empty reply leaves the banner as it was.
            if (!list.isEmpty()) {
                if (TextUtils.isEmpty(list.get(0).getPicUrls())) {
                    //广告位为空
                    mAdView.setVisibility(View.GONE);
                } else {
                    mAdView.setVisibility(View.VISIBLE);
                    Glide.with(this).load(list.get(0).getPicUrls()).into(mAdImageView);
                }
            }
        }
    }
}
