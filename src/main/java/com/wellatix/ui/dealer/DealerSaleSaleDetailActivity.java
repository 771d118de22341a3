/*
 * Shows the detail of one dealer promotion, fetched by the document id that arrives in the
 * intent's news id extra. Content stays hidden behind a loading dialog until the request returns.
 * On success the callback fills the text fields, the product list, the first picture and the store
 * contact block, and centers the map on the store's coordinates. The coordinate string is kept as
 * the address view's tag. Both a map tap and an address tap read that tag in on_store_address,
 * which starts navigation to the store.
 */
package com.wellatix.ui.dealer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.DealerStoreSaleDetailModel;

import java.util.HashMap;
import java.util.Map;

import jo.android.findview.OnClick;
import jo.android.util.LocationUtil;
import jo.android.view.JoRecyclerView;

public class DealerSaleSaleDetailActivity extends BaseWellatixActivity {

	private TextView mTitle;
	private TextView mDealerName;
	private TextView mDayCount;
	private TextView mValidity;
	private TextView mContent;

	private JoRecyclerView mRecyclerView;

	private ImageView mCarImage;
	private TextView mFeature;

	private TextView mAddress;
	private TextView mPhone;
	private MapView mMapView;

	private DealerStoreSaleProductAdapter saleCarAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dealer_sale_detail);
		setAppTitle("经销商店铺", true);

		// The content is only revealed in onSuccess. On failure the dialog is dismissed, but the
		// content stays hidden.
		setContentViewVisible(false);
		showLoadingDialog();

		// DealerStoreActivity puts the promotion's documentId under this key when it opens the
		// screen.
		String documentId = this.getIntent().getStringExtra(AppConst.extra_news_id);
		AppHttp.dealerStoreSaleDetail(new JoHttpCallback<ApiResponse<DealerStoreSaleDetailModel>>() {
			@Override
			public void onSuccess(ApiResponse<DealerStoreSaleDetailModel> response) {
				setContentViewVisible(true);
				dismissLoadingDialog();

				DealerStoreSaleDetailModel data = response.data;
				mTitle.setText(data.title);
				mDealerName.setText(data.dealerName);
				mDayCount.setText(String.format("剩余%s天", data.days));
				mValidity.setText("有效期：" + data.validity);
				mContent.setText(data.content);

				// The adapter is created only once, so a repeated success callback just swaps the
				// product data.
				if (saleCarAdapter == null) {
					saleCarAdapter = new DealerStoreSaleProductAdapter();
				}
				saleCarAdapter.setData(data.productList);
				mRecyclerView.setAdapter(saleCarAdapter);
				// The picture is shown only when the list is non-empty and its first entry is
				// non-empty. Otherwise the view is GONE, so no blank frame takes up space.
				if (!isEmpty(data.pic) && !isEmpty(data.pic.get(0))) {
					mCarImage.setVisibility(View.VISIBLE);
					loadImage(mCarImage, data.pic.get(0));
				} else {
					mCarImage.setVisibility(View.GONE);
				}
				mFeature.setText(data.feature);

				mAddress.setText(data.address);
				// The raw coordinate string is stored here for on_store_address to parse later. A
				// null value there makes the handler do nothing.
				mAddress.setTag(data.xy);
				mPhone.setText(data.phone400);

				if (data.xy != null) {
					mMapView.showZoomControls(false);
					final BaiduMap map = mMapView.getMap();

					// The first comma-separated part is used as longitude and the second as
					// latitude. For example, "116.40,39.90" becomes LatLng(39.90, 116.40).
					String[] xy = data.xy.split(",");
					LatLng latLng = new LatLng(Double.valueOf(xy[1]), Double.valueOf(xy[0]));
					// Zoom level 18 centers the map closely on the store.
					map.setMapStatus(MapStatusUpdateFactory.newMapStatus( //
							new MapStatus.Builder().target(latLng).zoom(18).build()));

					mMapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
						@Override
						public void onMapPoiClick(MapPoi mapPoi) {
						}

						@Override
						public void onMapClick(LatLng latLng) {
							// Any map tap is routed to the address handler, so it navigates with
							// the same tag and text as tapping the address.
							on_store_address(mAddress);
						}
					});
				} else {
					mMapView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailed(ApiResponse<DealerStoreSaleDetailModel> response) {
				super.onFailed(response);
				dismissLoadingDialog();
			}
		}, documentId);
	}

	@OnClick
	public void on_store_address(TextView view) {

		// Without coordinates there is nothing to navigate to, so the tap is ignored.
		if (view.getTag() == null) {
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		String[] xy = view.getTag().toString().split(",");
		// The first part goes under gd_lng and the second under gd_lat, matching the order used
		// for the map. The address text becomes the destination label.
		map.put("gd_lng", xy[0]);
		map.put("gd_lat", xy[1]);
		map.put("destination", view.getText().toString());
		LocationUtil.start(this, map);
	}

}
