/*
 * Binds ranked car series rows, where each row's position sets its rank number, text color and
 * rank icon.
 */
package com.wellatix.ui.car_rank;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarModel;

import jo.android.base.BaseRecyclerViewHolder;

//							class CarRankAdapter
public class CarRankAdapter extends BaseWellatixAdapter<CarModel> {

	@Override
	public int getItemCount() {
		return super.getItemCount();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only view type 0 gets the ranking row layout; every other type falls back to the
		// inherited holder.
		switch(viewType){
			case 0:
				return new BaseRecyclerViewHolder(R.layout.car_rank_item, parent) {
					private TextView index, name, price;
					private ImageView pic;
					private View askPrice;
					@Override
					public void onBindData(int position) {
						// Holders are recycled, so visibility is reset first; otherwise a row
						// hidden at a low rank would stay hidden when reused at a top-three
						// position.
						index.setVisibility(View.VISIBLE);
						// Positions 0 to 2 each get their own text color and rank icon in the top
						// drawable slot (the second argument), which sits above the number.
						if(position == 0){
							index.setTextColor(Color.parseColor("#FFB300"));
							index.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.car_rank_icon_1, 0, 0);
						}else if(position == 1){
							index.setTextColor(Color.parseColor("#B69488"));
							index.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.car_rank_icon_2, 0, 0);
						}else if(position == 2){
							index.setTextColor(Color.parseColor("#9E9E9E"));
							index.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.car_rank_icon_3, 0, 0);
						}else{
							index.setTextColor(Color.parseColor("#333333"));
							index.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
							// INVISIBLE hides the number but keeps its space, so the other columns
							// stay aligned.
							index.setVisibility(View.INVISIBLE);
							index.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.car_rank_icon_3, 0, 0);
						}
						CarModel carModel = getItem(position);
						loadImage(pic, carModel.pic, R.mipmap.car_pic_no);
						// The shown rank is one-based: position 0 displays 1, position 3 displays
						// 4.
						index.setText((position + 1) + "");
						name.setText(carModel.lineName);
						price.setText(carModel.showPrice + "万");
						// The model is kept as the tag so the shared ask-price listener can tell
						// which car was tapped.
						askPrice.setTag(carModel);
						askPrice.setOnClickListener(askPriceClickListener);
					}
				};
		}
		return super.onCreateViewHolder(parent, viewType);
	}

}
