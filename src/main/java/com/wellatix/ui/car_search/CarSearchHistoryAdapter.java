/*
 * Shows saved search terms as text cells: view type 0 binds the string at each position into
 * car_search_text_item, and other view types go to the base adapter. The activity supplies the
 * data and the click handler.
 */
package com.wellatix.ui.car_search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class CarSearchHistoryAdapter extends BaseRecyclerViewAdapter<String> {

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			return new BaseRecyclerViewHolder(R.layout.car_search_text_item, parent) {
				private TextView textView;

				public void onBindData(int position) {
					textView.setText(CarSearchHistoryAdapter.this.getItem(position));
				}
			};
		}
		return super.onCreateViewHolder(parent, viewType);
	}
}
