package com.wellatix.app.utils

import android.content.Context
import timber.log.Timber

object DisplayUtil {
    /**
     * dp转px
     * @param context Context
     * @param dpValue Float
     * @return Int
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5, plus 0.5, which becomes 28.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * px转dp
     * @param context Context
     * @param pxValue Float
     * @return Int
     */
    fun px2dp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * sp转px
     * @param context Context
     * @param spValue Float
     * @return Int
     */
    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font size setting, so sp results change with it.
        val scale = context.resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }

    /**
     * px转sp
     * @param context Context
     * @param pxValue Float
     * @return Int
     */
    fun px2sp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 获取状态栏高度（dp）
     * @param context Context
     * @return Int
     */
    fun getStatusBarHeight(context: Context): Int {
        // Stays 0 when the platform dimen cannot be found.
        var result = 0
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            // The pixel height is converted to dp. For example, 72px at density 3 gives 24.
            result = px2dp(context, context.resources.getDimensionPixelSize(resourceId).toFloat())
            Timber.e("height dp----%s", result)
        }
        return result
    }
}
