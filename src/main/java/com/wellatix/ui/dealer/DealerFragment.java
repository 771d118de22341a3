/*
 * Dealer list screen filtered by city, car series and dealer type. Each filter change calls
 * onRefreshOnLoadMore, which requests a page from AppHttp.dealerList with the current lineId,
 * cityId and type. Page 0 replaces the adapter's rows and restyles the type tab from the response;
 * later pages append. City changes arrive in handleMessage as message 1001, which CityNameAdapter
 * sends, or 2031. Series changes arrive there as the fragment message.
 */
package com.wellatix.ui.dealer;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixFragment;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;
import com.wellatix.model.DealerListModel;
import com.wellatix.model.DealerModel;
import com.wellatix.ui.car_select.CarSelectBrandActivity;
import com.wellatix.ui.city.CitySelectActivity;
import com.wellatix.ui.main.MainActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import jo.android.findview.OnClick;
import jo.android.view.JoRecyclerView;

public class DealerFragment extends BaseWellatixFragment {
    private TextView mCityText;
    private TextView mTab1;
    private TextView mTab3;

    private DealerAdapter adapter = new DealerAdapter(DealerAdapter.view_type_dealer_main);
    private JoRecyclerView mRecyclerView;
    /**
     * Series filter, null until a car arrives through the arguments or a message.
     */
    private String lineId;
    private String cityId;
    /**
     * Dealer type sent with each request: "0" until a type is picked, "1" after the first dropdown
     * entry, "2" after the second.
     */
    private String type = "0";
    private String selectedType;
    private ViewGroup mDealerTypeLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dealer);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.requestApplyInsets();
        super.onViewCreated(view, savedInstanceState);
        super.setAppTitle2(view, "经销商", false);

        boolean isMainActivity = getActivity() instanceof MainActivity;
        // The stored city supplies both the label and the id used by the first request.
        mCityText.setText(AppData.getCity().getName());
        cityId = AppData.getCity().id;

        if (getArguments() != null) {
            // An optional serialized car in the arguments presets the series filter and the first
            // tab's label before the first load.
            CarModel car = (CarModel) getArguments().getSerializable("car");
            if (car != null) {
                lineId = car.lineId;
                mTab1.setText(car.lineName);
            }
        }

        adapter.setEmptyView(R.layout.dealer_list_empty_view);
        mRecyclerView.setAdapter(adapter);
        // The first load is a refresh of page 0 with no refresh layout.
        onRefreshOnLoadMore(null, true, false);
        ViewGroup tabLayout3 = (ViewGroup) mTab3.getParent();
        tabLayout3.setOnClickListener(tab3clickListener);
    }

    private View.OnClickListener tab3clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the type tab toggles the dropdown.
            if (mDealerTypeLayout.getVisibility() == View.VISIBLE) {
                mDealerTypeLayout.setVisibility(View.GONE);
            } else {
                mDealerTypeLayout.setVisibility(View.VISIBLE);

                // The tag marks that the two option listeners are attached, so they are set up on
                // the first opening only; its text is not read.
                if (mDealerTypeLayout.getTag() == null) {
                    mDealerTypeLayout.setTag("click已经设置");
                    mDealerTypeLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picks type "1", closes the dropdown and reloads from page 0.
                            selectedType = "4S店";
                            mTab3.setText("4S店");
                            type = "1";
                            mDealerTypeLayout.setVisibility(View.GONE);
                            onRefreshOnLoadMore(null, true, false);
                        }
                    });
                    mDealerTypeLayout.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same for the second option, type "2".
                            selectedType = "综合店";
                            mTab3.setText("综合店");
                            type = "2";
                            mDealerTypeLayout.setVisibility(View.GONE);
                            onRefreshOnLoadMore(null, true, false);
                        }
                    });
                }
            }
        }
    };

    @Override
    public void onRefreshOnLoadMore(RefreshLayout refreshLayout, boolean refresh, boolean user) {
        // Refresh asks for page 0; load-more asks for the next 0-based page, the adapter's page
        // (10 rows held ask for page 1).
        final int page = refresh ? 0 : adapter.getPage();

        AppHttp.dealerList(new JoHttpCallback<ApiResponse<DealerListModel>>() {
            @Override
            public void onSuccess(ApiResponse<DealerListModel> response) {
                List<DealerModel> list = response.data.dealerList;

                try {
                    // Wrapped so an exception from finishing the refresh or load state does not
                    // skip the list update below.
                    finishRefreshLoadMore(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Page 0 replaces the list; the adapter keeps only the chosen series. Later pages append.
                if (page == 0) {
                    adapter.setData(list, null);
                    if (lineId != null) adapter.setCarLineId(lineId); // ask price from a row names the series
                } else {
                    adapter.appendData(list);
                }

                initView(page, response.data);
            }
        }, lineId, cityId, type, page);
    }

    private void initView(int page, DealerListModel dealerListModel) {
        // Later pages keep the tab as page 0 of the current filter styled it.
        if (page > 0) {
            return;
        }

        setTab3Style(dealerListModel);
    }

    /**
     * With neither 4S nor combined dealers in the result, the type tab is greyed, loses its arrow
     * and stops responding to taps. Otherwise its listener, blue text, arrow and normal background
     * come back.
     */
    private void setTab3Style(DealerListModel dealerListModel) {
        ViewGroup tabLayout3 = ((ViewGroup) mTab3.getParent());

        if (!dealerListModel.has4s() && !dealerListModel.hasZoneHe()) {
            tabLayout3.setOnClickListener(null);
            mTab3.setTextColor(Color.parseColor("#DDDDDD"));
            mTab3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tabLayout3.setBackgroundResource(R.drawable.dealer_tab_disable_bg);
        } else {
            tabLayout3.setOnClickListener(tab3clickListener);
            mTab3.setTextColor(Color.parseColor("#2686D2"));
            mTab3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_right_blue, 0);
            tabLayout3.setBackgroundResource(R.drawable.app_select_item_bg);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == AppConst.msg_id_fragment) {
            Bundle data = msg.getData();
            // A car from a series pick; its name labels the first tab.
            CarModel car = (CarModel) data.getSerializable("car");

            if (car != null) {
                String model_name = car.lineName;
                mTab1.setText(model_name);
            }

            // lineId is overwritten even when the message carries no id. Only a non-null id
            // reloads the list and points the ask-price car at the new series.
            this.lineId = data.getString("car_series_id");
            if (lineId != null) {
                onRefreshOnLoadMore(null, true, false);
                // The request is asynchronous, so this runs before the response arrives; page 0
                // then sets the series again after setData clears the car.
                adapter.setCarLineId(lineId);
            }

            return false;
        }
        // City change: 1001 comes from CityNameAdapter with city_name and city_id. The list
        // reloads with the new id, and both the label and the title show the name.
        if (msg.what == 2031 || msg.what == 1001) {
            Bundle data = msg.getData();
            String city = data.getString("city_name");
            cityId = data.getString("city_id");

            onRefreshOnLoadMore(null, true, false);
            mCityText.setText(city);
            appTitle.setCity(city);
            return false;
        }
        return super.handleMessage(msg);
    }

    @OnClick
    public void dealer_tab_1() {
        Bundle bundle =  new Bundle();
        bundle.putString("from", "DealerFragment");
        // Opens brand selection with this fragment's name under "from".
        startActivity(CarSelectBrandActivity.class , bundle);
    }

    @OnClick
    public void dealer_city_text() {
        // Request code 98. CityNameAdapter both sets the picker's result and sends message 1001,
        // which handleMessage treats as a city change.
        startActivityForResult(CitySelectActivity.class , 98);
    }

    /**
     * Only relabels and restyles the type tab; the type filter and the list stay as they are.
     */
    public void dealer_tab31(View v) {
        mTab3.setText("4S店");
        mTab3.setTextColor(Color.parseColor("#2686D2"));
        mTab3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_right_blue, 0);
        ((ViewGroup) mTab3.getParent()).setBackgroundResource(R.drawable.app_select_item_bg);
    }

    /**
     * Same restyling for the second type label; type is not changed.
     */
    public void dealer_tab32(View v) {
        mTab3.setText("综合店");
        mTab3.setTextColor(Color.parseColor("#2686D2"));
        mTab3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_right_blue, 0);
        ((ViewGroup) mTab3.getParent()).setBackgroundResource(R.drawable.app_select_item_bg);
    }
}
