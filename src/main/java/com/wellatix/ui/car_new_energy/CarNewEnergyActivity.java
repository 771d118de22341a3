/*
 * Shows the new-energy car section: three filter grids filled from one productNev request, and a
 * tabbed, paged news or video list below them. Each grid item opens CarSelectFragment with a
 * bundle that narrows the car search by brand, price band or car type. Choosing a tab maps its
 * title to a classId and reruns onRefreshOnLoadMore, which requests videos or news for the current
 * page. httpCallback then replaces or appends the adapter's rows according to the shared page
 * field set by that request.
 */
package com.wellatix.ui.car_new_energy;

import android.os.Bundle;

import cn.jzvd.JzvdStd;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.CarData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;
import com.wellatix.model.CarPriceModel;
import com.wellatix.model.CarTypeModel;
import com.wellatix.model.HomeModel;
import com.wellatix.model.NewEnergyModel;
import com.wellatix.model.NewsModel;
import com.wellatix.ui.car_select.CarSelectFragment;
import com.wellatix.ui.home.HomeCarSelectConditionAdapter;
import com.wellatix.ui.news.NewsAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.JoFragmentActivity;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;

/**
 * 新能源汽车
 */
public class CarNewEnergyActivity extends BaseWellatixActivity {
	
	private JoTabLayout mTabLayout;
	private JoRecyclerView mRecyclerView;
	private JoRecyclerView mRecyclerView1;
	private JoRecyclerView mRecyclerView2;
	private JoRecyclerView mRecyclerView3;
	
	/**
	 * Keeps its default null until the tab listener sets it, and is passed to newsList as it
	 * stands.
	 */
	private String classId;
	/**
	 * Page of the latest request; httpCallback reads it to choose between replacing and appending
	 * rows.
	 */
	private int page;
	private NewsAdapter newsAdapter = new NewsAdapter();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_new_energy);
		setAppTitle("新能源", true);
		
		AppHttp.productNev(new JoHttpCallback<ApiResponse<NewEnergyModel>>() {
			@Override
			public void onSuccess(ApiResponse<NewEnergyModel> data) {
				
				// A single HomeModel is filled field by field and shared by all three grid
				// adapters, each of which gets its own view type and column count.
				HomeModel homeModel = new HomeModel();
				NewEnergyModel newEnergyModel = data.data;
				
				HomeCarSelectConditionAdapter adapter = new HomeCarSelectConditionAdapter();
				CarModel carModel = new CarModel();
				carModel.brandName = "更多";
				// The appended "更多" entry has only a brand name. The click handler below tells it
				// apart by that text and opens the search for all three new-energy types instead
				// of a single brand.
				newEnergyModel.brandList.add(carModel);
				homeModel.hotBrand = newEnergyModel.brandList;
				adapter.setData(homeModel);
				adapter.setViewType(1);
				mRecyclerView1.setAdapter(adapter);
				mRecyclerView1.setColumn(5);
				adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(int position, Object object) {
						CarModel item = (CarModel) object;
						if (item.brandName.contains("更多")) {
							Bundle bundle = new Bundle();
							bundle.putString("car_type_name", "纯电动,插电混动,增程式");
							JoFragmentActivity.start(CarNewEnergyActivity.this.getActivity(), CarSelectFragment.class, bundle);
						}else {
							Bundle bundle = new Bundle();
							bundle.putString("car_brand_name", item.brandName);
							bundle.putString("car_brand_id", item.brandId);
							JoFragmentActivity.start(CarNewEnergyActivity.this.getActivity(), CarSelectFragment.class, bundle);
						}
						
					}
				});
				
				HomeCarSelectConditionAdapter adapter2 = new HomeCarSelectConditionAdapter();
				// Only the first four price ranges are shown, one per column.
				homeModel.price = newEnergyModel.price.subList(0, Math.min(4, newEnergyModel.price.size()));
				adapter2.setData(homeModel);
				adapter2.setViewType(3);
				mRecyclerView2.setAdapter(adapter2);
				mRecyclerView2.setColumn(4);
				adapter2.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(int position, Object object) {
						CarPriceModel item = (CarPriceModel) object;
						
						Bundle bundle = new Bundle();
						// Price clicks also carry the same three-type filter as the "更多" entry, so
						// the price search stays within new-energy cars.
						bundle.putString("car_price", item.name);
						bundle.putString("car_type_name", "纯电动,插电混动,增程式");
						JoFragmentActivity.start(CarNewEnergyActivity.this.getActivity(), CarSelectFragment.class, bundle);
						
					}
				});
				
				HomeCarSelectConditionAdapter adapter4 = new HomeCarSelectConditionAdapter();
				homeModel.type = newEnergyModel.typeList;
				adapter4.setData(homeModel);
				adapter4.setViewType(6);
				mRecyclerView3.setAdapter(adapter4);
				mRecyclerView3.setColumn(4);
				adapter4.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(int position, Object object) {
						CarTypeModel item = (CarTypeModel) object;
						Bundle bundle = new Bundle();
						bundle.putString("car_type_name", item.name);
						JoFragmentActivity.start(CarNewEnergyActivity.this.getActivity(), CarSelectFragment.class, bundle);
						
					}
				});
			}
		});
		
		mTabLayout.addOnTabSelectedListener(new JoTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The tab's visible title is the lookup key for the class id, so the request
				// follows whatever text the tab shows.
				classId = CarData.getClassId(tab.getText().toString());
				CarNewEnergyActivity.this.onRefreshOnLoadMore(mRefreshLayout, true, false);
			}
		});
		
		mRecyclerView.setAdapter(newsAdapter);
		// Loads the first page at once, with no refresh layout to finish, before any tab change.
		onRefreshOnLoadMore(null, true , false);

	}
	
	@Override
	public void onRefreshOnLoadMore(RefreshLayout refreshLayout, boolean isRefresh, boolean isLoadMore) {
		// A refresh restarts at page 0; load more asks for the next 0-based page, the adapter's
		// page (10 rows held ask for page 1).
		page = isRefresh ? 0 : newsAdapter.getPage();
		// isNew is "1" only when getActivity() returns an instance of this activity class.
		String isNew = getActivity() instanceof CarNewEnergyActivity ? "1" : "0";
		if (isRefresh) {
			showLoadingDialog();
		}
		
		// The tab titled 视频 switches to the video list, which takes no page number. Any other tab
		// first stops all playing videos, then requests news for classId and page. Both calls send
		// the selected tab position as a string.
		if (mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getText().equals("视频")) {
			AppHttp.videoList(httpCallback, "0", true, "" + mTabLayout.getSelectedTabPosition());
		}else {
			JzvdStd.releaseAllVideos();
			AppHttp.newsList(httpCallback, null, classId, isNew, page, "" + mTabLayout.getSelectedTabPosition());
		}
		
	}
	
	private JoHttpCallback<ApiResponse<List<NewsModel>>> httpCallback = new JoHttpCallback<ApiResponse<List<NewsModel>>>() {

		@Override
		public void onSuccess(ApiResponse<List<NewsModel>> data) {
			dismissLoadingDialog();
			finishRefreshLoadMore(data.data);
			// A page of 0 means the request was a refresh: the rows replace the list, which
			// scrolls back to the top. Any other page adds the rows after those already held.
			if (page == 0) {
				newsAdapter.setData(data.data);
				mRecyclerView.smoothScrollToPosition(0);
				mRefreshLayout.closeHeaderOrFooter();
			}else {
				newsAdapter.appendData(data.data);
			}
			// The empty layout is set on every success, before the list is redrawn.
			newsAdapter.setEmptyView(R.layout.app_recycler_view_empty);
			newsAdapter.notifyDataSetChanged();
		}

		@Override
		public void onFailed(ApiResponse<List<NewsModel>> data) {
			// On failure only the loading dialog is closed; the rows already shown stay as they
			// are.
			super.onFailed(data);
			dismissLoadingDialog();
		}
	};

}
