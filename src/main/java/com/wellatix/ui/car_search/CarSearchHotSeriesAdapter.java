/*
 * Shows hot series as text cells: view type 0 binds each CarModel's lineName into
 * car_search_text_item, and other view types fall back to BaseWellatixAdapter. The activity turns
 * a tap into a search for that name.
 */
package com.wellatix.ui.car_search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarModel;

import jo.android.base.BaseRecyclerViewHolder;

public class CarSearchHotSeriesAdapter extends BaseWellatixAdapter<CarModel>{

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if(viewType == 0){
			return new BaseRecyclerViewHolder(R.layout.car_search_text_item, parent) {
				private TextView textView;

				public void onBindData(int position) {
					CarModel model = CarSearchHotSeriesAdapter.this.getItem(position);
					textView.setText(model.lineName);
				}
			};
		}
		return super.onCreateViewHolder(parent, viewType);
	}
}
