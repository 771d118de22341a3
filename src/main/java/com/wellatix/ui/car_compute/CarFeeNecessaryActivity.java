/*
 * Shows the necessary costs of buying the car passed in as the "car" extra: a tax from its show
 * price, a tax picked by displacement, an insurance picked by seat count, and a fixed plate fee.
 * The two picked rows start from a choice saved for the product or, failing that, a default built
 * from the car's data. Tapping either row opens a CarFeeDialog; the pick arrives in handleMessage,
 * which updates the row and saves it. The confirm button sums the four amounts and returns the
 * total as the activity result.
 */
package com.wellatix.ui.car_compute;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.data.CarData;
import com.wellatix.model.CarInsuranceModel;
import com.wellatix.model.CarModel;

import jo.android.findview.OnClick;
import jo.lang.JoMath2;

public class CarFeeNecessaryActivity extends BaseWellatixActivity {

	private TextView mPrice1;
	private TextView mPrice2;
	private TextView mCarCc;
	private TextView mPrice3;
	private TextView mCarSeatNum;
	private TextView mPrice4;
	
	private CarModel car;
	
	private String key1;
	private String key2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_fee_necessary);
		setAppTitle("必要花费", true);
		
		car = (CarModel) getIntent().getSerializableExtra("car");
		// Keys end in 11 and 12, the same codes the two dialogs use, and include productId so each
		// car model keeps its own saved picks.
		key1 = "car_fee_" + car.productId + "_11";
		key2 = "car_fee_" + car.productId + "_12";
		
		// 已保存的选择：[0] 价格，[1] 选项文字
		String[] fee1 = AppData.getCarFee(key1);
		String[] fee2 = AppData.getCarFee(key2);
		
		CarInsuranceModel carInsuranceModel = AppData.getCarInsurance();
		mPrice1.setText((carInsuranceModel.getGouZhiShui(car.showPrice)) + "元");
		
		if (fee1 != null) {
			mCarCc.setText(fee1[1]);
			mPrice2.setText(fee1[0] + "元");
		}else {
			// The default displacement label covers the band just below the value: a ccNumber of
			// "1.6" asks for the item between 1.5 and 1.6.
			float cc = Float.valueOf(car.ccNumber());
			mCarCc.setText(CarData.getCCItemText(cc - 0.1f, cc));
			mPrice2.setText(carInsuranceModel.getCheChuan(car.ccNumber()) + "元");
		}
		
		if (fee2 != null) {
			mCarSeatNum.setText(fee2[1]);
			mPrice3.setText(fee2[0] + "元");
		}else {
			mCarSeatNum.setText(CarData.getSeatItemText(car.seatNum));
			mPrice3.setText(carInsuranceModel.getJiaoQiang(car.seatNum)+ "元");
		}
		
		mPrice4.setText(carInsuranceModel.shangpai + "元");
	}

	@OnClick
	public void car_compute_necessary_sure() {

		// The total is read back from the screen, so it works only because every price row is set
		// as a number followed by 元. For 1000, 420, 950 and 500 the result is "2870";
		// toPlainString keeps it free of exponent notation.
		String price = JoMath2.addAll(getPriceString(mPrice1), 
							  getPriceString(mPrice2), 
							  getPriceString(mPrice3), 
							  getPriceString(mPrice4)).toPlainString();
		Intent data = new Intent();
		data.putExtra(AppConst.extra_fee_value, price);
		setResult(RESULT_OK, data);
		finish();
	}
	
	private String getPriceString(TextView textView) {
		return textView.getText().toString().replace("元", "");
	}
	
	@OnClick
	public void car_price2(){
		CarFeeDialog carFeeDialog = new CarFeeDialog(this);
		carFeeDialog.show("车船使用税", mCarCc.getText().toString(), 11);
	}
	
	@OnClick
	public void car_price3(){
		CarFeeDialog carFeeDialog = new CarFeeDialog(this);
		carFeeDialog.show("交强险", mCarSeatNum.getText().toString(), 12);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		CarInsuranceModel carInsuranceModel = AppData.getCarInsurance();
		Bundle extras = msg.getData();
		int index = extras.getInt(AppConst.extra_fee_index);
		String name = extras.getString(AppConst.extra_fee_name);
		// msg.what carries the code given to the dialog, and index selects an entry from the
		// matching price list. Saving through setCarFee is what lets onCreate restore this pick
		// next time.
		if (msg.what == 11) {
			String price = carInsuranceModel.chechuan.get(index).price;
			mPrice2.setText(price + "元");
			mCarCc.setText(name);
			AppData.setCarFee(key1, price, name);
		}
		if (msg.what == 12) {
			String price = carInsuranceModel.jiaoqiang.get(index).price;
			mPrice3.setText(price + "元");
			mCarSeatNum.setText(name);
			AppData.setCarFee(key2, price, name);
		}
		return super.handleMessage(msg);
	}

}
