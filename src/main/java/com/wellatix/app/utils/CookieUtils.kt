/*
 * Keeps the WebView cookie store in step with the app's login state: one call writes the logged-in
 * user's token as a cookie, and the other wipes every cookie.
 */
package com.wellatix.app.utils

import android.webkit.CookieManager
import com.wellatix.app.data.AppData
import kotlin.jvm.JvmStatic

object CookieUtils {

    /**
     * 同步登录信息到 WebView Cookie
     */
    @JvmStatic
    fun flushLoginCookie() {
        if (!AppData.isLogin()) return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie("www.auto135.com", "loginToken=" + AppData.getUserModel().token)
        // flush persists the in-memory cookie change to storage so it outlasts the process.
        cookieManager.flush()
    }

    /**
     * 清理 Cookie
     */
    @JvmStatic
    fun removeCookie() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        cookieManager.flush()
    }
}
