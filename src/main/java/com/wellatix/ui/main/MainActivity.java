/*
 * Hosts the app's four-tab main screen: a ViewPager2 of home, car-select, dealer and profile
 * fragments kept in step with a bottom tab bar. Page changes select the matching tab and tab
 * selections move the pager, while tabs 1 and 2 open other screens instead. The static tab bar and
 * fragment list let other screens switch tabs through selectTab. It also starts location once
 * permissions allow and needs two quick back presses to finish.
 */
package com.wellatix.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.baidu.LocationService;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.utils.CookieUtils;
import com.wellatix.app.view.MyJoTabLayout;
import com.wellatix.ui.car_select.CarBrandCenterActivity;
import com.wellatix.ui.car_select.CarSelectFragment;
import com.wellatix.ui.dealer.DealerFragment;
import com.wellatix.ui.home.HomeFragment;
import com.wellatix.ui.my.MyFragment;
import com.google.android.material.tabs.TabLayout;

import droid.frame.activity.HandlerMgr;

import java.util.ArrayList;
import java.util.List;

import jo.android.base.BaseFragment;
import jo.android.base.JoFragmentActivity;
import jo.android.view.JoTabSelectedListener;

public class MainActivity extends BaseWellatixActivity {
    private ViewPager2 mViewPager2;
    /**
     * Static so selectTab can reach it; it holds the tab bar of the last created activity, so
     * selectTab needs onCreate to have run.
     */
    private static MyJoTabLayout mTabLayout;
    public static List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main, false);
        // The static list outlives the activity, so without clearing, a recreated activity would
        // append four more fragments and the pager would show eight pages.
        fragmentList.clear();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new CarSelectFragment());
        fragmentList.add(new DealerFragment());
        fragmentList.add(new MyFragment());

        // A limit of 4 with four pages keeps every page alive instead of rebuilding it on each
        // switch; swiping is then turned off, so only the tabs move the pager.
        mViewPager2.setOffscreenPageLimit(4);
        MainPagerAdapter adapter = new MainPagerAdapter(this, this, fragmentList);
        mViewPager2.setAdapter(adapter);
        mViewPager2.setUserInputEnabled(false);

        // 切换viewpager时，触发选中
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.getTabAt(position)
                    .select();
            }
        });
        // 点击底部导航栏tab 事件拦截处理
        mTabLayout.setOnInterceptTabSelectedListener(tab -> {
            // Positions 1 and 2 open their own screens instead of a page; the listener returns
            // true for them and false for 0 and 3.
            if (tab.getPosition() == 1) {
                startActivity(CarBrandCenterActivity.class);
                return true;
            }
            if (tab.getPosition() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("url", AppConst.URL_ACT_LIST);
                bundle.putString("title", "活动");
                startActivity(WellatixWebViewActivity.class, bundle);
                return true;
            }
            return false;
        });

        mTabLayout.addOnTabSelectedListener(new JoTabSelectedListener() {
            private int preTabIndex;
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Leaving the first tab releases every video player so playback does not run on a
                // hidden page.
                if (tab.getPosition() != 0) {
                    Jzvd.releaseAllVideos();
                }

                int currentTab = tab.getPosition();
                // 大于1代表 switchFragment过程中，中间跨越了fragment
                if (Math.abs(currentTab - preTabIndex) > 1) {
                    mViewPager2.setCurrentItem(currentTab, false);
                } else {
                    mViewPager2.setCurrentItem(currentTab);
                }
                preTabIndex = currentTab;
            }
        });

        CookieUtils.flushLoginCookie();
    }

    /**
     * 切换fragment
     *
     * @param position tab 下标
     */
    public static void selectTab(int position, Bundle bundle) {
        // Position 1 is not shown as a pager page; it opens the car-select fragment in its own
        // activity, with an empty Bundle when none is given. Other positions select the tab and,
        // if a bundle is given, post it under AppConst.msg_id_fragment.
        if (position == 1) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            JoFragmentActivity.start(mTabLayout.getContext(), CarSelectFragment.class, bundle);
        } else {
            mTabLayout.getTabAt(position)
                .select();
            if (bundle != null) {
                HandlerMgr.sendMessage(AppConst.msg_id_fragment, bundle);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 127. The flag turns true when either location permission comes
        // back denied, so the location service starts only when neither was denied.
        if (requestCode == 127) {
            boolean isGranted = false;
            for (int index = 0; index < permissions.length; index++) {
                if (permissions[index].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                    && grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                }
                if (permissions[index].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                }
            }
            if (!isGranted) {
                LocationService.getInstance()
                    .start();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // ----- start MainActivity父层按返回键关闭app功能 ---
    private long exitTime = 0; // 记录第一次按下时间
    private boolean isPermissionRequested;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // exitTime starts at 0, so the first press always shows the toast. Example: a press at
        // time T records T; a second at T+1500 ms is within 2000 ms and finishes, while one at
        // T+2500 ms shows the toast again and records the new time. The back key is consumed
        // either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) // 如果两次按键时间间隔大于2秒，则不退出
            {
                Toast.makeText(getApplicationContext(), "再按一次返回桌面", Toast.LENGTH_SHORT)
                    .show();
                exitTime = System.currentTimeMillis();// 将当前时间赋值给exitTime

            } else {
                finish();// 否则退出程序
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    // ----- end MainActivity父层按返回键关闭app功能 ---
}
