package com.wellatix.app.network

import android.content.Context
import com.wellatix.app.content.AndroidBus
import com.google.gson.JsonObject
import retrofit2.Call

/**
 * Third-party account servers (QQ, WeChat), looked up for the nickname after a login. The base
 * URL is that of the provider in use; the caller enqueues the returned call itself.
 */
object HttpClientOther {
    private lateinit var mHttpApi: HttpApi

    fun init(context: Context, bus: AndroidBus, baseUrl: String) {
        mHttpApi = HttpClient.createHttpApi(baseUrl)
    }

    fun getQQNickName(context: Context, token: String?, openid: String?, appId: String?): Call<JsonObject> {
        val map = HashMap<String, Any?>()
        map["access_token"] = token
        map["oauth_consumer_key"] = appId
        map["openid"] = openid
        return mHttpApi.requestGetNoAuth1("user/get_user_info", map)
    }

    fun getWXNickName(context: Context, token: String?, openid: String?): Call<JsonObject> {
        val map = HashMap<String, Any?>()
        map["access_token"] = token
        map["openid"] = openid
        return mHttpApi.requestGetNoAuth1("userinfo", map)
    }
}
