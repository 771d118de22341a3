/*
 * Lists new cars by the month they go on sale. One tab is built for each of 24 months, from the
 * current month back, with a matching list of year-month strings at the same indexes. Selecting a
 * tab reloads the list for that month, and tapping a car opens its series page.
 */
package com.wellatix.ui.car_calendar;

import android.os.Bundle;
import android.view.View;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;

public class CarCalendarActivity extends BaseWellatixActivity {

    private JoRecyclerView mRecyclerView;
    private JoTabLayout mTabLayout;
    private View mTabLayoutCover;

    /**
     * Holds the request value for each tab at the tab's own index, so entry 0 is the current
     * month.
     */
    private List<String> dateList = new ArrayList<>();
    private CarCalendarAdapter adapter = new CarCalendarAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_calendar);

        setAppTitle("新车日历", true);

        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                CarModel carModel = (CarModel) data;
                Bundle bundle = new Bundle();
                bundle.putSerializable("car", carModel);
                startActivity(CarSeriesActivity.class, bundle);
            }
        });

        mTabLayout.addOnTabSelectedListener(new JoTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With 24 tabs, the cover is hidden only at positions 22 and 23, the last two and
                // oldest months.
                if (mTabLayout.getSelectedTabPosition() >= (mTabLayout.getTabCount() - 2)) {
                    mTabLayoutCover.setVisibility(View.GONE);
                } else {
                    mTabLayoutCover.setVisibility(View.VISIBLE);
                }
                // Each tab change reloads as a refresh, so the loading dialog is shown.
                onRefreshOnLoadMore(null, true, false);
            }
        });

        List<String> titleList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 24; i++) {

            // The time is reset to now on each pass, so the offset is i months back from today and
            // does not add up across passes.
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, i * -1);

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;

            // Months are zero-padded for the request but not for the tab label. Month 3 gives
            // "-03" in dateStr and "3月" as the title.
            String dateStr = year + "-" + (month < 10 ? "0" + month : month);
            titleList.add(month + "月");

            dateList.add(dateStr);
        }

        mTabLayout.setTabs(titleList.toArray(new String[0]));

        // Loads the first tab, the current month, when the screen opens.
        onRefreshOnLoadMore(null, true, false);
    }

    @Override
    public void onRefreshOnLoadMore(RefreshLayout refreshLayout, boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) showLoadingDialog();

        // The selected tab's index picks the matching year-month string.
        String date = dateList.get(mTabLayout.getSelectedTabPosition());

        AppHttp.carCalendarList(new JoHttpCallback<ApiResponse<List<CarModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CarModel>> data) {
                dismissLoadingDialog();
                // The month's cars fill the list, and the empty-view layout is then attached for
                // months with no cars.
                finishRefreshLoadMore(data.data);
                adapter.setData(data.data);
                adapter.setEmptyView(R.layout.app_recycler_view_empty);
            }

            @Override
            public void onFailed(ApiResponse<List<CarModel>> data) {
                // A failure only closes the dialog and leaves the previous month's rows in place.
                super.onFailed(data);
                dismissLoadingDialog();
            }
        }, date);
    }
}
