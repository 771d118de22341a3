/*
 * Works out the cost of buying the selected car outright or on a loan, on two tabs that each show
 * their own group of layouts. The bare price typed into qPriceEdit1, plus the necessary-fee and
 * commercial-insurance amounts, makes the outright total. updatePriceQAndD builds that total and
 * then calls updatePriceD, which takes it with the chosen down-payment share, term and rate to get
 * the down payment, loan figures, interest and overall cost. Fees start from insurance rates
 * fetched over HTTP, and the two fee-detail screens can replace them; choosing another car reruns
 * initView. Cached fee entries for the current product are cleared on destroy.
 */
package com.wellatix.ui.car_compute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarInsuranceModel;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_select.CarSelectBrandActivity;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jo.android.base.JoBase;
import jo.android.findview.OnClick;
import jo.android.text.JoTextWatcher;
import jo.android.view.JoEditText;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;
import jo.android.view.JoTextView;
import jo.frame.loan.LoanBean;
import jo.frame.loan.LoanUtil;
import jo.lang.JoMath;

// 计算器
public class CarComputeActivity extends BaseWellatixActivity {

    /**
     * Car being priced; initView and onDestroy read its fields, so it must not be null once the
     * activity is running.
     */
    private CarModel carModel;
    private JoTabLayout mTabLayout;

    // ===============================q====================================
    // 车型名称 品牌/车系/车款
    private ImageView mCarPic;
    private TextView mSeriesName;
    private TextView mTypeName;

    // 车辆售价
    private JoTextView mShowPrice;

    // 裸车价格（元）
    private JoEditText qPriceEdit1;
    /**
     * qPriceEdit2/qPriceText2 and qPriceEdit3/qPriceText3 are pairs that are always set to the
     * same fee string; updatePriceQAndD copies each edit into its text before summing.
     */
    private JoTextView qPriceEdit2;
    private JoTextView qPriceEdit3;
    private JoTextView qPriceText1;
    private JoTextView qPriceText2;
    private JoTextView qPriceText3;

    // 共计总额（元）
    private JoTextView qPriceText4;

    // 必要费用明细
    private LinearLayout mNecessaryLayout;
    // 商业保险明细
    private LinearLayout mInsuranceLayout;

    // ===============================d====================================
    private CarInsuranceModel insuranceModel;

    // 首付比例
    private LinearLayout dLayout1;
    /**
     * Down-payment share as a fraction, for example 0.3 for the default choice; the loan principal
     * is the price times one minus this.
     */
    private double dPricePercent;
    // 贷款年限
    private LinearLayout dLayout2;
    /**
     * Loan term in years; the number of periods shown is this times 12.
     */
    private int dPriceYear;

    // 首付（元）
    private TextView dPriceTitle1;
    private EditText dPriceEdit1;
    private JoTextView dPriceText1;

    private JoTextView dPriceText2;

    // 贷款期数
    private TextView dPriceText4;

    // 总额与利息
    private JoTextView dPriceText3;
    private JoTextView dPriceText5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_compute);
        setAppTitle("计算器", true);

        // The caller must supply the car under the "car" extra, since initView and onDestroy
        // dereference it without a check.
        carModel = (CarModel) getIntent().getSerializableExtra("car");

        mTabLayout.addOnTabSelectedListener(new JoTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelectTab(tab);
                // Tab 1 is the loan tab; its layouts were GONE and had no width, so the column
                // alignment is redone once they become visible.
                if (tab.getPosition() == 1) {
                    updatePriceDLayout();
                }
            }
        });
        setSelectTab(mTabLayout.getTabAt(0));

        qPriceEdit1.addTextChangedListener(qPriceEdit1.new JoTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // An input of zero, such as "0" or "00", is replaced with "1" and the cursor is
                // placed after it, so the price never drops to zero; an empty field is left as is
                // and updatePriceQAndD falls back to "1".
                if (!s.toString().isEmpty() && Long.valueOf(qPriceEdit1.getTextPlain()) == 0L) {
                    qPriceEdit1.setText("1");
                    qPriceEdit1.setSelection(1);
                }
                updatePriceQAndD();
            }
        });

        // Both option rows start at child 1, so child 0 never gets a click handler or a selected
        // state.
        for (int i = 1; i < dLayout1.getChildCount(); i++) {
            TextView textView = (TextView) dLayout1.getChildAt(i);
            if (i == 1) {
                textView.setSelected(true);
                // Child 1 starts selected with a 0.3 share; the share is set here directly, not
                // read from the child's label.
                dPricePercent = 0.3;
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 1; i < dLayout1.getChildCount(); i++) {
                        TextView view = (TextView) dLayout1.getChildAt(i);
                        view.setSelected(false);
                    }

                    TextView view = (TextView) v;

                    view.setSelected(true);
                    String price = view.getText().toString();
                    // Drops the label's last character and reads the rest as a percentage, for
                    // example "40%" → 40 → 0.4.
                    dPricePercent = Integer.valueOf(price.substring(0, price.length() - 1)) / 100.0;

                    dPriceTitle1.setText("首付" + price + " (元)");
                    updatePriceD();
                }
            });
        }

        for (int i = 1; i < dLayout2.getChildCount(); i++) {
            TextView textView = (TextView) dLayout2.getChildAt(i);
            if (i == 3) {
                textView.setSelected(true);
                // Child 3 starts selected and the term is set to 3 here directly, not read from
                // its label.
                dPriceYear = 3;
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 1; i < dLayout2.getChildCount(); i++) {
                        TextView view = (TextView) dLayout2.getChildAt(i);
                        view.setSelected(false);
                    }

                    TextView view = (TextView) v;

                    view.setSelected(true);
                    String price = view.getText().toString();
                    // Same parsing as the share labels, but the number is kept as whole years, for
                    // example "5年" → 5.
                    dPriceYear = Integer.valueOf(price.substring(0, price.length() - 1));
                    updatePriceD();
                }
            });
        }

        dPriceEdit1.addTextChangedListener(new JoTextWatcher() {

            private CharSequence pre;

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() > 0) {
                    pre = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener removes itself while it rewrites the text, so its own setText calls
                // do not run this handler again.
                dPriceEdit1.removeTextChangedListener(this);

                // A leading dot is dropped, so ".5" becomes "5" before it is parsed.
                if (s.toString().startsWith(".")) {
                    dPriceEdit1.setText(s.toString().substring(1));
                }

                if (!dPriceEdit1.getText().toString().isEmpty()) {
                    Float price = Float.valueOf(dPriceEdit1.getText().toString());
                    // Rates above 10 are capped at "10" and the cursor is moved to the end.
                    if (price > 10) {
                        dPriceEdit1.removeTextChangedListener(this);
                        dPriceEdit1.setText("10");
                        dPriceEdit1.setSelection(dPriceEdit1.getText().length());
                        dPriceEdit1.addTextChangedListener(this);
                    }
                }

                dPriceEdit1.addTextChangedListener(this);
                updatePriceD();
            }
        });

        // Runs once with empty fees and the default price of "1" so every field holds a value
        // while the content stays hidden until the insurance data arrives.
        updatePriceQAndD();
        setContentViewVisible(false);
        AppHttp.insurance(new JoHttpCallback<ApiResponse<CarInsuranceModel>>() {
            @Override
            public void onSuccess(ApiResponse<CarInsuranceModel> resp) {
                setContentViewVisible(true);
                insuranceModel = resp.data;
                // Keeps the fetched rates in AppData as well as in this activity, which initView
                // and the car-change result use.
                AppData.setCarInsurance(insuranceModel);

                initView(carModel, insuranceModel);
            }
        });
    }

    /**
     * Fills the header and both fee amounts for a car, then recomputes; it is also used when a new
     * car comes back from the selection screen.
     */
    public void initView(CarModel carModel, CarInsuranceModel insuranceModel) {
        loadImage(mCarPic, carModel.pic, R.mipmap.car_pic_no);
        mSeriesName.setText(carModel.lineName);
        mTypeName.setText(carModel.productName);

        // showPrice is in units of 10,000 yuan, for example 15.98 → 159800. Setting qPriceEdit1
        // fires its watcher, which recomputes both tabs before the fees below are set, so they are
        // recomputed once more at the end.
        mShowPrice.setText(JoMath.mul(carModel.showPrice, 10000).toPlainString());
        qPriceEdit1.setText(mShowPrice.getText());

        // The necessary fee depends on the list price (in units of 10,000), engine size and seat
        // count.
        String biYao = insuranceModel.getBiYao(carModel.showPrice, this.carModel.cc, carModel.seatNum);
        qPriceText2.setText(biYao);
        qPriceEdit2.setText(biYao);

        // The insurance fee uses seats, list price, whether importType equals "1", and the
        // AppConst.insurance_车身划痕险 entry.
        String shangYeBaoXian = insuranceModel.getShangYeBaoXian(carModel.seatNum, carModel.showPrice, JoBase.isEquals(carModel.importType, "1"), AppConst.insurance_车身划痕险);
        qPriceText3.setText(shangYeBaoXian);
        qPriceEdit3.setText(shangYeBaoXian);
        updatePriceQAndD();
    }

    private void updatePriceQAndD() {
        String price = "1";
        // An empty price falls back to "1", which keeps JoMath.add and the BigDecimal in
        // updatePriceD from being given an empty string.
        if (!qPriceEdit1.getTextPlain().isEmpty()) {
            price = qPriceEdit1.getTextPlain();
        }

        qPriceText1.setText(price);
        qPriceText2.setText(qPriceEdit2.getText());
        qPriceText3.setText(qPriceEdit3.getText());

        // Outright total is price plus necessary fees plus insurance, for example 159800 + 5000 +
        // 4000 = 168800.
        BigDecimal totalPrice = JoMath.add(price, qPriceText2.getTextPlain(), qPriceText3.getTextPlain());
        qPriceText4.setText(totalPrice.toPlainString());
        updatePriceD();
    }

    private void updatePriceD() {
        String priceYP = dPriceEdit1.getText().toString();
        // An empty or zero rate is treated as "1" before it reaches the loan calculation.
        if (priceYP.isEmpty() || Double.valueOf(priceYP) == 0) {
            priceYP = "1";
        }

        String priceCA = qPriceText1.getTextPlain();
        // The principal is rounded to 2 places HALF_UP. With 159800 and a 0.3 share, 1 − 0.3 as a
        // double is slightly below 0.7, so the product is just under 111860, and rounding gives
        // 111860.00.
        LoanBean loanBean = LoanUtil.calculateEqualPrincipalAndInterest(
                new BigDecimal(priceCA).multiply(new BigDecimal(1 - dPricePercent)).setScale(2, RoundingMode.HALF_UP).doubleValue(),
                dPriceYear,
                Double.valueOf(priceYP));

        dPriceText1.setText(JoMath.mul(priceCA, dPricePercent).toPlainString());
        dPriceText2.setText(loanBean.preLoan.toPlainString());
        String priceZE = qPriceText4.getTextPlain();
        // Overall cost on credit is the outright total from qPriceText4 plus the loan interest, so
        // it depends on updatePriceQAndD having set that total first.
        dPriceText3.setText(JoMath.add(priceZE, loanBean.interest).toPlainString());
        dPriceText4.setText("x " + (dPriceYear * 12) + " 期");
        dPriceText5.setText(loanBean.interest.toPlainString());

        updatePriceDLayout();
    }

    private void updatePriceDLayout() {
        // The grandparent of dPriceText2 is expected to hold at least four children whose widths
        // set where the period and interest texts sit.
        final ViewGroup parent = (ViewGroup) dPriceText2.getParent().getParent();
        // Posted so it runs after layout, when the children have real widths; reading them at once
        // could give zero.
        parent.post(new Runnable() {
            @Override
            public void run() {
                // dPriceText4 starts after the first two columns and spans the next two, and
                // dPriceText5 starts after all four.
                int leftWidth = parent.getChildAt(0).getWidth() + parent.getChildAt(1).getWidth();
                ((LinearLayout.LayoutParams) dPriceText4.getLayoutParams()).leftMargin = leftWidth;

                int rightWidth = parent.getChildAt(2).getWidth() + parent.getChildAt(3).getWidth();
                dPriceText4.setWidth(rightWidth);
                ((LinearLayout.LayoutParams) dPriceText5.getLayoutParams()).leftMargin = leftWidth + rightWidth;
            }
        });
    }

    private void setSelectTab(TabLayout.Tab tab) {
        // Tab 0 shows the three outright-payment layouts and hides the three loan layouts; any
        // other position does the reverse.
        if (tab.getPosition() == 0) {
            findViewById(R.id.car_compute_layout_quan_1).setVisibility(View.VISIBLE);
            findViewById(R.id.car_compute_layout_quan_2).setVisibility(View.VISIBLE);
            findViewById(R.id.car_compute_layout_quan_3).setVisibility(View.VISIBLE);

            findViewById(R.id.car_compute_layout_dai_1).setVisibility(View.GONE);
            findViewById(R.id.car_compute_layout_dai_2).setVisibility(View.GONE);
            findViewById(R.id.car_compute_layout_dai_3).setVisibility(View.GONE);
        } else {
            findViewById(R.id.car_compute_layout_dai_1).setVisibility(View.VISIBLE);
            findViewById(R.id.car_compute_layout_dai_2).setVisibility(View.VISIBLE);
            findViewById(R.id.car_compute_layout_dai_3).setVisibility(View.VISIBLE);

            findViewById(R.id.car_compute_layout_quan_1).setVisibility(View.GONE);
            findViewById(R.id.car_compute_layout_quan_2).setVisibility(View.GONE);
            findViewById(R.id.car_compute_layout_quan_3).setVisibility(View.GONE);
        }
    }

    // 切换车型
    @OnClick public void on_car_name_layout() {
        Bundle bundle = new Bundle();
        bundle.putString("from", CarComputeActivity.class.getSimpleName());
        // Request 103; the returned car replaces carModel in onActivityResult.
        startActivityForResult(CarSelectBrandActivity.class, 103, bundle);
    }

    // 必要费用
    @OnClick public void car_compute_necessary_layout() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", carModel);
        // Request 101; the screen returns the chosen necessary-fee total under
        // AppConst.extra_fee_value.
        startActivityForResult(CarFeeNecessaryActivity.class, 101, bundle);
    }

    // 商业保险明细
    @OnClick public void car_compute_insurance_layout() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", carModel);
        // Request 102; the result carries the insurance total under the same extra key.
        startActivityForResult(CarFeeInsuranceActivity.class, 102, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, or that have other request codes, go to the superclass
        // and leave the figures unchanged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String fee = data.getStringExtra(AppConst.extra_fee_value);
            qPriceText2.setText(fee);
            qPriceEdit2.setText(fee);
            updatePriceQAndD();
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            String fee = data.getStringExtra(AppConst.extra_fee_value);
            qPriceEdit3.setText(fee);
            qPriceText3.setText(fee);
            updatePriceQAndD();
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            carModel = (CarModel) data.getSerializableExtra("car");
            // The new car is redrawn with the already fetched insurance rates, and its fees are
            // recomputed from them.
            initView(carModel, insuranceModel);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared static list on the insurance screen and five cached fee entries. The
        // entries are keyed by the current car's productId, so entries cached under a car chosen
        // earlier are not cleared here.
        CarFeeInsuranceActivity.listData = null;
        AppData.setCarFee("car_fee_" + carModel.productId + "_11", null, null);
        AppData.setCarFee("car_fee_" + carModel.productId + "_12", null, null);
        AppData.setCarFee("car_fee_" + carModel.productId + "_21", null, null);
        AppData.setCarFee("car_fee_" + carModel.productId + "_22", null, null);
        AppData.setCarFee("car_fee_" + carModel.productId + "_23", null, null);
    }
}
