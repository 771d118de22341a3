/*
 * Holds the server base URL and the fixed text labels for source pages and ad locations, all as
 * compile-time constants.
 */
package com.wellatix.app.content

object Contants {
    const val BASE_SERVER_URL: String = "https://api.backend.example/api/m/"

    /**
     * Each label is a literal string, so editing one changes it in every place that reads the
     * constant.
     */
    const val From_Home_Page = "首页"
    const val From_Video_Page = "视频页"
    const val From_Article_Page = "文章页"
    const val From_Car_Model_Page = "车型页"
    const val From_My_Page = "我的"
    const val From_Splash_Page = "开屏"
    const val From_Reduced_Car_Page = "降价车型页"
    const val From_Find_Car_Page = "品牌找车"

    const val Ad_Location_Top = "顶部通栏"
    const val Ad_Location_Middle_1 = "顶部通栏1"
    const val Ad_Location_Middle_2 = "顶部通栏2"
    const val Ad_Location_Middle = "中部通栏"
}
