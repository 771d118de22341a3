/*
 * Checks whether Weibo is installed by asking the package manager for its package info.
 */
package com.wellatix.app.utils

import android.content.Context
import android.content.pm.PackageManager

object AppCheckUtil {
    private const val WEIBO_PACKAGE_NAME = "com.sina.weibo" //微博包名

    /**
     * 判断手机是否安装微博
     */
    fun isWeiboInstalled(mContext: Context): Boolean {
        return try {
            mContext.packageManager.getPackageInfo(WEIBO_PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
