/*
 * Runs the settings screen: it shows the app version, sends every row click through one onClick
 * dispatcher, and shows the logout row only for a logged-in user. Logout clears the stored user,
 * posts LogoutEvent on mBus, closes the screen and removes cookies. Account deletion first asks
 * for confirmation, then calls AppHttp.cancelUser and, on success, does the same clearing and
 * opens LoginActivity.
 */
package com.wellatix.ui.my.setting

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.wellatix.R
import com.wellatix.app.base.BaseWellatixActivity
import com.wellatix.app.base.WellatixWebViewActivity
import com.wellatix.app.data.AppData
import com.wellatix.app.http.ApiResponse
import com.wellatix.app.http.AppHttp
import com.wellatix.app.http.JoHttpCallback
import com.wellatix.app.network.event.LogoutEvent
import com.wellatix.app.utils.CookieUtils
import com.wellatix.app.utils.EmailCheckUtil
import com.wellatix.databinding.ActivitySettingBinding
import com.wellatix.ui.my.LoginActivity
import com.wellatix.ui.my.feedback.FeedbackActivity
import jo.android.view.JoToast

class SettingActivity : BaseWellatixActivity(), View.OnClickListener {
    /**
     * Set in onCreate before initView runs; touching it earlier throws, since it is lateinit.
     */
    private lateinit var views: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views=ActivitySettingBinding.inflate(layoutInflater)
        setContentView(views.root)
        initStatusBar()
        initView()
    }

    private fun initView() {
        views.titleView.tvTitle.text = "设置"
        views.versionTv.text = AppUtils.getAppVersionName()
        views.agreementView.setOnClickListener(this)
        views.privacyView.setOnClickListener(this)
        views.feedbackView.setOnClickListener(this)
        views.logoutView.setOnClickListener(this)
        views.disableAccountView.setOnClickListener(this)
        views.titleView.backView.setOnClickListener(this)
        views.ipcView.setOnClickListener(this)

        // Checked only once, from onCreate, so a login change while this screen stays open does
        // not update these rows.
        if (AppData.isLogin()) {
            views.logoutView.visibility = View.VISIBLE
            views.logoutDivider.visibility = View.VISIBLE
        } else {
            views.logoutView.visibility = View.GONE
            views.logoutDivider.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id does nothing.
        when (v?.id) {
            R.id.backView -> finish()
            R.id.agreementView -> onclickServiceAgreement()
            R.id.privacyView -> onclickPrivacyPolicy()
            R.id.feedbackView -> startActivity(FeedbackActivity::class.java)
            R.id.logoutView -> logout()
            R.id.disableAccountView -> disableAccount()
            R.id.ipcView -> {
                val bundle = Bundle()
                // The web view activity reads the address under the "url" key.
                bundle.putString("url", "https://beian.miit.gov.cn/")
                startActivity(WellatixWebViewActivity::class.java, bundle)
            }
        }
    }

    private fun logout() {
        // The user is cleared before LogoutEvent is posted, so AppData already reports no user
        // when the event goes out.
        AppData.setUserModel(null)
        mBus.post(LogoutEvent())
        finish()

        // finish() only schedules closing the activity, so this line still runs afterward.
        CookieUtils.removeCookie()
    }

    private fun disableAccount() {
        showConfirmationDialog(this, "注销用户", "注销后用户数据将被清除掉。您确定要注销账号吗？") {
            AppHttp.cancelUser(object : JoHttpCallback<ApiResponse<Any>>() {
                // Only onSuccess is overridden, so a failed request gets JoHttpCallback's default
                // handling.
                override fun onSuccess(resp: ApiResponse<Any>) {
                    AppData.setUserModel(null)
                    mBus.post(LogoutEvent())
                    finish()
                    // The login screen still starts after finish(), because finish() does not stop
                    // this method.
                    startActivity(LoginActivity::class.java)
                }
            })
        }
    }

    /**
     * onConfirm runs only from the positive button. The negative button has a null listener, so it
     * just closes the dialog.
     */
    fun showConfirmationDialog(context: Context, title: String, message: String, onConfirm: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("确认") { dialog, which ->
            onConfirm()
        }
        builder.setNegativeButton("取消", null)
        val dialog = builder.create()
        dialog.show()
    }

    private fun feedback() {
        // The mail intent is built only when an email app is found; otherwise a toast asks the
        // user to install one.
        if (EmailCheckUtil.isEmailAppInstalled(this)) {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:feedback@mail.example")
            intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈")
            intent.putExtra(Intent.EXTRA_TEXT, "请填写反馈内容")
            startActivity(Intent.createChooser(intent, "发送邮件"))
        } else {
            JoToast.showShort("请先安装邮箱应用")
        }
    }
}
