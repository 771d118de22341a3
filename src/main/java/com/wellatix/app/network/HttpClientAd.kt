package com.wellatix.app.network

import android.content.Context
import com.wellatix.app.content.AndroidBus
import com.wellatix.app.network.event.AdResponseEvent
import com.wellatix.app.network.event.TopicResponseEvent
import com.wellatix.app.network.models.TopicRequestInfo
import com.wellatix.app.network.response.AdResponse
import com.wellatix.app.network.response.TopicResponse

/**
 * The ad server: ad plans per page and the home topic list. Neither call sends a token.
 */
object HttpClientAd {
    private lateinit var mHttpApi: HttpApi
    private lateinit var mDispatchClient: DispatchClient

    fun init(context: Context, bus: AndroidBus, baseUrl: String) {
        mHttpApi = HttpClient.createHttpApi(baseUrl)
        mDispatchClient = DispatchClient(bus)
    }

    /**
     * page is the page label, such as "首页" or "开屏"; it comes back as the response flag so each
     * screen can pick its own ads.
     */
    fun getAdList(context: Context, page: String) {
        val map = HashMap<String, Any>()
        map["terminal"] = "APP"
        map["page"] = page
        val call = mHttpApi.requestGetNoAuth1("advPlan/findAdvPlanList", map)
        mDispatchClient.enqueue(call, AdResponse::class.java, AdResponseEvent::class.java, page)
    }

    fun getHomeTopicList(context: Context, topicRequestInfo: TopicRequestInfo, flag: String) {
        val call = mHttpApi.requestPostTopic(HashMap(), "topic/list", topicRequestInfo)
        mDispatchClient.enqueue(call, TopicResponse::class.java, TopicResponseEvent::class.java, flag)
    }
}
