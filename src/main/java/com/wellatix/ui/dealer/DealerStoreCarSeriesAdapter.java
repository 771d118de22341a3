/*
 * Adapter for a dealer's car series rows. Each row can expand in place to show its car models
 * through a nested DealerStoreCarTypeAdapter. The expanded rows are tracked in expandPosition.
 * Tapping a row's name adds or removes its position and then rebinds every row. Each bind reads
 * that set to choose the arrow icon, the click listener and the nested list. setData clears the
 * set, so a new data list always starts with every row collapsed.
 */
package com.wellatix.ui.dealer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.DealerStoreModel;

import java.util.ArrayList;
import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;
import jo.android.view.JoRecyclerView;

/**
 * 品牌车系
 */
public class DealerStoreCarSeriesAdapter extends BaseWellatixAdapter<DealerStoreModel.LineModel> {

	/**
	 * Positions are stored as strings, for example row 3 as "3". That way remove(Object) deletes
	 * the matching value, not the element at that index.
	 */
	private List<String> expandPosition = new ArrayList<String>();

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		switch (viewType) {
		// Only view type 0 is a series row. Any other type is handed to the base adapter.
		case 0:
			return new ViewHolder(R.layout.dealer_store_car_series_item, viewGroup);
		default:
			return super.onCreateViewHolder(viewGroup, viewType);
		}
	}

	class ViewHolder extends BaseRecyclerViewHolder {
		private ImageView image;
		private TextView name;
		private TextView showPrice;
		private TextView count;
		private JoRecyclerView recyclerView;

		public ViewHolder(int resouceId, ViewGroup parent) {
			super(context, resouceId, parent);
		}

		@Override
		public void onBindData(int itemPosition) {
			DealerStoreModel.LineModel itemValue = getItem(itemPosition);
			loadImage(image, itemValue.pic, R.mipmap.car_pic_no);
			name.setText(itemValue.lineName);
			showPrice.setText(itemValue.showPrice + "万");
			count.setText(itemValue.productNum + "款车型在售");
			// The tag carries the row position for whichever of the two click listeners is
			// attached below.
			name.setTag(itemPosition);

			if (expandPosition.contains("" + itemPosition)) {
				name.setOnClickListener(carSeriesClose);
				name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_up, 0);

				// A fresh nested adapter is built on every bind of an expanded row.
				DealerStoreCarTypeAdapter carTypeAdapter = new DealerStoreCarTypeAdapter();
				carTypeAdapter.setData(itemValue.getCarList());
				recyclerView.setAdapter(carTypeAdapter);
			} else {
				name.setOnClickListener(carSeriesExpand);
				name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_down, 0);
				// A collapsed row clears its nested list, so a recycled view keeps no rows from a
				// previously expanded series.
				recyclerView.setAdapter(null);
			}
		}
	}

	@Override
	public BaseRecyclerViewAdapter setData(List<DealerStoreModel.LineModel> dataList) {
		// Positions from the old list would otherwise expand unrelated rows of the new list.
		expandPosition.clear(); // 清空已展开
		return super.setData(dataList);
	}

	/**
	 * 展开车系信息
	 */
	private View.OnClickListener carSeriesExpand = new View.OnClickListener() {
		public void onClick(View view) {
			int itemPosition = (int) view.getTag();
			expandPosition.add("" + itemPosition);
			// A full rebind is needed because the tapped row's icon, listener and nested list all
			// depend on expandPosition.
			notifyDataSetChanged();
		}
	};

	/**
	 * 关闭车系信息展开
	 */
	private View.OnClickListener carSeriesClose = new View.OnClickListener() {
		public void onClick(View view) {
			int itemPosition = (int) view.getTag();
			expandPosition.remove("" + itemPosition);
			notifyDataSetChanged();
		}
	};

}
