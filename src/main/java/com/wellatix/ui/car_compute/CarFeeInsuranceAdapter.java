/*
 * Renders the insurance rows of a car fee list from CarFeeModel items, showing a selection mark,
 * name, remark and amount in yuan. Three insurance names get an accented, arrowed amount that
 * opens a CarFeeDialog with a title, the row's remark and a fixed code. Every other row is reset
 * to plain grey text with no click action.
 */
package com.wellatix.ui.car_compute;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.model.CarFeeModel;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class CarFeeInsuranceAdapter extends BaseRecyclerViewAdapter<CarFeeModel> {
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only view type 0 gets this custom holder; any other type is built by the base adapter.
		if (viewType == 0) {
             return new BaseRecyclerViewHolder(R.layout.car_fee_insurance_item, parent) {
				
            	private ImageView selected;              //是否选中
				private TextView name;                   //保险名字
				private TextView remark;                 //备注
				private TextView money;                  //金额
				
				@Override
				public void onBindData(final int position) {
					// The same holder is reused for many positions, so each bind sets every view
					// afresh from the item at that position.
					final CarFeeModel item = getItem(position);
					selected.setSelected(item.selected);
					name.setText(item.name);
					remark.setText(item.remark);
					money.setText(item.money + "元");
					
					// Rows are matched by exact name text, so a name that differs by even one
					// character falls to the plain branch.
					if ("第三方责任险".equals(item.name)) {
						money.setTextColor(Color.parseColor("#F24300"));
						money.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_right, 0);
						money.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								CarFeeDialog carFeeDialog = new CarFeeDialog(CarFeeInsuranceAdapter.this.context);
								carFeeDialog.show("第三方责任险", item.remark, 21);
							}
						});
					}else if ("玻璃单独破损险".equals(item.name)) {
						money.setTextColor(Color.parseColor("#F24300"));
						money.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_right, 0);
						money.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								CarFeeDialog carFeeDialog = new CarFeeDialog(CarFeeInsuranceAdapter.this.context);
								// Unlike the other two branches, the dialog title here is a
								// glass-origin prompt rather than the row name, and the code is
								// 22.
								carFeeDialog.show("选择玻璃产地", item.remark, 22);
							}
						});
					}else if ("车身划痕险".equals(item.name)) {
						money.setTextColor(Color.parseColor("#F24300"));
						money.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_right, 0);
						money.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								CarFeeDialog carFeeDialog = new CarFeeDialog(CarFeeInsuranceAdapter.this.context);
								carFeeDialog.show("车身划痕险", item.remark, 23);
							}
						});
					}else {
						// Resetting the colour, arrow and listener stops a recycled row, last
						// bound to one of the three names above, from keeping their accent and
						// still opening a dialog.
						money.setTextColor(Color.parseColor("#333333"));
						money.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						money.setOnClickListener(null);
					}
				}
			};
		}
		return super.onCreateViewHolder(parent, viewType);
	}

}
