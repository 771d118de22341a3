/*
 * Shows one dealer's store page. onCreate hides the content, requests the store by the "dealer_id"
 * intent extra, and on success reveals the content and hands the returned DealerModel to initView.
 * initView loads an H5 article page and pushes the dealer brief into it by script, shows a cover
 * image when the page grows very tall, fills the logo, type, name, address and phone views, and
 * centres the Baidu map on the dealer's coordinates. The address view's tag holds the raw
 * "lng,lat" string, and on_store_address reads it to start navigation; a tap on the map goes to
 * the same method.
 */
package com.wellatix.ui.dealer;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.DealerModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import jo.android.findview.OnClick;
import jo.android.util.LocationUtil;
import jo.android.view.JoWebView;
import jo.android.view.JoWebViewClient;

public class DealerStoreInfoActivity extends BaseWellatixActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dealer_store_info);
        setAppTitle("经销商店铺", true);
        // The layout stays hidden while the request runs; only onSuccess makes it visible, so an
        // empty page is not shown during loading.
        setContentViewVisible(false);

        String dealerId = getIntent().getStringExtra("dealer_id");
        AppHttp.dealerStoreInfo(new JoHttpCallback<ApiResponse<DealerModel>>() {

            @Override
            public void onSuccess(ApiResponse<DealerModel> response) {
                setContentViewVisible(true);

                DealerModel model = response.data;
                initView(model);
            }
        }, dealerId);
    }

    private ImageView mWebViewCover;
    private ImageView mLogo;
    private TextView mType, mName, mAddress, mPhone;
    private JoWebView mContentWebView;
    private MapView mMapView;

    /**
     * Fills every widget from one model. The script string is built up front and captured by the
     * page-finished callback, so the brief is injected only after the page has loaded.
     */
    private void initView(DealerModel model) {
        mContentWebView.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // Page console output goes to logcat under the tag "MyApplication"; returning true
                // marks each message as handled.
                Log.d("MyApplication", cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
                return true;
            }
        });

        // Gson turns the map into a JSON object literal that is used as the script argument, and
        // it escapes quotes in the brief. For brief "abc" the script is
        // setContentText({"text":"abc","hasPack":0,"hasHeader":0}); with a HashMap the key order
        // may vary.
        HashMap<String, Object> scriptData = new HashMap<>();
        scriptData.put("text", model.brief);
        scriptData.put("hasPack", 0);
        scriptData.put("hasHeader", 0);
        final String script = "setContentText(" + new Gson().toJson(scriptData) + ");";

        mContentWebView.setWebViewClient(new JoWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                mContentWebView.setVisibility(View.VISIBLE);

                // Runs 1000 ms after onPageFinished. The null callback means the script's return
                // value is ignored.
                mContentWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContentWebView.evaluateJavascript(script, null);
                    }
                }, 1000);
            }
        });
        mContentWebView.loadUrl(AppConst.h5BaseUrl + "index.html#/information/article-app");

        // Show the expand/collapse cover only when the content is taller than two screens
        mContentWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Called on every layout pass, so the cover follows the page height as the content
                // grows. Example: with heightPixels 1920 the threshold is 3840, so a 4000 px web
                // view shows the cover.
                int height = mContentWebView.getHeight();

                getWindowManager();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                if (height > dm.heightPixels * 2) {
                    mWebViewCover.setVisibility(View.VISIBLE);
                } else {
                    mWebViewCover.setVisibility(View.GONE);
                }
            }
        });

        mWebViewCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is a two-state flag: null becomes "close" with the down image, and
                // non-null becomes null with the up image.
                if (v.getTag() == null) {
                    mWebViewCover.setTag("close");
                    mWebViewCover.setImageResource(R.mipmap.dealer_store_webview_down);
                } else {
                    mWebViewCover.setTag(null);
                    mWebViewCover.setImageResource(R.mipmap.dealer_store_webview_up);
                }
            }
        });

        loadImage(mLogo, model.logo);
        mType.setText(model.is4s() ? "【4S】" : "【综合】");
        mName.setText(model.dealerName);

        mAddress.setText(model.dealerAddress);
        // This tag is the only coordinate source for on_store_address. A null xy leaves the tag
        // null, and that method then returns at once.
        mAddress.setTag(model.xy);
        mPhone.setText(model.phone400);

        if (model.xy != null) {
            mMapView.showZoomControls(false);

            BaiduMap map = mMapView.getMap();
            // xy is "lng,lat"
            String[] a = model.xy.split(",");
            // The first field is longitude and the second is latitude, while LatLng takes latitude
            // first. For "116.40,39.90", LatLng(39.90, 116.40). A string with no comma throws
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
            LatLng ll = new LatLng(Double.valueOf(a[1]), Double.valueOf(a[0]));
            MapStatus status = new MapStatus.Builder().target(ll).zoom(18f).build();
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));

            // A plain map tap starts the same navigation as the address view; POI taps do nothing.
            mMapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {

                public void onMapPoiClick(MapPoi poi) {
                }

                public void onMapClick(LatLng latLng) {
                    on_store_address(mAddress);
                }
            });
        } else {
            // With no coordinates the map is hidden, so no blank map is shown.
            mMapView.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void on_store_address(TextView view) {
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        String[] a = tag.toString().split(",");
        params.put("gd_lng", a[0]);
        params.put("gd_lat", a[1]);
        params.put("destination", view.getText().toString());
        LocationUtil.start(this, params);
    }
}
