/*
 * Shows the launch screen, gates first use behind a privacy consent dialog, and then runs a
 * four-second countdown while fetching a splash advertisement. Agreement, or a stored consent
 * flag, triggers SDK setup, the ad request and the timer, in that order. The ad arrives later
 * through an Otto subscriber, which swaps the image and remembers the ad for click handling.
 * Tapping the ad opens its page in a web view, and returning from that page ends the splash. The
 * timer ending, the skip button and that return all converge on navigateToMain, which guards
 * against a second MainActivity launch.
 */
package com.wellatix.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.app.baidu.LocationService;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.network.HttpClientAd;
import com.wellatix.app.network.event.AdResponseEvent;
import com.wellatix.app.network.models.AdInfo;
import com.wellatix.app.network.response.AdResponse;
import com.wellatix.app.utils.AdCacheManager;
import com.wellatix.model.HomeModel;
import com.wellatix.ui.main.MainActivity;
import com.squareup.otto.Subscribe;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import jo.android.data.JoSharedPreference;
import jo.android.dialog.JoDialog;

public class SplashActivity extends BaseWellatixActivity {
    private LinearLayout mBtnFinish;
    private TextView mTime;
    private CountDownTimer mTimer;
    private ImageView mAdImageView;
    public LocationService locationService;
    /**
     * Ad whose page opens when the image is tapped; null means taps are ignored. It is set or
     * cleared by onAdEvent.
     */
    private AdInfo mCurrentAdInfo;
    /**
     * Set on the first navigateToMain call so that the timer, the skip button and the ad return
     * cannot each start MainActivity.
     */
    private boolean hasNavigated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash, false);
        initView();
        checkLoginStatus();
    }

    private void initView() {
        mAdImageView = findViewById(R.id.ad_image_view);
        mBtnFinish = findViewById(R.id.splash_finish);
        mTime = findViewById(R.id.splash_time);

        // 设置广告点击事件
        mAdImageView.setOnClickListener(v -> {
            // Ignores taps until an ad with a non-empty page URL has been received. The timer is
            // cancelled first, so the countdown cannot navigate away while the ad page is open.
            if (mCurrentAdInfo != null && !TextUtils.isEmpty(mCurrentAdInfo.getPageUrl())) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                // 启动 WellatixWebViewActivity，传入广告跳转链接
                Bundle bundle = new Bundle();
                bundle.putString("url", mCurrentAdInfo.getPageUrl());
                // Request code 101 is what onActivityResult checks to leave the splash once the ad
                // page closes.
                startActivityForResult(WellatixWebViewActivity.class, 101, bundle);
            }
        });

        mBtnFinish.setOnClickListener(v -> {
            navigateToMain();
        });
    }

    /**
     * 从缓存加载广告并立即显示
     */
    private void loadAndDisplayCachedAd() {
        AdInfo cachedAd = AdCacheManager.getSplashAd(this);
        if (cachedAd != null && !TextUtils.isEmpty(cachedAd.getPicUrls())) {
            this.mCurrentAdInfo = cachedAd;
            Glide.with(this)
                    .load(cachedAd.getPicUrls())
                    .into(mAdImageView);
        }
    }

    private void checkLoginStatus() {
        String firstLogin = JoSharedPreference.get("firstLogin");
        // Any non-empty stored value counts as consent already given, so only a missing or empty
        // flag shows the dialog.
        if (TextUtils.isEmpty(firstLogin)) {
            // 第一次登录，展示隐私政策
            showPrivacyDialog();
        } else {
            // 非第一次登录或已登录
            proceedToNextStep();
        }
    }

    private void showPrivacyDialog() {
        JoDialog mDialog = new JoDialog(this);
        mDialog.setContentView(R.layout.splash_privacy);
        mDialog.setLayoutGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        // With both cancel paths disabled, the user must either decline or agree; the dialog
        // cannot simply be dismissed.
        mDialog.setCancelable(false);
        TextView privacyText = mDialog.findViewById(R.id.privacy_text1);
        privacyText.setText(getClickableSpan());
        privacyText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        // Declining closes the splash, so no SDK, ad request or timer is ever started.
        mDialog.findViewById(R.id.button1).setOnClickListener(v ->
                finish()
        );
        // 同意按钮
        CheckBox mCheckbox = mDialog.findViewById(R.id.checkbox);
        TextView mCall = mDialog.findViewById(R.id.button2);
        // The agree button starts grey to match the unchecked box, and the listener below
        // recolours it whenever the box changes.
        mCall.setTextColor(Color.parseColor("#C1C1C1"));

        mCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mCall.setTextColor(Color.parseColor(isChecked ? "#0091FF" : "#C1C1C1"));
        });

        // 勾选后点击同意
        mCall.setOnClickListener(v ->
        {
            // Taps on a greyed agree button do nothing, so consent requires the box to be ticked.
            if (!mCheckbox.isChecked()) {
                return;
            }
            // Consent is stored before dismissing, so the next launch goes straight to
            // proceedToNextStep from checkLoginStatus.
            JoSharedPreference.put("firstLogin", "false");
            mDialog.dismiss();
            proceedToNextStep();
        });

        mDialog.show();
    }

    // 同意隐私协议或非第一次登录后的处理
    private void proceedToNextStep() {
        // 初始化第三方 SDK
        initThirdPartySDKs();
        // 获取广告信息
        getAd();
        // 启动倒计时
        startTimer();
    }

    // 初始化第三方库
    private void initThirdPartySDKs() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        locationService = LocationService.getInstance();
    }

    // 开始倒计时
    private void startTimer() {
        // 创建一个4000毫秒（4秒）的倒计时器，每1000毫秒（1秒）触发一次
        mTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 倒计时过程中的操作
                String remainingSeconds = millisUntilFinished / 1000 + " 秒";
                // Integer division truncates, so for example 2500 ms left shows "2 秒" and 999 ms
                // left shows "0 秒".
                mTime.setText(remainingSeconds);
            }

            // Called once the 4000 ms have elapsed unless cancel ran first, which happens on an ad
            // tap or in onDestroy.
            @Override
            public void onFinish() {
                // 倒计时结束时的操作
                navigateToMain(); // 跳转到 MainActivity
            }
        };
        // The countdown only begins after consent, so time spent in the privacy dialog does not
        // count.
        mTimer.start(); // 启动倒计时
    }

    private void navigateToMain() {
        // 检查是否已经跳转过，防止重复执行
        if (hasNavigated) {
            return;
        }
        // The flag is set before startActivity, so a re-entrant call during the launch still
        // returns early.
        hasNavigated = true;
        startActivity(MainActivity.class);
        finish();
    }

    // 获取广告信息
    private void getAd() {
        // The flag string passed here must match the one onAdEvent compares against, or the
        // response is ignored.
        HttpClientAd.INSTANCE.getAdList(this, "开屏");
        AppHttp.index(new JoHttpCallback<ApiResponse<HomeModel>>() {
            @Override
            public void onSuccess(ApiResponse<HomeModel> result) {
            }
        });
    }

    // 监听广告事件
    @Subscribe
    public void onAdEvent(AdResponseEvent event) {
        // Events for other ad slots share this subscriber, so only models carrying the same flag
        // as the request are handled.
        if (event != null && event.getModel() != null
                && "开屏".equals(event.getModel().getFlag())) {
            // A failed request changes nothing, so any ad already shown stays visible and
            // clickable.
            if (event.isAdSuccess()) {
                AdResponse response = (AdResponse) event.getModel();
                ArrayList<AdInfo> adList = response.getData();
                // Only the first entry is used. An empty or null list clears mCurrentAdInfo, which
                // disables tap-through, but the image view is left as it is.
                if (adList != null && !adList.isEmpty()) {// 有广告
                    AdInfo adInfo = adList.get(0);
                    if (adInfo != null && !TextUtils.isEmpty(adInfo.getPicUrls())) {
                        this.mCurrentAdInfo = adInfo;
                        // 使用新的广告图片URL更新UI
                        Glide.with(this)
                                .load(adInfo.getPicUrls())
                                .placeholder(R.mipmap.splash) // 使用默认图片作为加载时的占位符
                                .into(mAdImageView);
                    }
                } else {
                    // 无广告
                    this.mCurrentAdInfo = null;
                }
            }
        }
    }

    // 重写 onActivityResult 方法来接收广告网页返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the ad page continues to MainActivity, including a back press.
        if (requestCode == 101) {
            navigateToMain();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 确保在Activity销毁时取消计时器，防止内存泄漏
        if (mTimer != null) {
            // Cancelling stops a pending onFinish from starting MainActivity after this activity
            // is gone.
            mTimer.cancel();
            mTimer = null;
        }
    }

    // 可点击的富文本
    private SpannableString getClickableSpan() {
        SpannableString spannableString = new SpannableString(getString(R.string.privacy_content1));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onclickServiceAgreement();
            }
        };
        // The offsets are fixed character positions in privacy_content1: characters 10–13 link to
        // the service agreement and 15–18 to the privacy policy. Editing that string resource
        // requires moving these ranges to match. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the link.
        spannableString.setSpan(new UnderlineSpan(), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same three spans as the first link, but this range calls the privacy policy handler
        // instead.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onclickPrivacyPolicy();
            }
        };
        spannableString.setSpan(new UnderlineSpan(), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
