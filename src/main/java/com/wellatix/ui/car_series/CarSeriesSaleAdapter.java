/*
 * Lists competing dealer discounts for one car series. Each row shows the product name, dealer
 * price, guide price and price cut in 万, with an ask-price button. setData2 supplies the series
 * model, and both click paths read it, so it must run before any row is tapped. The ask-price
 * button opens AskPriceActivity with the series, product and dealer ids. Tapping a row builds a
 * new CarModel that mixes series fields with the row's product fields, then opens CarTypeActivity.
 */
package com.wellatix.ui.car_series;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.model.CarModel;
import com.wellatix.model.CarSeriesSaleModel;
import com.wellatix.ui.ask_price.AskPriceActivity;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

/**
 * 竞品降价
 */
public class CarSeriesSaleAdapter extends BaseRecyclerViewAdapter<CarSeriesSaleModel>
{
	@Override
	public int getItemCount()
	{
		return super.getItemCount();
	}
	
	/**
	 * Reads the sale row from the button's tag; the series id comes from lineModel, so setData2
	 * must already have run.
	 */
	private View.OnClickListener askPriceListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			CarSeriesSaleModel model = (CarSeriesSaleModel) v.getTag();
			Intent intent = new Intent(context, AskPriceActivity.class);
			intent.putExtra("car_series_id", lineModel.lineId);
			intent.putExtra("car_type_id", model.productId);
			intent.putExtra("dealer_id", model.dealerId);
			context.startActivity(intent);
		}
	};
	
	private CarModel lineModel;
	
	public void setData2(List<CarSeriesSaleModel> list, CarModel lineModel)
	{
		super.setData(list);
		this.lineModel = lineModel;
		
		setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(int position, Object item)
			{
				CarSeriesSaleModel model = (CarSeriesSaleModel) item;
				// A fresh CarModel is built rather than editing lineModel, so the shared series
				// model is not overwritten with this row's product.
				CarModel carModel = new CarModel();
				carModel.pic = lineModel.pic;
				carModel.lineName = lineModel.lineName;
				carModel.lineId = lineModel.lineId;
				
				carModel.productId = model.productId;
				carModel.productName = model.productName;
				
				// The guide price becomes the car's showPrice, not the dealer price.
				carModel.showPrice = model.showPrice;
				
				Intent intent = new Intent();
				// CarTypeActivity only checks "from" against CarSeriesTypeAdapter and
				// CarSaleActivity. This value therefore takes its default branch, which hides the
				// tab bar and the type-name arrow.
				intent.putExtra("from", "CarSeriesSaleAdapter");
				intent.putExtra("car", carModel);
				intent.setClass(context, CarTypeActivity.class);
				context.startActivity(intent);
			}
		});
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == 0)
		{
			return new BaseRecyclerViewHolder(R.layout.car_series_sale_item1, parent)
			{
				private TextView name;
				private TextView showPrice;
				private TextView sourcePrice;
				private TextView salePrice;
				private Button askPrice;
				
				@Override
				public void onBindData(int position)
				{
					CarSeriesSaleModel model = getItem(position);
					name.setText(model.productName);
					// dealerPrice is the main figure, showPrice is shown as the 指导价 guide price
					// and disPrice as the 降 reduction, each followed by 万.
					showPrice.setText(model.dealerPrice + "万");
					sourcePrice.setText("指导价" + model.showPrice + "万");
					salePrice.setText("降" + model.disPrice + "万");
					askPrice.setTag(model);
					askPrice.setOnClickListener(askPriceListener);
				}
			};
		}
		else
		{
			return super.onCreateViewHolder(parent, viewType);
		}
	}
}
