/*
 * Binds reduced-price car cards: image, series and model names, and three prices.
 */
package com.wellatix.ui.car_sale;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarModel;

import jo.android.base.BaseRecyclerViewHolder;

//								class CarSaleAdapter
public class CarSaleAdapter extends BaseWellatixAdapter<CarModel> {

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only view type 0 uses this card; other types go to the inherited holder.
		if(viewType == 0){
			return new BaseRecyclerViewHolder(R.layout.car_sale_item, parent) {
				private TextView name1, name2, price1, price2, price3;
				private ImageView pic;
				private View askPrice;
				@Override
				public void onBindData(int position) {
					CarModel carModel = getItem(position);
					loadImage(pic, carModel.pic, R.mipmap.car_pic_no);
					name1.setText(carModel.lineName);
					name2.setText(carModel.productName);
					// disPrice is shown as given, while the dealer and listed prices get the 万
					// unit appended.
					price1.setText(carModel.disPrice);
					price2.setText(carModel.dealerPrice + "万");
					price3.setText(carModel.showPrice + "万");

					// The tag carries the model so the shared ask-price listener knows which car
					// was tapped.
					askPrice.setTag(carModel);
					askPrice.setOnClickListener(askPriceClickListener);
				}
			};
		}
		return super.onCreateViewHolder(parent, viewType);
	}

}
