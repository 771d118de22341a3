/*
 * Lists reduced-price cars in a two-column staggered grid, filtered by vehicle level, brand and
 * the current city, with an advert banner above. The level and brand pickers return their choices
 * through onActivityResult, and each change reloads the list from page 0; load-more asks for the
 * page after the last one returned. The banner is requested on every onResume, and its result
 * arrives as an Otto event tagged with this page's flag string, which also fills mAdList for
 * banner clicks.
 */
package com.wellatix.ui.car_sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wellatix.R;
import com.wellatix.app.adapter.my.NewCarSaleAdapter;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.data.CarData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.network.HttpClientAd;
import com.wellatix.app.network.event.AdResponseEvent;
import com.wellatix.app.network.models.AdInfo;
import com.wellatix.app.network.response.AdResponse;
import com.wellatix.model.CarModel;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_select.CarSelectBrandActivity;
import com.wellatix.ui.car_select.CarSelectLevelActivity;
import com.wellatix.ui.car_series.CarTypeActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;

//							class CarSaleActivity
public class CarSaleActivity extends BaseWellatixActivity implements View.OnClickListener{

	private JoRecyclerView recyclerView;
	private CarSaleAdapter adapter;
	private NewCarSaleAdapter mAdapter;
	private ImageView mAdImageView;
	private FrameLayout mAdView;
	private ArrayList<AdInfo> mAdList;
	/**
	 * Holds the last page index the server reported; a refresh sets it to -1 so the next request
	 * asks for page 0.
	 */
	private int page = 0;

	private TextView mCarLevel;
	private TextView mCarBrand;
	/**
	 * Stays null until the brand picker returns a result.
	 */
	private String brandId;

	public CarSaleActivity() {
		mAdList = new ArrayList<>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_sale);
		setAppTitle("降价车", true);
		// initRecycler must run before initListener and the first load, since both use the
		// mAdapter it creates.
		initView();
		initRecycler();
		initListener();
		onRefreshOnLoadMore(null, true, false);
	}

	private void initView() {
		mAdImageView = findViewById(R.id.ad_image_view);
		mAdView = findViewById(R.id.ad_view);
		mAdView.setVisibility(View.GONE);

		mAdImageView.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every return to the screen, so the banner is fetched again each time, with
		// a loading dialog up until the ad event arrives.
		getAd();
	}

	@Override
	public void onRefreshOnLoadMore(RefreshLayout refreshLayout, boolean isOnRefresh, boolean isOnLoadMore){
		if(isOnRefresh){
			// With page at -1, the request below asks for page+1, which is 0.
			page = -1;
		}
		// Any '>' is removed from the level label before the label is used as the level lookup
		// key.
		String levelId = CarData.getCarLevelId(mCarLevel.getText().toString().replace(">", ""));
		String cityId = AppData.getCity().id;
		AppHttp.carSaleList(new JoHttpCallback<ApiResponse<List<CarModel>>>(){
			@Override
			public void onSuccess(ApiResponse<List<CarModel>> response) {
				finishRefreshLoadMore(response.data);
				// The server's nowPage is the base for the next request: a reply with nowPage 0
				// makes the next load-more ask for page 1. Only a page-0 reply drops the old rows.
				page = response.nowPage;

				if(page==0){
					mAdapter.getData().clear();
				}
				mAdapter.getData().addAll(response.data);
				mAdapter.notifyDataSetChanged();
			}
		}, levelId, brandId, cityId, page+1);
	}

	private void initRecycler() {
		if(mAdapter == null){
			mAdapter = new NewCarSaleAdapter(new ArrayList<>());
			StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
			// GAP_HANDLING_NONE stops the grid from moving items between columns to fill gaps.
			layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
			recyclerView.setLayoutManager(layoutManager);

			((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
			((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
			// With change animations off, notifyDataSetChanged rebinds rows without the default
			// cross-fade.
			recyclerView.getItemAnimator().setChangeDuration(0);
			recyclerView.invalidateItemDecorations();

			recyclerView.setHasFixedSize(true);
			recyclerView.setAdapter(mAdapter);

			mAdapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

				}
			});
		}
	}

	private void initListener(){
		// Only these two child views report clicks to the listener below.
		mAdapter.addChildClickViewIds(R.id.car_pic, R.id.car_ask_price);
		mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				switch (view.getId()) {
					case R.id.car_pic:
						CarModel carModel = (CarModel) mAdapter.getData().get(position);
						Bundle bundle = new Bundle();
						bundle.putSerializable("car", carModel);
						bundle.putString("from", "CarSaleActivity");
						startActivity(CarTypeActivity.class, bundle);
						break;
					case R.id.car_ask_price://询价
						Bundle bd = new Bundle();
						bd.putSerializable("car", (Serializable) mAdapter.getData().get(position));
						Intent intent = new Intent();
						intent.setClass(CarSaleActivity.this, AskPriceActivity.class);
						// CLEAR_TOP: if AskPriceActivity is already in the task, the activities
						// above it are closed rather than a second copy being stacked on top.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtras(bd);
						startActivity(intent);
						break;
				}
			}
		});


	}

	@OnClick(id = R.id.car_level)
	public void onClickFindByLevel(){
		startActivityForResult(CarSelectLevelActivity.class, 100);
	}

	//						品牌
	@OnClick(id = R.id.car_brand)
	public void onClickFindByBrand(){
		Bundle bundle = new Bundle();
		bundle.putString("from", "CarSaleActivity");
		// This passes this screen's name as from, with request code 101, which onActivityResult
		// matches to read the chosen brand.
		startActivityForResult(CarSelectBrandActivity.class,101, bundle);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A resultCode of -1 is Activity.RESULT_OK, so a cancelled picker changes nothing. Code 99
		// only reloads, and code 100 comes from the level picker.
		if(requestCode == 99 && resultCode == -1){
			onRefreshOnLoadMore(null, true, false);
		}else if(requestCode == 100 && resultCode == -1){
			String carLevel = data.getStringExtra("car_level");
			// The returned label is shown as-is and read back from this view at the next load, so
			// the view text serves as the level filter.
			mCarLevel.setText(carLevel);
			onRefreshOnLoadMore(null, true, false);
		}else if(requestCode == 101 && resultCode == -1){
			String carBrand = data.getStringExtra("car_brand_name");
			brandId = data.getStringExtra("car_brand_id");
			mCarBrand.setText(carBrand);
			onRefreshOnLoadMore(null, true, false);
			// The brand branch returns without calling super, unlike the other branches.
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ad_image_view:
				// Only the first ad is used, for both the image and the link; with no ads, a tap
				// does nothing.
				if (mAdList.size() > 0){
					Bundle bgd = new Bundle();
					bgd.putString("url", mAdList.get(0).getPageUrl());
					startActivity(WellatixWebViewActivity.class, bgd);
				}
				break;
			default:
				break;
		}
	}

	private void getAd() {
		showLoadingDialog();
		HttpClientAd.INSTANCE.getAdList(this, "降价车型页");
	}

	@Subscribe
	public void onAdEvent(AdResponseEvent event) {
		dismissLoadingDialog();
		// A null model stops here, after the loading dialog has already been dismissed.
		if (event.getModel() == null)
			return;
		// Events for other ad slots are ignored; the flag must equal the string sent in getAd.
		if (event.getModel().getFlag().equals("降价车型页")){
			if (event.isAdSuccess()){
				// mAdList is replaced only on a successful matching event, so a failed request
				// keeps the previous list for clicks.
				mAdList = ((AdResponse)event.getModel()).getData();
				ArrayList<AdInfo> list = ((AdResponse)event.getModel()).getData();
				if (list.size() > 0) {
					// Without a picture URL the banner is hidden; an empty list leaves it as it
					// was.
					if (TextUtils.isEmpty(list.get(0).getPicUrls())){
						mAdView.setVisibility(View.GONE);
					}else{
						mAdView.setVisibility(View.VISIBLE);
						Glide.with(this).load(list.get(0).getPicUrls()).into(mAdImageView);
					}
				}
			}
		}
	}
}
