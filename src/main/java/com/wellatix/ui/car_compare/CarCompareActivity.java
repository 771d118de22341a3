/*
 * Manages the shared list of up to four cars picked for comparison and shows it on the compare
 * screen. The list is a static field, so the adapter and the details screen change it through add
 * and remove, and onResume re-syncs the view when this screen returns. The clear and compare
 * buttons are enabled only while the list has entries, and the add row is hidden once four cars
 * are chosen. Starting a comparison passes the chosen product ids, joined by commas, to
 * CarCompareDetailsActivity.
 */
package com.wellatix.ui.car_compare;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.model.CarCompareModel;
import com.wellatix.ui.car_select.CarSelectBrandDialog;

import java.util.ArrayList;
import java.util.List;

import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoToast;

/**
 * app - 对比车型
 */
public class CarCompareActivity extends BaseWellatixActivity {

	private CarCompareAdapter adapter;

	// 车型
	public static List<CarCompareModel> list = new ArrayList<>();

	// 添加车型
	public static boolean add(CarCompareModel car) {
		// The limit is checked before the duplicate removal, so with four entries even a car
		// already in the list is refused.
		if (list.size() >= 4) {
			JoToast.showShort("最多只能对比4个车型");
			return false;
		}
		// Removing any equal entry first keeps each car in the list once and moves a re-added car
		// to the end.
		list.remove(car);
		list.add(car);
		return true;
	}

	// 删除车型
	public static void remove(CarCompareModel car) {
		list.remove(car);
	}

	private JoRecyclerView mRecyclerView;
	private Button mClearButton, mCompareButton;
	private View mAddLayout;

	@Override
	protected void onResume() {
		super.onResume();
		// Other screens may have changed the static list while this one was hidden, so the adapter
		// and buttons are refreshed on every resume.
		notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.car_compare);
		setAppTitle("对比", true);
		adapter = new CarCompareAdapter();
		adapter.setData(list);
		mRecyclerView.setAdapter(adapter);

		updateButtonState();
	}

	public void notifyDataSetChanged() {
		adapter.setData(list);
		updateButtonState();
	}

	/**
	 * 更新按钮状态
	 */
	private void updateButtonState() {
		if (list.size() == 0) {
			mClearButton.setEnabled(false);
			mCompareButton.setEnabled(false);
		} else {
			mClearButton.setEnabled(true);
			mCompareButton.setEnabled(true);
		}

		// Hiding the add row at four matches the cap that add enforces.
		if (list.size() >= 4) {
			mAddLayout.setVisibility(View.GONE);
		} else {
			mAddLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 添加车型
	 */
	@OnClick
	public void car_compare_add_layout() {
		new CarSelectBrandDialog(this).show();
	}

	/**
	 * 清空车型
	 */
	@OnClick
	public void car_compare_clear_button() {
		list.clear();
		adapter.setData(list);
		updateButtonState();
	}

	/**
	 * 开始对比
	 */
	@OnClick
	public void car_compare_button() {
		Bundle bundle = new Bundle();
		bundle.putString("from", "CarCompareActivity");
		bundle.putString(AppConst.extra_car_type_ids, getSelectedIds());
		startActivity(CarCompareDetailsActivity.class, bundle);
	}

	/**
	 * Joins productId values in list order, for example cars 12 and 34 give "12,34"; an empty list
	 * gives an empty string.
	 */
	public static String getSelectedIds() {
		StringBuilder sb = new StringBuilder();
		for (CarCompareModel car : list) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(car.productId);
		}
		return sb.toString();
	}
}
