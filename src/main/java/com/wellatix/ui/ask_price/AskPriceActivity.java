/*
 * Collects a lowest-price inquiry for one car: the screen prefills car details from the intent,
 * then asks the server for authoritative product and series data plus the dealer list for the
 * current city. The user enters a phone number and name and ticks the privacy checkbox. Submitting
 * validates these, posts the inquiry to the dealers the adapter reports, and opens the result
 * screen with the series id the server returned. Choosing another city reloads the server data.
 */
package com.wellatix.ui.ask_price;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.AskPriceModel;
import com.wellatix.model.CarModel;
import com.wellatix.model.CityModel;
import com.wellatix.model.DealerModel;
import com.wellatix.ui.city.CitySelectActivity;
import com.wellatix.ui.dealer.DealerAdapter;

import java.util.ArrayList;
import java.util.List;

import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoToast;

public class AskPriceActivity extends BaseWellatixActivity {
    private JoRecyclerView mRecyclerView;
    private ImageView mCarImage, mPrivacyCheck;
    private TextView mCarSeriesName, mCarTypeName, mPhoneEdit, mNameEdit;
    // 是否同意隐私政策
    private Boolean isChecked = false;
    private DealerAdapter dealerAdapter;
    private CarModel carModel;
    /**
     * argsLineId is the series id used for the request, while lineId is the one the server returns
     * and later passes to the result screen.
     */
    private String dealerId, productId, argsLineId, lineId;

    private TextView mCityText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ask_price);
        setAppTitle("询底价", true);
        mCityText.setText(AppData.getCity().getName());
        carModel = (CarModel) getIntent().getSerializableExtra("car");
        if (carModel != null) {
            loadImage(mCarImage, carModel.pic, R.mipmap.car_pic_no);
            mCarSeriesName.setText(carModel.lineName);
            mCarTypeName.setText(carModel.productName);
            // The car extra shows its details at once; loadData replaces them when the server
            // answers.
            productId = carModel.productId;
        }
        // If the car extra did not supply a product id, the "car_type_id" extra is used instead.
        if (null == productId) {
            productId = getIntent().getStringExtra("car_type_id");
        }
        dealerId = getIntent().getStringExtra("dealer_id");
        // The "car_series_id" extra takes priority, and the car extra's lineId is only a fallback.
        argsLineId = getIntent().getStringExtra("car_series_id");
        if (argsLineId == null && carModel != null)
            argsLineId = carModel.lineId;
        CityModel city = AppData.getCity();
        if (city != null) {
            cityId = city.id;
        }
        // The ids resolved above must be set before this call, because loadData sends them with
        // the request.
        loadData();
        checkPrivacy();
    }

    private void loadData() {
        AppHttp.askPriceProductInfo(new JoHttpCallback<ApiResponse<AskPriceModel>>() {

            @Override
            public void onSuccess(ApiResponse<AskPriceModel> response) {
                // Server values overwrite the prefilled names, image and productId, so later
                // submits use the server's product id.
                CarModel lineInfo = response.data.lineInfo;
                CarModel productInfo = response.data.productInfo;
                mCarSeriesName.setText(lineInfo.lineName);
                mCarTypeName.setText(productInfo.productName);
                productId = productInfo.productId;
                lineId = lineInfo.lineId;
                loadImage(mCarImage, productInfo.pic, R.mipmap.car_pic_no);
                List<DealerModel> data = response.data.dealerList;
                // When the server returns no dealers, the dealer passed by the calling screen, if
                // any, becomes the single entry so the list is not left empty.
                if (isEmpty(data)) {// 经销商列表为空，添加详情页传过来的经销商
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    DealerModel dealer = (DealerModel) getIntent().getSerializableExtra("dealer");
                    if (dealer != null) {
                        data.add(dealer);
                    }
                }
                // A new adapter is built on every load, including after a city change, so
                // previously selected dealers are discarded.
                dealerAdapter = new DealerAdapter(2);
                dealerAdapter.setData(data, carModel);
                mRecyclerView.setAdapter(dealerAdapter);
            }
        }, cityId, productId, dealerId, argsLineId);
    }

    @OnClick
    public void ask_price_submit() {
        // Checks run in order: empty phone, phone format, privacy consent, then a loaded dealer
        // list. Each failure except the last shows a toast.
        if (isEmpty(mPhoneEdit)) {
            JoToast.showShort("请输入手机号");
            return;
        }
        String phone = mPhoneEdit.getText().toString();
        // 使用正则表达式验证手机号的格式
        // 中国手机号正则表达式（以1开头，共11位数字）
        String regex = "1[0-9]{10}";
        // String.matches must cover the whole string, so "13812345678" passes, while
        // "+8613812345678" and a 10-digit number both fail.
        if (!phone.matches(regex)) {
            JoToast.showShort("手机号输入有误");
            return;
        }
        if (!isChecked) {
            JoToast.showShort("请阅读并同意隐私政策");
            return;
        }
        // Until loadData succeeds there are no dealers to submit to, so the tap is silently
        // ignored.
        if (dealerAdapter == null) {
            return;
        }
        String name = mNameEdit.getText().toString();
        AppHttp.askPriceSubmit(new JoHttpCallback<ApiResponse<Object>>() {

            @Override
            public void onSuccess(ApiResponse<Object> response) {
                Bundle bundle = new Bundle();
                // The server-supplied lineId is passed on so the result screen can load
                // recommendations for this series.
                bundle.putString("car_series_id", lineId);
                startActivity(AskPriceResultActivity.class, bundle);
            }
        }, phone, cityId, productId, dealerAdapter.getDealerIds(), name);

    }

    @OnClick
    public void ask_price_car_select() {
    }

    @OnClick
    public void privacy_policy() {
        onclickPrivacyPolicy();
    }

    @OnClick
    public void d_price_city_layout() {
        // Request code 98 is one of the two codes onActivityResult accepts.
        startActivityForResult(CitySelectActivity.class, 98);
    }

    // 重写 onActivityResult 方法来接收 CitySelectActivity 返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned name is only displayed here; the reload uses whatever cityId holds at this
        // point.
        if ((requestCode == 98 || requestCode == 99)
                && resultCode == RESULT_OK) {
            // 城市选择成功，显示选中的城市并重新加载数据
            String city = data.getStringExtra("city_name");
            mCityText.setText(city);
            loadData();
        }
    }

    private void checkPrivacy() {
        mPrivacyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is set from the old state before the flag is flipped, so the two always
                // agree after a tap.
                if (isChecked) {
                    mPrivacyCheck.setImageResource(R.drawable.ic_uncheck);
                } else {
                    mPrivacyCheck.setImageResource(R.drawable.ic_checked);
                }
                isChecked = !isChecked;
            }
        });
    }
}
