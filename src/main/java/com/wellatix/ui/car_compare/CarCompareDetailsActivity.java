/*
 * Fetches car configuration data through AppHttp.carConfig, then loads an H5 page and passes it
 * the result by calling the page's setContentText function once loading finishes. When opened from
 * "CarSeriesActivity" it shows one series' parameters, and the request gets no selected ids.
 * Otherwise it compares the cars whose ids arrive in the intent. The page calls back through the
 * "android" JavaScript interface to ask for a price, add or delete compared cars, open the compare
 * list, or open the brand picker. notifyDataSetChanged rebuilds the ids from the shared compare
 * list and reloads.
 */
package com.wellatix.ui.car_compare;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarCompareModel;
import com.wellatix.model.CarModel;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_select.CarSelectBrandDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import jo.android.view.JoWebView;
import jo.android.view.JoWebViewClient;

/**
 * app - 对比详情
 */
public class CarCompareDetailsActivity extends BaseWellatixActivity {

    private String from;
    private String lineId = null;

    private JoWebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.car_compare_details);
        from = getIntent().getStringExtra("from");

        lineId = getIntent().getStringExtra("car_series_id");
        String selectIds = getIntent().getStringExtra(AppConst.extra_car_type_ids);
        // selectIds always goes to the page params, while selected is the value sent to the server
        // and may be cleared below.
        String selected = selectIds;

        if ("CarSeriesActivity".equals(from)) {
            setAppTitle("参数配置", true);
            // In parameter-configuration mode the server request carries no selected ids.
            selected = null;
        } else {
            setAppTitle("对比", true);
        }

        loadData(selected, selectIds);
    }

    /**
     * 加载数据
     * selected  对比 车型id(productId)，用逗号分隔
     */
    private void loadData(String selected, String selectIds) {
        showLoadingDialog();
        AppHttp.carConfig(new JoHttpCallback<ApiResponse<Object>>() {

            @Override
            public void onSuccess(ApiResponse<Object> response) {
                dismissLoadingDialog();

                Map<String, Object> params = new HashMap<>();
                params.put("selected", selectIds);
                // With a series id (e.g. "5") the page gets type 0 and hasAdd 0; without one it
                // gets type 1 and hasAdd 1, which shows the add-car control.
                params.put("type", (lineId != null ? 0 : 1));           // 类型   配置参数：0   参数对比：1
                params.put("hasAdd", (lineId == null ? 1 : 0));         // 添加车型  0：隐藏  1：显示

                // The response data and the params are both serialized to JSON and written
                // straight in as the two arguments of setContentText.
                String script = "setContentText("
                        + new Gson().toJson(response.data) + "," + new Gson().toJson(params)
                        + ");";

                // The client is set before loadUrl so onPageFinished can inject the script
                // captured for this load; the WebView stays hidden until then.
                mWebView.setWebViewClient(new JoWebViewClient(getActivity()) {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        mWebView.setVisibility(View.VISIBLE);

                        mWebView.evaluateJavascript(script, null);
                    }
                });
                mWebView.loadUrl(AppConst.h5BaseUrl + "index.html#/contrast-native");

                mWebView.addJavascriptInterface(new JSInterface(), "android");
            }

            @Override
            public void onFailed(ApiResponse<Object> apiResponse) {
                super.onFailed(apiResponse);
                dismissLoadingDialog();
            }
        }, lineId, selected);
    }

    /**
     * H5 调底层 JS 回调
     */
    private final class JSInterface {

        @JavascriptInterface
        public void xunDiJia(String json) {
            CarModel car = new Gson().fromJson(json, CarModel.class);

            Bundle bundle = new Bundle();
            // The car gets the current series id, which is null in comparison mode.
            car.lineId = lineId;
            bundle.putSerializable("car", car);
            startActivity(AskPriceActivity.class, bundle);
        }

        @JavascriptInterface
        public void jiaDuiBi(String json) {
            // The page names the field "name", so it is renamed to "productName" for Gson; the
            // plain text replace renames every "name": key in the JSON.
            json = json.replace("\"name\":", "\"productName\":");
            CarModel car = new Gson().fromJson(json, CarModel.class);

            CarCompareModel compareCar = new CarCompareModel();
            compareCar.productName = car.productName;
            compareCar.productId = car.productId;
            // The boolean result is ignored; at four cars add only shows its limit toast.
            CarCompareActivity.add(compareCar);
        }

        @JavascriptInterface
        public void quDuiBi(String json) {
            // When this screen was opened from the compare list, finishing returns to it;
            // otherwise the list is opened fresh.
            if ("CarCompareActivity".equals(from)) {
                finish();
            } else {
                startActivity(CarCompareActivity.class);
            }
        }

        @JavascriptInterface
        public void jiachexing(String json) {
            // Showing a dialog needs the UI thread, so it is posted there from the interface
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CarSelectBrandDialog(getActivity()).show();
                }
            });
        }

        @JavascriptInterface
        public void deleteParams(String json) {
            // The shared compare list changes only in comparison mode; deletions in parameter mode
            // are ignored here.
            if ("CarCompareActivity".equals(from)) {
                CarModel car = new Gson().fromJson(json, CarModel.class);
                CarCompareModel compare = new CarCompareModel();
                compare.productName = car.productName;
                compare.productId = car.productId;
                CarCompareActivity.remove(compare);
            }
        }
    }

    /**
     * Re-reads the ids from the shared compare list and reloads, using the same mode rule as
     * onCreate.
     */
    public void notifyDataSetChanged() {
        String selectIds = CarCompareActivity.getSelectedIds();
        String selected = selectIds;
        if ("CarSeriesActivity".equals(from)) {
            selected = null;
        }

        loadData(selected, selectIds);
    }
}
