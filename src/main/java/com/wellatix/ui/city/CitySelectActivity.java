/*
 * City picker screen: a grid of A to Z letters sits above a grid of city names. The city list is
 * fetched once and kept in map, keyed by group letter. The "hot" group is shown first, and tapping
 * a letter rebuilds the lower grid from that letter's group. Picking a city is handled by
 * CityNameAdapter. Location and phone-state permissions are explained in a dialog before being
 * requested. The map SDK is initialized once all three are held, and a grant from the request also
 * starts the location service.
 */
package com.wellatix.ui.city;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.wellatix.R;
import com.wellatix.app.baidu.LocationService;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CityListModel;
import com.wellatix.model.CityModel;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.dialog.JoDialog;
import jo.android.view.JoRecyclerView;

public class CitySelectActivity extends BaseWellatixActivity {
    private JoRecyclerView mRecyclerView1;
    private JoRecyclerView mRecyclerView2;
    private TextView mCityGroup;
    public LocationService locationService;
    /**
     * Letter-to-cities lookup, null until the city list request succeeds.
     */
    private Map<String, List<CityModel>> map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_select);

        // Starts the location service only when the stored city's name equals this literal.
        if ("城市".equals(AppData.getCity().name)) {
            LocationService.getInstance().start();
        }

        // When opened with "from" set to "title", the title bar is set up differently and its city
        // button's click listener is removed.
        if ("title".equals(getIntent().getStringExtra("from"))) {
            setAppTitle(null, true);
            findViewById(R.id.app_title_right_city).setOnClickListener(null);
        } else {
            setAppTitle2("城市");
        }


        CityCharAdapter adapter = new CityCharAdapter();
        List<String> list = new ArrayList<>();
        // Builds the 26 letters: 'A' + 0 gives "A" and 'A' + 25 gives "Z".
        for (int i = 0; i < 26; i++) {
            list.add(String.valueOf((char) ('A' + i)));
        }
        adapter.setData(list);
        mRecyclerView1.setAdapter(adapter);
        // Eight letters per row, so the 26 letters fill four rows, the last holding two.
        mRecyclerView1.setColumn(8);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The selection is updated and the whole list redrawn so the previous letter loses
                // its highlight.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                String char1 = adapter.getItem(position);

                // Taps made before the city list arrives only move the highlight.
                if (map != null) {
                    mCityGroup.setText( char1);
                    initView(map, char1);
                }

            }
        });

        AppHttp.cityList(new JoHttpCallback<ApiResponse<List<CityListModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CityListModel>> response) {
                List<CityListModel> list = response.data;

                 // A later entry with the same letter overwrites an earlier one in the map.
                 map = new HashMap<>();
                for (CityListModel model : list) {
                    map.put(model.letter, model.cityList);
                }

                initView(map , "hot");
            }
        });

        checkPermission();
    }

    /**
     * Builds a fresh CityNameAdapter for the group under key s; a key missing from the map yields
     * a null list.
     */
    private void initView(Map<String, List<CityModel>> map, String s) {
        List<CityModel> cityList = map.get(s);

        CityNameAdapter adapter2 = new CityNameAdapter();
        adapter2.setData(cityList);
        mRecyclerView2.setAdapter(adapter2);
        mRecyclerView2.setColumn(5);
    }

    /**
     * Asks only for the permissions not yet granted, under request code 127, which
     * onRequestPermissionsResult checks; nothing is requested when all three are held.
     */
    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();

        if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
        }
        if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        }
        if (checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.READ_PHONE_STATE");
        }

        if (permissions.size() > 0) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 127);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 127) {
            return;
        }

        // Returns at the first denied entry; only when no entry is denied does it start location
        // and set up the map SDK.
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED)
                return;
        }

        locationService = LocationService.getInstance();
        locationService.start();

        SDKInitializer.initialize(this.getApplicationContext());
        // Same SDK setup as the granted branch of checkPermission.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void checkPermission() {
        // If any of the three permissions is missing, the explanation dialog is shown; with all
        // held, the map SDK is set up directly.
        if (!XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION") || !XXPermissions.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION") || !XXPermissions.isGranted(this, "android.permission.READ_PHONE_STATE")) {
            dialogPermission();
        } else {
            SDKInitializer.initialize(this.getApplicationContext());
            SDKInitializer.setCoordType(CoordType.BD09LL);
        }
    }

    private void dialogPermission() {
        JoDialog dialog = new JoDialog(this);
        dialog.setContentView(R.layout.dialog_permission_desc);
        dialog.setLayoutGravity(Gravity.CENTER);
        dialog.show();
        // Neither an outside tap nor Back closes the dialog, so the user must press one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView privacyText1 = (TextView) dialog.findViewById(R.id.privacy_text1);
        privacyText1.setText("使用城市选择功能将申请位置和电话权限，位置权限将用于获取实时位置，获取更精确的位置信息。申请电话权限为了读取设备信息，区分不同设备终端");

        // The first button closes the dialog without requesting anything.
        dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                              dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
                dialog.dismiss();
            }
        });
    }

}
