package com.wellatix.app;

/**
 * App-wide constants: the H5 pages opened in the WebView, intent extra keys, HandlerMgr message
 * ids and the default insurance coverages of the calculator. The URLs are not final so they can
 * be pointed at another host.
 */
public class AppConst {
    // Test switch: fills car lists with fake data and a test video
    public static final boolean isTest = false;

    // H5 单页应用根地址，后接 index.html#/路由
    public static String h5BaseUrl = "https://h5.carapp.example/";
    // 活动列表
    public static String URL_ACT_LIST = h5BaseUrl + "index.html#/activity-list";
    // 视频列表
    public static String URL_VIDEO_LIST = h5BaseUrl + "index.html#/video-list";
    // 我的 - 更多服务（嵌在我的页面中）
    public static String URL_ME_MORE = h5BaseUrl + "index.html#/me-more";
    // 我的收藏
    public static String URL_EDIT_COLLECT = h5BaseUrl + "index.html#/edit-collect";
    // 签到福利
    public static String URL_SIGN_IN = h5BaseUrl + "index.html#/sign-in";

    // Intent extras
    public static final String extra_news_model = "extra_news_model";
    public static final String extra_news_id = "extra_news_id";
    public static final String extra_car_type_ids = "extra_car_type_ids";
    public static final String extra_fee_value = "extra_fee_value";
    public static final String extra_fee_index = "extra_fee_index";
    public static final String extra_fee_name = "extra_fee_name";

    // HandlerMgr message ids, apart from the literal ids 11-23, 1001 and 2001-2031
    public static final int msg_id_fragment = 3001;
    public static final int msg_id_select_brand = 3002;
    public static final int msg_id_news_collect = 3003;

    // 计算器默认保额，格式同选项："50万"、"5千"
    public static final String insurance_第三方责任险 = "50万";
    public static final String insurance_车身划痕险 = "5千";
}
