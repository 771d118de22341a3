/*
 * Opens an installed third-party map app to show or route to a destination given in a string map.
 * start asks checkInstalledPackage which of three known map packages are present. It then builds
 * that app's URI scheme from the map's latitude, longitude and destination keys and fires an
 * intent. With none installed it shows a toast instead. Launch failures are caught and logged, so
 * callers get no signal when an app cannot open the URI.
 */
package jo.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jo.android.base.BaseApp;
import jo.android.view.JoToast;

public class LocationUtil {
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap"; //百度地图包名
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";//高德地图包名
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";//QQ地图包名
    private static final String TAG = "LocationUtil";

    /**
     * 目的地点名
     **/
    private static final String DESTINATION = "destination";
    /**
     * 目的地点纬度
     **/
    private static final String GCJO2_LAT = "gd_lat";
    /**
     * 目的地点经度
     **/
    private static final String GCJO2_LNG = "gd_lng";

    /**
     * The order here decides which app start prefers when several are installed.
     */
    private final static String[] MAP_PACKAGES = new String[]{BAIDUMAP_PACKAGENAME, AUTONAVI_PACKAGENAME, QQMAP_PACKAGENAME};

    /**
     * Returns the requested names that match an installed package, in argument order. A match is a
     * substring test on the package name, not equality. The scan stops early once the result holds
     * as many entries as were requested.
     */
    public static List<String> checkInstalledPackage(String... packages) {
        // Flag 0 asks for basic package info only; the whole installed list is scanned once for
        // each requested name.
        List<PackageInfo> installedPackages = BaseApp.getContext().getPackageManager().getInstalledPackages(0);
        List<String> rets = new ArrayList<>();
        int length = packages.length;
        if (installedPackages != null && installedPackages.size() > 0) {
            for (String pack : packages) {
                for (int i = 0; i < installedPackages.size(); i++) {
                    PackageInfo item = installedPackages.get(i);
                    if (item.packageName.contains(pack)) {
                        rets.add(pack);
                        if (rets.size() == length) {
                            return rets;
                        }
                    }
                }
            }
        }
        return rets;
    }

    public static void start(Activity activity, Map<String, String> map) {
        // Found on each start, so a map app installed or removed while the app runs is seen
        List<String> packages = checkInstalledPackage(MAP_PACKAGES);
        if (packages.size() == 0) {
            // The toast asks the user to install a map app.
            JoToast.showShort("请安装地图应用");
        } else {
            // Only the first detected map app is launched, in MAP_PACKAGES order.
            for (String pack : packages) {
                switch (pack) {
                    case BAIDUMAP_PACKAGENAME:
                        invokeBaiDuMap(activity, map);
                        return;
                    case AUTONAVI_PACKAGENAME:
                        invokeAuToNaveMap(activity, map);
                        return;
                    case QQMAP_PACKAGENAME:
                        invokeQQMap(activity, map);
                        return;
                }
            }
        }
    }

    /**
     * 调起百度地图的
     */
    private static void invokeBaiDuMap(Activity activity, Map map) {
        try {
            StringBuilder sb = new StringBuilder();
            // The map must hold "gd_lat", "gd_lng" and "destination" as GCJ-02 coordinates; the
            // destination name is URL-encoded.
            sb.append("baidumap://map/geocoder?")
                    .append("location=")
                    .append(map.get(GCJO2_LAT))
                    .append(",")
                    .append(map.get(GCJO2_LNG))
                    .append("&name=")
                    .append(Uri.encode(String.valueOf(map.get(DESTINATION))))
                    .append("&coord_type=gcj02");
            Uri uri = Uri.parse(sb.toString());
            Intent intent = new Intent();
            // Pinning the package makes the geocoder URI resolve only within the Baidu app.
            intent.setPackage(BAIDUMAP_PACKAGENAME);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity there handles the URI, the exception is caught below and only logged.
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 调起高德地图导航功能，如果没安装高德地图，会进入异常
     */
    private static void invokeAuToNaveMap(Context context, Map map) {
        try {
            StringBuilder sb = new StringBuilder();
            // Missing map entries appear in the URI as the text "null", because the values are
            // appended through their string form. The dev, m and t parameters are passed as fixed
            // values.
            sb.append("androidamap://route?")
                    .append("sourceApplication={你的应用名称}")
                    .append("&dlat=")
                    .append(map.get(GCJO2_LAT))
                    .append("&dlon=")
                    .append(map.get(GCJO2_LNG))
                    .append("&dname=")
                    .append(Uri.encode(String.valueOf(map.get(DESTINATION))))
                    .append("&dev=0")
                    .append("&m=0")
                    .append("&t=0");
            Uri uri = Uri.parse(sb.toString());
            // No package is named, so any activity registered for the androidamap scheme under the
            // default category can receive the intent.
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 调起腾讯地图
     */
    private static void invokeQQMap(Context context, Map map) {
        try {
            StringBuilder sb = new StringBuilder();
            // Requests a driving route; tocoord takes latitude before longitude, the same order as
            // the Baidu location parameter.
            sb.append("qqmap://map/routeplan?")
                    .append("type=drive")
                    .append("&to=")
                    .append(Uri.encode(String.valueOf(map.get(DESTINATION))))
                    .append("&tocoord=")
                    .append(map.get(GCJO2_LAT))
                    .append(",")
                    .append(map.get(GCJO2_LNG))
                    .append("&referer=")
                    .append("{你的应用名称}");

            Uri uri = Uri.parse(sb.toString());
            // The intent carries only the URI, with no action, package or flags.
            Intent intent = new Intent();
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
