/*
 * Builds the recommendation rows of a car series list. Each row shows a CarModel's picture, line
 * name and price in 万, plus an ask-price button. Only view type 0 gets this custom row, and every
 * other type is left to the base adapter. The button uses askPriceClickListener, which this class
 * does not declare and so takes from its base class.
 */
package com.wellatix.ui.car_series;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarModel;

import jo.android.base.BaseRecyclerViewHolder;

public class CarSeriesRecommendAdapter extends BaseWellatixAdapter<CarModel>
{
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == 0)
		{
			return new BaseRecyclerViewHolder(R.layout.car_series_type_recommend_item, parent)
			{
				private ImageView pic;
				private TextView name;
				private TextView price;
				private Button askPrice;
				
				@Override
				public void onBindData(int position)
				{
					CarModel item = getItem(position);
					loadImage(pic, item.pic, R.mipmap.car_pic_no);
					
					name.setText(item.lineName);
					price.setText(item.showPrice + "万");
					
					// The model goes on the button's tag so the one shared listener can tell which
					// car's button was tapped.
					askPrice.setTag(item);
					askPrice.setOnClickListener(askPriceClickListener);
				}
			};
		}
		else
		{
			return super.onCreateViewHolder(parent, viewType);
		}
	}
}
