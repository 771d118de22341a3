/*
 * Dealer store page with two rows of tabs that share one list view. On start it loads the store
 * index by the dealer_id extra and keeps it in dealerStoreModel. initView fills the header, the
 * firm tabs and the car series list from that model. On the top row, position 1 shows the dealer's
 * sales news. The news is fetched on the first visit only and reused from newsModels after that.
 * Any other position rebuilds the series view from the cached model. The second row reloads the
 * series list for the firm at the selected tab's index in firmList.
 */
package com.wellatix.ui.dealer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.DealerFirmModel;
import com.wellatix.model.DealerModel;
import com.wellatix.model.DealerStoreModel;
import com.wellatix.model.NewsModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;

/**
 * 经销商详情
 */
public class DealerStoreActivity extends BaseWellatixActivity {
	/**
	 * Position 1 of this row shows sales news. Every other position shows the brand and series
	 * view.
	 */
	private JoTabLayout mTabLayout1;

	private ImageView mStoreLogo;
	private TextView mStoreType;
	private TextView mStoreName;
	private TextView mStoreAddress;
	private JoTabLayout mTabLayout2;
	private JoRecyclerView mRecyclerView;

	/**
	 * Read from the "dealer_id" extra. It is sent with every store request and passed on to the
	 * store info screen.
	 */
	private String dealerId;

	/**
	 * The latest index response, reused by initView whenever the user leaves the sales tab.
	 */
	private DealerStoreModel dealerStoreModel;
	private DealerStoreSaleNewsAdapter saleAdapter;
	private DealerStoreCarSeriesAdapter carSeriesAdapter;

	/**
	 * Kept in the same order as the tabs added to mTabLayout2, so a tab's position indexes
	 * straight into this list.
	 */
	private List<DealerFirmModel> firmList;
	private List<NewsModel> newsModels; // 经销商促销信息

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dealer_store);
		setAppTitle("经销商店铺", true);

		mTabLayout1.addOnTabSelectedListener(new JoTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The sales tab hides the container of the firm tabs and gives the top row its own
				// background. The other branch undoes both changes.
				ViewGroup parent1 = (ViewGroup) mTabLayout1.getParent();
				ViewGroup parent2 = (ViewGroup) mTabLayout2.getParent();
				if (tab.getPosition() == 1) {
					parent2.setVisibility(View.GONE);
					parent1.setBackgroundResource(R.drawable.dealer_store_tab_bg);

					// Only the first visit sends a request. Later visits reuse the cached
					// newsModels and the existing adapter.
					if (saleAdapter == null) {

						showLoadingDialog();
						AppHttp.dealerStoreSale(new JoHttpCallback<ApiResponse<List<NewsModel>>>() {
							@Override
							public void onSuccess(ApiResponse<List<NewsModel>> response) {
								dismissLoadingDialog();
								// This is checked again because two quick taps can send two
								// requests. The check keeps a single adapter and a single click
								// listener.
								if (saleAdapter == null) {
									saleAdapter = new DealerStoreSaleNewsAdapter();
									saleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
										@Override
										public void onItemClick(int itemPosition, Object itemValue) {
											NewsModel newsModel = (NewsModel) itemValue;
											Bundle bundle = new Bundle();
											// The detail screen reads the document id from
											// extra_news_id. The "dealer" extra is handed on from
											// this activity's own intent.
											bundle.putString(AppConst.extra_news_id, newsModel.documentId);
											bundle.putSerializable("dealer", getIntent().getSerializableExtra("dealer"));
											startActivity(DealerSaleSaleDetailActivity.class, bundle);
										}
									});
								}
								newsModels = response.data;
								saleAdapter.setData(newsModels);
								mRecyclerView.setAdapter(saleAdapter);
								// The news list uses split lines. initView sets the divider back
								// to 0 for the series list.
								mRecyclerView.setDividerDrawable(R.drawable.app_split_line);
								saleAdapter.setEmptyView(R.layout.app_recycler_view_empty);
							}

							@Override
							public void onFailed(ApiResponse<List<NewsModel>> response) {
								super.onFailed(response);
								dismissLoadingDialog();
							}
						}, dealerId);

					} else {

						// Both adapters share one RecyclerView, so switching back has to reattach
						// the news adapter and its divider.
						saleAdapter.setData(newsModels);
						mRecyclerView.setAdapter(saleAdapter);
						mRecyclerView.setDividerDrawable(R.drawable.app_split_line);

					}

				} else {
					parent2.setVisibility(View.VISIBLE);
					parent1.setBackground(null);
					// Rebuilding from the cached model also clears and re-adds the firm tabs and
					// reattaches the series adapter.
					initView(dealerStoreModel);
				}
			}
		});

		dealerId = this.getIntent().getStringExtra("dealer_id");

		mTabLayout2.addOnTabSelectedListener(new JoTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int type = tab.getPosition();
				// The tab position is valid as an index here only because initView added one tab
				// per firmList entry, in order.
				String firmId = firmList.get(type).firmId;

				showLoadingDialog();
				AppHttp.dealerStoreCarList(new JoHttpCallback<ApiResponse<List<DealerStoreModel.LineModel>>>() {
					@Override
					public void onSuccess(ApiResponse<List<DealerStoreModel.LineModel>> response) {
						dismissLoadingDialog();
						// Replacing the data also clears the series adapter's expanded rows,
						// through its setData override.
						carSeriesAdapter.setData(null);
						carSeriesAdapter.setData(response.data);
						carSeriesAdapter.setEmptyView(R.layout.app_recycler_view_empty);
					}

					@Override
					public void onFailed(ApiResponse<List<DealerStoreModel.LineModel>> response) {
						super.onFailed(response);
						dismissLoadingDialog();
					}
				}, dealerId, firmId);
			}
		});

		// Content stays hidden until the index arrives. On failure only the dialog is dismissed.
		setContentViewVisible(false);
		showLoadingDialog();
		AppHttp.dealerStoreIndex(new JoHttpCallback<ApiResponse<DealerStoreModel>>() {
			@Override
			public void onSuccess(ApiResponse<DealerStoreModel> response) {
				dismissLoadingDialog();
				setContentViewVisible(true);
				dealerStoreModel = response.data;
				initView(dealerStoreModel);
			}

			@Override
			public void onFailed(ApiResponse<DealerStoreModel> response) {
				super.onFailed(response);
				dismissLoadingDialog();
			}
		}, dealerId);
	}

	/**
	 * 初始化经销商
	 */
	public void initView(DealerStoreModel dealerStoreModel) {

		// initView runs on the first load and on every return from the sales tab, so it must
		// rebuild everything from the model each time.
		DealerModel dealerInfo = dealerStoreModel.dealerInfo;
		loadImage(mStoreLogo, dealerInfo.logo);
		mStoreType.setText(dealerInfo.is4s() ? "【4S】" : "【综合】");
		mStoreName.setText(dealerInfo.dealerName);
		mStoreAddress.setText(dealerInfo.dealerAddress);

		List<DealerFirmModel> firmList = dealerStoreModel.firmList;
		this.firmList = firmList;
		// Tabs are removed before re-adding, so repeated calls do not stack duplicate firm tabs.
		mTabLayout2.removeAllTabs();
		if (firmList != null) {
			for (DealerFirmModel firmModel : firmList) {
				mTabLayout2.addTab(firmModel.firmName);
			}
		}

		// The series adapter is created once and reused on every rebuild.
		if (carSeriesAdapter == null) {
			carSeriesAdapter = new DealerStoreCarSeriesAdapter();
		}
		carSeriesAdapter.setData(dealerStoreModel.lineList);
		mRecyclerView.setAdapter(carSeriesAdapter);
		// A divider of 0 drops the split line that the sales tab set on the shared list.
		mRecyclerView.setDividerDrawable(0);
	}

	@OnClick
	public void on_dealer_store_info_layout() {
		Bundle bundle = new Bundle();
		bundle.putString("dealer_id", dealerId);
		startActivity(DealerStoreInfoActivity.class, bundle);
	}
}
