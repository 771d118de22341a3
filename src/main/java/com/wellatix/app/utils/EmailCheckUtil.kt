package com.wellatix.app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object EmailCheckUtil {
    fun isEmailAppInstalled(mContext: Context): Boolean {
        val pm = mContext.packageManager
        // ACTION_SENDTO with a mailto: URI matches only apps that can send email.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        /* Retrieve a list of all installed applications that satisfy the
           criteria provided by the Intent. */
        // 通过queryIntentActivities获取全部可以发送邮件的应用程序
        val l =
            pm.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        // 判断手机是否安装邮箱
        return !l.isEmpty()
    }
}
