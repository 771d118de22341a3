/*
 * Shows a ranked list of car series for one vehicle level at a time, picked through a row of fixed
 * level tabs. Selecting a tab turns its label into a level id through CarData and reloads the
 * whole list from AppHttp.carRankList. The first tab's level is loaded once at start. The adapter
 * is built on the first successful response and reused afterwards, and tapping a row opens
 * CarSeriesActivity for that series.
 */
package com.wellatix.ui.car_rank;

import android.os.Bundle;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.data.CarData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;
import com.wellatix.model.HomeModel;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;

//							class CarRankActivity

public class CarRankActivity extends BaseWellatixActivity {

	private JoTabLayout mTabLayout;
	private JoRecyclerView mRecyclerView;
	private CarRankAdapter adapter;
	private String levelId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_rank);
		setAppTitle("关注度排行", true);
		// Each request returns the whole ranking, so only pull-to-refresh is kept and paging is
		// switched off.
		mRefreshLayout.setEnableLoadMore(false);
		initView(AppData.getHomeModel());
	}

	private void initView(HomeModel model) {
		List<String> list = new ArrayList<>();
		list.addAll(Arrays.asList("微型车,小型车,紧凑型车,中型车,中大型车,SUV,新能源".split(",")));
		mTabLayout.setTabs(list.toArray(new String[]{}));
		mTabLayout.addOnTabSelectedListener(new JoTabSelectedListener(){
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The tab's label text itself is the lookup key for the level id stored in
				// levelId, which the next request reads.
				levelId = CarData.getCarLevelId(tab.getText().toString());
				onRefreshOnLoadMore(null, true, false);
			}
		});
		// The first tab's level is loaded directly at start rather than waiting for a tab
		// selection.
		levelId = CarData.getCarLevelId(mTabLayout.getTabAt(0).getText().toString());
		onRefreshOnLoadMore(null, true, false);
	}

	@Override
	public void onRefreshOnLoadMore(RefreshLayout refreshLayout, boolean isOnRefresh, boolean isOnLoadMore){
		AppHttp.carRankList(new JoHttpCallback<ApiResponse<List<CarModel>>>(){
			@Override
			public void onSuccess(ApiResponse<List<CarModel>> response) {
				// The adapter is created only once; later responses reuse it and just replace its
				// data.
				if(adapter == null){
					adapter = new CarRankAdapter();
					adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener(){
						@Override
						public void onItemClick(int position, Object tag) {
							CarModel carModel = (CarModel) tag;
							Bundle bundle = new Bundle();
							// The row's model arrives as the click tag, and only its lineId is
							// passed on, under the key car_series_id.
							bundle.putString("car_series_id", carModel.lineId);
							startActivity(CarSeriesActivity.class, bundle);
						}
					});
				}
				finishRefreshLoadMore(response.data);
				adapter.setData(response.data);
				mRecyclerView.setAdapter(adapter);
				adapter.setEmptyView(R.layout.app_recycler_view_empty);
			}
		}, levelId);
	}

}
