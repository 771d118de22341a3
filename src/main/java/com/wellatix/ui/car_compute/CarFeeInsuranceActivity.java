/*
 * Computes commercial insurance fees for the car passed in the "car" extra. It builds ten fee rows
 * at fixed indices 0 to 9 from CarInsuranceModel, taking earlier choices for third-party, glass
 * and scratch cover from AppData under per-car keys. Tapping a row toggles it, and the select-all
 * box shows checked only while every row is selected. Option choices arrive in handleMessage as
 * codes 21, 22 and 23; the matching rows are repriced and the choice is saved. Confirming sums the
 * selected prices and returns the total with RESULT_OK. It also keeps a static copy of the rows so
 * the same car reopens with the same state.
 */
package com.wellatix.ui.car_compute;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.model.CarFeeModel;
import com.wellatix.model.CarInsuranceModel;
import com.wellatix.model.CarModel;

import java.util.ArrayList;
import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.JoBase;
import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;
import jo.lang.JoMath2;

/**
 * app - 计算器 - 商业保险
 */
public class CarFeeInsuranceActivity extends BaseWellatixActivity {

    private JoRecyclerView recyclerView;

    private CarFeeInsuranceAdapter adapter;
    private CarModel car;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.car_fee_insurance);
        setAppTitle("商业保险", true);

        car = (CarModel) getIntent().getSerializableExtra("car");
        // 21: 第三方责任险  22: 玻璃单独破损险  23: 车身划痕险
        key1 = "car_fee_" + car.productId + "_21";
        key2 = "car_fee_" + car.productId + "_22";
        key3 = "car_fee_" + car.productId + "_23";

        CarInsuranceModel insurance = AppData.getCarInsurance();

        adapter = new CarFeeInsuranceAdapter();
        // Rows saved by the last confirm for the same car are reused, so earlier selections and prices come back.
        if (listData != null && key1.equals(listDataKey)) {
            adapter.setData(listData);
        } else {
            List<CarFeeModel> data = initData(insurance, car);
            adapter.setData(data);
        }
        recyclerView.setAdapter(adapter);

        // Sets the select-all box to match the rows just loaded, including restored ones.
        updateSelectedStatus();

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                CarFeeModel model = (CarFeeModel) object;
                // The row flag is flipped in place, then the list is redrawn and the select-all
                // box re-evaluated.
                model.selected = !model.selected;
                adapter.notifyDataSetChanged();

                updateSelectedStatus();
            }
        });
    }

    @OnClick
    public void car_fee_select_all(View v) {

        TextView view = (TextView) v;
        // The box's state is read from its left drawable: if it matches the unchecked icon, every
        // row gets selected; otherwise every row gets cleared.
        if (isEqualsDrawableLeft(view, R.mipmap.app_checkbox_normal)) {
            view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.app_checkbox_selected, 0, 0, 0);
            for (CarFeeModel model : adapter.getData()) {
                model.selected = true;
            }
            adapter.notifyDataSetChanged();
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.app_checkbox_normal, 0, 0, 0);
            for (CarFeeModel model : adapter.getData()) {
                model.selected = false;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares the left compound drawable, index 0, with the given resource by their constant
     * state.
     */
    private boolean isEqualsDrawableLeft(TextView textView, int id) {
        return textView.getCompoundDrawables()[0].getConstantState().equals(
                getResources().getDrawable(id, getActivity().getTheme()).getConstantState());
    }

    public void updateSelectedStatus() {

        TextView mCarFeeSelectAll = (TextView) findViewById(R.id.car_fee_select_all);
        // The box starts checked and switches to unchecked on any unselected row; an empty list
        // leaves it checked.
        mCarFeeSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.app_checkbox_selected, 0, 0, 0);
        for (CarFeeModel model : adapter.getData()) {
            if (!model.selected) {
                mCarFeeSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.app_checkbox_normal, 0, 0, 0);
            }
        }
    }

    @OnClick
    public void car_fee_sure() {
        JoMath2 math = new JoMath2();
        for (CarFeeModel model : adapter.getData()) {
            if (!model.selected) {
                continue;
            }
            // The "元" unit is stripped before adding, e.g. "1200元" and "300元" sum to 1500.
            math.add(model.money.replace("元", ""));
        }

        // A null sum becomes "0".
        String money = math.getValue() != null ? math.getValue(0).toPlainString() : "0";

        Intent intent = new Intent();
        intent.putExtra(AppConst.extra_fee_value, money);
        setResult(RESULT_OK, intent);

        // 记录数据
        listData = new ArrayList<>(adapter.getData());
        // key1 contains the product id, so onCreate reuses listData only for the same car.
        listDataKey = key1;

        finish();
    }

    private String key1, key2, key3;

    // 记录用户上次选择的数据
    public static List<CarFeeModel> listData;
    // listData 所属车辆的缓存键
    private static String listDataKey;

    @Override
    public boolean handleMessage(Message msg) {
        CarInsuranceModel insurance = AppData.getCarInsurance();
        Bundle bundle = msg.getData();

        bundle.getInt(AppConst.extra_fee_index);
        String name = bundle.getString(AppConst.extra_fee_name);

        // The third-party amount also sets rows 5 and 6, whose prices depend on it, but only row
        // 0's price and name are stored in AppData.
        if (msg.what == 21) {
            String money = insurance.get第三方责任险(name);
            ((CarFeeModel) adapter.getItem(0)).remark = "赔偿" + name;
            ((CarFeeModel) adapter.getItem(0)).money = money;
            adapter.notifyDataSetChanged();

            AppData.setCarFee(key1, money, name);

            // 不计免赔特约险
            ((CarFeeModel) adapter.getItem(5)).money = insurance.get不计免赔特约险(car.seatNum, car.showPrice, name);
            // 无过责任险
            ((CarFeeModel) adapter.getItem(6)).money = insurance.get无过责任险(name);

        } else if (msg.what == 22) {
            // The glass price is recomputed from the car price and whether "进口" was picked; the
            // remark stays unprefixed, matching how the dialog compares selections.
            String money = insurance.get玻璃单独破损险(car.showPrice, "进口".equals(name));
            ((CarFeeModel) adapter.getItem(3)).remark = name;
            ((CarFeeModel) adapter.getItem(3)).money = money;
            adapter.notifyDataSetChanged();

            AppData.setCarFee(key2, money, name);
        } else if (msg.what == 23) {
            // The scratch choice reprices row 8 and is stored under key3 as price and name.
            String money = insurance.get车身划痕险(car.showPrice, name);
            ((CarFeeModel) adapter.getItem(8)).remark = "赔偿" + name;
            ((CarFeeModel) adapter.getItem(8)).money = money;
            adapter.notifyDataSetChanged();
            AppData.setCarFee(key3, money, name);
        }

        return super.handleMessage(msg);
    }

    /**
     * Row order is fixed because handleMessage updates rows by index 0, 3, 5, 6 and 8.
     */
    private List<CarFeeModel> initData(CarInsuranceModel insurance, CarModel car) {
        List<CarFeeModel> list = new ArrayList<>();


        // 0 第三方责任险
        CarFeeModel model0 = new CarFeeModel();
        model0.name = "第三方责任险";
        // 从缓存中获取
        String[] fee = AppData.getCarFee(key1);
        if (fee != null) {
            model0.remark = "赔偿" + fee[1];
            model0.money = fee[0];
        } else {
            model0.remark = "赔偿50万";
            model0.money = insurance.get第三方责任险(AppConst.insurance_第三方责任险);
        }
        list.add(model0);

        // 1 车辆损失险
        CarFeeModel model1 = new CarFeeModel();
        model1.name = "车辆损失险";
        model1.money = insurance.get车辆损失险(car.seatNum, car.showPrice);
        list.add(model1);

        // 2 全车盗抢险
        CarFeeModel model2 = new CarFeeModel();
        model2.name = "全车盗抢险";
        model2.money = insurance.get全车盗抢险(car.seatNum, car.showPrice);
        list.add(model2);

        // 3 玻璃单独破损险
        CarFeeModel model3 = new CarFeeModel();
        model3.name = "玻璃单独破损险";
        // Only the cached name is used here; the glass price is always recomputed, unlike rows 0
        // and 8, which reuse the cached price.
        String[] glassFee = AppData.getCarFee(key2);
        if (glassFee != null) {
            model3.remark = glassFee[1];
            model3.money = insurance.get玻璃单独破损险(car.showPrice, "进口".equals(glassFee[1]));
        } else {
            // An importType of "1" counts as imported; any other value, including null, counts as
            // domestic.
            model3.remark = JoBase.isEquals(car.importType, "1") ? "进口" : "国产";
            model3.money = insurance.get玻璃单独破损险(car.showPrice, JoBase.isEquals(car.importType, "1"));
        }
        list.add(model3);

        // 4 自燃损失险
        CarFeeModel model4 = new CarFeeModel();
        model4.name = "自燃损失险";
        model4.money = insurance.get自燃损失险(car.showPrice);
        list.add(model4);

        // 5 不计免赔特约险
        CarFeeModel model5 = new CarFeeModel();
        model5.name = "不计免赔特约险";
        // Rows 5 and 6 follow the third-party choice, cached if there is one, otherwise the
        // default from AppConst.
        if (fee != null) {
            model5.money = insurance.get不计免赔特约险(car.seatNum, car.showPrice, fee[1]);
        } else {
            model5.money = insurance.get不计免赔特约险(car.seatNum, car.showPrice, AppConst.insurance_第三方责任险);
        }
        list.add(model5);

        // 6 无过责任险
        CarFeeModel model6 = new CarFeeModel();
        model6.name = "无过责任险";
        if (fee != null) {
            model6.money = insurance.get无过责任险(fee[1]);
        } else {
            model6.money = insurance.get无过责任险(AppConst.insurance_第三方责任险);
        }
        list.add(model6);

        // 7 车上人员责任险
        CarFeeModel model7 = new CarFeeModel();
        model7.name = "车上人员责任险";
        model7.money = insurance.get车上人员责任险2(car.seatNum);
        list.add(model7);

        // 8 车身划痕险
        CarFeeModel model8 = new CarFeeModel();
        model8.name = "车身划痕险";
        // With no cached scratch choice the row defaults to the "赔偿5千" remark and the AppConst
        // scratch amount.
        String[] scratchFee = AppData.getCarFee(key3);
        if (scratchFee != null) {
            model8.remark = "赔偿" + scratchFee[1];
            model8.money = scratchFee[0];
        } else {
            model8.remark = "赔偿5千";
            model8.money = insurance.get车身划痕险(car.showPrice, AppConst.insurance_车身划痕险);
        }
        list.add(model8);

        // 9 涉水险
        CarFeeModel model9 = new CarFeeModel();
        model9.name = "涉水险";
        model9.money = insurance.get涉水险(car.showPrice);
        list.add(model9);

        return list;
    }
}
