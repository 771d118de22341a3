/*
 * Gives fragments a shared base that registers each one on the app-wide AndroidBus in onCreate and
 * unregisters it in onDestroy. It also offers toasts, reads the app version name, and keeps one
 * loading dialog reference, which onDestroy dismisses before leaving the bus.
 */
package com.wellatix.app.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.wellatix.WellatixApp
import com.wellatix.app.content.AndroidBus
import jo.android.view.JoProgressDialog

abstract class BaseFragment : Fragment() {
    private var progressDialog: JoProgressDialog? = null

    lateinit var mBus: AndroidBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the fragment to be attached, since activity is dereferenced with !!.
        mBus = WellatixApp.get(activity!!).mBus
        mBus.register(this)
    }

    override fun onResume() {
        super.onResume()
    }

    fun showToast(message: String) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun getVersionName(context: Context): String {
        val manager = context.packageManager
        try {
            val packageInfo = manager.getPackageInfo(context.packageName, 0)
            // Any failure, such as a missing package entry, is printed and the method falls
            // through to return an empty string.
            return packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    open fun showLoadingDialog() {
        showLoadingDialog("")
    }

    open fun showLoadingDialog(message: String?) {
        // Dismissing the old dialog first keeps repeated calls from stacking dialogs on screen.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        progressDialog = JoProgressDialog(activity)
        progressDialog!!.show(message)
    }

    open fun dismissLoadingDialog() {
        if (progressDialog != null && progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        mBus.unregister(this)
    }
}
