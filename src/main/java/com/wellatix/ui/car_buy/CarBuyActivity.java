/*
 * Form for asking for a financed car purchase. It shows the chosen car and the current city, and
 * lets the user change either one through a picker screen. It sends the phone number once the
 * privacy box is ticked. The car arrives in the intent under "car". Whenever the brand picker
 * returns a new car, initView draws it again and productId is replaced. Submitting sends the phone
 * number, cityId and productId, then moves on to the confirmation screen.
 */
package com.wellatix.ui.car_buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;
import com.wellatix.model.CityModel;
import com.wellatix.ui.car_select.CarSelectBrandActivity;
import com.wellatix.ui.city.CitySelectActivity;

import jo.android.findview.OnClick;
import jo.android.view.JoToast;

public class CarBuyActivity extends BaseWellatixActivity {

    private ImageView mCarImage;
    private TextView mSeriesName;
    private TextView mTypeName;
    private TextView mPrice;
    private TextView mCityText;
    private TextView mProp1;
    private TextView mProp2;
    private TextView mProp3;
    private TextView mPropName2;
    private TextView mPropName3;
    private EditText mPhoneEdit;
    private ImageView mPrivacyCheck;

    /**
     * Only the privacy icon's click listener changes this flag, and submitting is blocked while it
     * is false.
     */
    private Boolean isChecked = false;

    private String productId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_buy);

        setAppTitle("金融购车", true);

        // cityId comes from the stored city here and is sent with the purchase request.
        CityModel cityModel = AppData.getCity();
        mCityText.setText(cityModel.name);
        cityId = cityModel.id;

        CarModel carModel = (CarModel) getIntent().getSerializableExtra("car");
        productId = carModel.productId;

        initView(carModel);

        checkPrivacy();
    }

    private void initView(CarModel carModel) {
        loadImage(mCarImage, carModel.pic, R.mipmap.car_pic_no);
        mSeriesName.setText(carModel.lineName);
        mTypeName.setText(carModel.productName);
        mPrice.setText("指导价: " + carModel.showPrice + "万");

        mProp1.setText(carModel.levelName);

        // New-energy cars always show range and battery capacity. Other cars show these only when
        // both values are present, and otherwise show displacement and gearbox.
        if (carModel.isNev()) {
            mPropName2.setText("续航里程");
            mProp2.setText(carModel.endurance);
            mPropName3.setText("电池容量");
            mProp3.setText(carModel.capacity);
        } else {
            if (isEmpty(carModel.endurance) || isEmpty(carModel.capacity)) {
                mPropName2.setText("排量");
                mProp2.setText(carModel.cc);
                mPropName3.setText("变速箱");
                mProp3.setText(carModel.speed);
            } else {
                mPropName2.setText("续航里程");
                mProp2.setText(carModel.endurance);
                mPropName3.setText("电池容量");
                mProp3.setText(carModel.capacity);
            }
        }
    }

    @OnClick
    public void on_car_buy_layout() {
        //重新选择车型
        Bundle bundle = new Bundle();
        // Tells the brand picker which screen opened it. Request code 100 sends the returned car
        // to onActivityResult.
        bundle.putString("from", "CarBuyActivity");
        startActivityForResult(CarSelectBrandActivity.class, 100, bundle);
    }

    @OnClick
    public void car_city_layout() {
        startActivityForResult(CitySelectActivity.class, 98);
    }

    @OnClick
    public void car_buy_submit() {
        // The checks run in order (empty, then format, then consent) and stop at the first failure
        // with a toast. The pattern needs the whole text to be 11 digits starting with 1, so
        // "12345678901" passes and "1234567890" (10 digits) fails.
        if (isEmpty(mPhoneEdit)) {
            JoToast.showShort("请输入手机号");
            return;
        }
        if (!mPhoneEdit.getText().toString().matches("1[0-9]{10}")) {
            JoToast.showShort("手机号输入有误");
            return;
        }
        if (!isChecked) {
            JoToast.showShort("请阅读并同意隐私政策");
            return;
        }

        AppHttp.carBuy(new JoHttpCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> data) {
                // Finishing here keeps the back button from returning to the filled-in form.
                startActivity(CarBuySubmitActivity.class);
                finish();
            }
        }, mPhoneEdit.getText().toString(), cityId, productId);
    }

    @OnClick
    public void privacy_policy() {
        super.onclickPrivacyPolicy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            CarModel data1 = (CarModel) data.getSerializableExtra("car");
            productId = data1.productId;
            initView(data1);
        }

        // 城市选择
        if ((requestCode == 98 || requestCode == 99) && resultCode == RESULT_OK) {
            String city_name = data.getStringExtra("city_name");
            mCityText.setText(city_name);
        }

    }

    private void checkPrivacy() {
        mPrivacyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon flips to the other state before the flag is inverted, so the image and
                // the flag stay in step.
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
