/*
 * Lists the car models of one series, with a group header above the first model of each group and
 * a split line between models of the same group. A header appears only where a row's group differs
 * from the one before it, so models of the same group must be adjacent. The ask-price view of each
 * row carries the model and the hosting activity's "dealer" extra as tags.
 */
package com.wellatix.ui.dealer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarModel;

import jo.android.base.BaseRecyclerViewHolder;
import jo.android.base.JoBase;

/**
 * 车型
 */
public class DealerStoreCarTypeAdapter extends BaseWellatixAdapter<CarModel> {

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		switch (viewType) {
		case 0:
			return new BaseRecyclerViewHolder(context, R.layout.dealer_store_car_type_item, viewGroup) {

				private TextView group;
				private View splitLine;
				private TextView name;
				private TextView price;
				private View askPrice;

				@Override
				public void onBindData(int position) {
					CarModel carModel = getItem(position);
					// This is set to visible up front and then overridden by the branches below.
					group.setVisibility(View.VISIBLE);
					// For groups A, A, B the rows show: header, then split line, then header.
					if (position == 0) {
						group.setVisibility(View.VISIBLE);
						splitLine.setVisibility(View.GONE);
					} else {
						CarModel carModel1 = getItem(position - 1);
						if (!JoBase.isEquals(carModel.group, carModel1.group)) {
							group.setVisibility(View.VISIBLE);
							splitLine.setVisibility(View.GONE);
						} else {
							group.setVisibility(View.GONE);
							splitLine.setVisibility(View.VISIBLE);
						}
					}
					group.setText(carModel.group);
					name.setText(carModel.productName);
					price.setText(carModel.showPrice + "万");

					// The tags are set on every bind, so a recycled view always carries the
					// current row's model. The context is used as an activity to read its intent.
					askPrice.setTag(carModel);
					askPrice.setTag(R.id.view_tag_1,
							DealerStoreCarTypeAdapter.this.context.getIntent().getSerializableExtra("dealer"));
					askPrice.setOnClickListener(askPriceClickListener);
				}
			};
		default:
			return super.onCreateViewHolder(viewGroup, viewType);
		}
	}

}
