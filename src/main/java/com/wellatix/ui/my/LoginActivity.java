/*
 * Runs the login screen: phone login with an image captcha and an SMS code, plus WeChat, QQ and
 * Weibo sign-in. A third-party result arrives in handleMessage, which logs in with the returned
 * code; if the account has no phone, the screen switches to a verify-phone mode and keeps
 * loginType and unionid so the next SMS login sends them. nickName, from the nickname lookup or
 * the 2015 message, replaces the user name and is pushed to the server after that login.
 * Successful logins end in loginSuccess and then finish, which may open the class named in the
 * "to" extra.
 */
package com.wellatix.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.login.BaseUiListener;
import com.wellatix.app.login.QQLogin;
import com.wellatix.app.login.WBLogin;
import com.wellatix.app.login.WXLogin;
import com.wellatix.app.network.HttpClientOther;
import com.wellatix.app.utils.AppCheckUtil;
import com.wellatix.app.utils.CookieUtils;
import com.wellatix.model.UserModel;
import com.wellatix.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.tencent.tauth.Tencent;

import droid.frame.activity.HandlerMgr;

import jo.android.data.JoSharedPreference;
import jo.android.findview.OnClick;
import jo.android.text.JoTextWatcher;
import jo.android.util.JoAndroid;
import jo.android.view.JoToast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseWellatixActivity {

    private TextView mLoginTitle;

    private EditText mPhoneEdit;
    private EditText mImageCodeEdit;
    private ImageView mCodeImage;
    private ImageView mEyeImage;
    private View mGetSmsCode;
    private TextView mSmsCountDown;
    private EditText mSmsCodeEdit;
    private Button mLoginButton;
    private CheckBox mIsAgress;

    /**
     * 0 for plain phone login; handleMessage sets 1, 2 or 3 for message ids 2011, 2012 and 2015,
     * and onBackPressed resets it to 0.
     */
    private int loginType = 0;
    /**
     * Non-null only in verify-phone mode; onBackPressed uses it to detect that mode and
     * on_login_button sends it with the SMS login.
     */
    private String unionid = null;
    private LinearLayout mLoginLayout;
    /**
     * Set once QQ login starts; onActivityResult forwards results to the QQ SDK only after that.
     */
    private Tencent mTencent;
    private String nickName = "";
    /**
     * Held so a later countdown or onDestroy can cancel it.
     */
    private CountDownTimer mSmsCountDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login, false);
        setAppTitle("", true, false);
        mIsAgress = findViewById(R.id.is_agree);
        initView();

        // Watchers are attached before the saved phone is filled in, so setText already runs the
        // watcher and sets the button look for the restored number.
        mPhoneEdit.addTextChangedListener(textWatcher);
        mImageCodeEdit.addTextChangedListener(textWatcher);
        mSmsCodeEdit.addTextChangedListener(textWatcher);
        String phone = JoSharedPreference.get("login.phone");
        mPhoneEdit.setText(phone);
        // Loads a first captcha image as the screen opens.
        login_code_image();

    }

    private void initView() {
        mEyeImage = findViewById(R.id.showCodeIv);
    }

    private TextWatcher textWatcher = new JoTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Only the button's background changes: it looks active when the trimmed phone has
            // exactly 11 characters and both codes are non-empty. on_login_button repeats its own
            // checks, so a tap on an inactive-looking button is still validated.
            if (mPhoneEdit.getText()
                .toString()
                .trim()
                .length() == 11 && mImageCodeEdit.getText()
                .toString()
                .trim()
                .length() > 0 && mSmsCodeEdit.getText()
                .toString()
                .trim()
                .length() > 0) {
                mLoginButton.setBackgroundResource(R.drawable.app_button_bg);
            } else {
                mLoginButton.setBackgroundResource(R.drawable.login_button_disable);
            }
            // Saves the phone on every edit of any of the three fields, so onCreate can restore it
            // next time.
            JoSharedPreference.put("login.phone", mPhoneEdit.getText()
                .toString());
        }
    };

    @OnClick(id = R.id.backView)
    public void onBackViewClick() {
        finish();
    }

    @OnClick(id = R.id.showCodeIv)
    public void onShowCodeClick() {
        mEyeImage.setVisibility(View.GONE);
        mCodeImage.setVisibility(View.VISIBLE);

    }

    @OnClick
    public void login_code_image() {
        String deviceId = JoAndroid.getDeviceId();
        // The captcha is fetched for this device id, and both Glide caches are skipped so every
        // call downloads a fresh image even though the URL stays the same.
        String url = AppHttp.baseUrl + "user/captcha?deviceToken=" + deviceId;

        Glide.with(this)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(mCodeImage);

        // The typed code belonged to the previous image, so it is cleared; with the watcher
        // attached, this also resets the button look.
        mImageCodeEdit.setText("");
    }

    @OnClick
    public void on_login_get_sms_code(View view) {
        // Stops before any request unless the phone is a mobile number: 11 digits starting with 1.
        if (isEmpty(mPhoneEdit) || mPhoneEdit.getText().length() < 11 || !mPhoneEdit.getText()
            .toString()
            .matches("1[0-9]{10}")) {
            JoToast.showShort("请输入正确的手机号");
            return;
        }
        if (isEmpty(mImageCodeEdit)) {
            JoToast.showShort("请输入图形验证码");
            return;
        }
        // Requests the SMS with the phone and the typed captcha. On success the send control hides
        // and a 60-second countdown ticks every second until onFinish shows it again.
        AppHttp.userSendSms(new JoHttpCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> objectApiResponse) {
                JoToast.showShort("动态码已发送");
                mGetSmsCode.setVisibility(View.INVISIBLE);
                CountDownTimer countDownTime = new CountDownTimer(60 * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        mSmsCountDown.setVisibility(View.VISIBLE);
                        // Integer division of the remaining milliseconds, so 59400 ms shows 59秒.
                        mSmsCountDown.setText(millisUntilFinished / 1000 + "秒");

                    }

                    @Override
                    public void onFinish() {
                        mGetSmsCode.setVisibility(View.VISIBLE);
                        mSmsCountDown.setVisibility(View.GONE);

                    }
                };
                // The timer is kept so it can be cancelled when the screen is destroyed; a
                // previous one is cancelled first.
                if (mSmsCountDownTimer != null) {
                    mSmsCountDownTimer.cancel();
                }
                mSmsCountDownTimer = countDownTime;
                countDownTime.start();

            }
        }, mPhoneEdit.getText()
            .toString(), mImageCodeEdit.getText()
            .toString());
    }

    /**
     * 短信验证码登录
     */
    @OnClick
    public void on_login_button() {
        // Same mobile-number rule as on_login_get_sms_code. Checks run in order and stop at the
        // first failure with its own toast; the agreement box is checked last.
        if (isEmpty(mPhoneEdit) || mPhoneEdit.getText().length() < 11 || !mPhoneEdit.getText()
            .toString()
            .matches("1[0-9]{10}")) {
            JoToast.showShort("请输入正确的手机号");
            return;
        }
        if (isEmpty(mImageCodeEdit)) {
            JoToast.showShort("请输入验证码");
            return;
        }
        if (isEmpty(mSmsCodeEdit)) {
            JoToast.showShort("请输入动态码");
            return;
        }

        if (!mIsAgress.isChecked()) {
            JoToast.showShort("请同意登录阅读");
            return;
        }
        // loginType and unionid are 0 and null for a plain login; in verify-phone mode they carry
        // the third-party values kept by handleMessage.
        AppHttp.userLogin(new JoHttpCallback<ApiResponse<UserModel>>() {
            @Override
            public void onSuccess(ApiResponse<UserModel> apiResponse) {
                JoToast.showShort("登录成功");
                UserModel userModel = apiResponse.data;
                // A nickname found during third-party login replaces the server's user name before
                // it is stored, and loginSuccess is told to send it back to the server.
                if (!TextUtils.isEmpty(nickName)) {
                    userModel.userName = nickName;
                }
                loginSuccess(userModel, true);
            }
        }, mPhoneEdit.getText()
            .toString(), mSmsCodeEdit.getText()
            .toString(), mImageCodeEdit.getText()
            .toString(), loginType, unionid);

    }

    private void loginSuccess(UserModel userModel, Boolean userSetInfo) {
        // Stores the user first; finish, called last, checks AppData.isLogin to decide on
        // RESULT_OK and the "to" redirect.
        AppData.setUserModel(userModel);

        CookieUtils.flushLoginCookie();

        String from = getIntent().getStringExtra("from");
        // When opened from the main screen, that screen is moved to tab 3, the fourth page in its
        // list.
        if ("MainActivity".equals(from)) {
            MainActivity.selectTab(3, null);
        }
        HandlerMgr.sendMessage(2013, null);
        // The nickname is pushed only on the SMS path; third-party logins that already have a
        // phone pass false and skip it.
        if (!TextUtils.isEmpty(nickName) && userSetInfo) {
            updateUserNickName();
        }
        finish();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Ids 2011, 2012 and 2015 set loginType to 1, 2 and 3. The "code" value is sent with no
        // phone or codes; a user without a phone puts the screen into verify-phone mode and keeps
        // the code as unionid, while a user with one goes straight to loginSuccess without a
        // nickname update.
        if (message.what == 2011 || message.what == 2012
            || message.what == 2015) {// 第三方登录成功
            Bundle data = message.getData();
            // This local shadows the field; the field is set only inside the callback, once the
            // phone turns out to be missing.
            String unionid = data.getString("code");
            String access_token = data.getString("access_token");
            if (message.what == 2015) {
                nickName = data.getString("nick_name");
                Log.e("wb nickName", nickName);
                loginType = 3;
            } else {
                loginType = message.what == 2011 ? 1 : 2;
            }
            AppHttp.userLogin(new JoHttpCallback<ApiResponse<UserModel>>() {
                @Override
                public void onSuccess(ApiResponse<UserModel> applyResultDoneModelApiResponse) {

                    System.out.println(applyResultDoneModelApiResponse.data);
                    // A null data leaves the screen as it was.
                    if (applyResultDoneModelApiResponse.data != null) {
                        UserModel userModel = applyResultDoneModelApiResponse.data;
                        if (LoginActivity.this.isEmpty(userModel.phone)) {
                            mLoginTitle.setText("验证手机号");
                            mLoginButton.setText("马上验证");
                            mLoginButton.setBackgroundResource(R.drawable.app_button_bg);
                            LoginActivity.this.findViewById(R.id.login_other_layout).setVisibility(View.INVISIBLE);

                            LoginActivity.this.findViewById(R.id.otherLoginView).setVisibility(View.INVISIBLE);

                            LoginActivity.this.unionid = unionid;

                        } else {
                            loginSuccess(applyResultDoneModelApiResponse.data, false);
                        }
                    }
                }

                @Override
                public void onFailed(ApiResponse<UserModel> apiError) {
                    System.out.println(apiError);
                }
            }, null, null, null, 0, unionid);

            // The nickname lookup runs alongside the login request, not after it: 2012 points the
            // shared client at the QQ graph base and 2011 at the WeChat base, both with the token
            // and the code as the open id. 2015 needs no lookup since it already carried
            // nick_name.
            if (message.what == 2012) {
                HttpClientOther.INSTANCE.init(this, mBus, "https://graph.qq.com/");
                getWxAndQQNickName(access_token, unionid, QQLogin.APP_ID, true);
            } else if (message.what == 2011) {
                HttpClientOther.INSTANCE.init(this, mBus, "https://api.weixin.qq.com/sns/");
                getWxAndQQNickName(access_token, unionid, QQLogin.APP_ID, false);
            }

        }
        return super.handleMessage(message);
    }

    @Override
    public void onBackPressed() {
        // A non-empty unionid means verify-phone mode: back undoes it, restoring the quick-login
        // title, button and third-party options and clearing loginType, unionid and nickName,
        // instead of leaving the screen.
        if (!isEmpty(unionid)) {
                mLoginTitle.setText("快速登录");
                mLoginButton.setText("登录");
                mLoginButton.setBackgroundResource(R.drawable.login_button_disable);
                findViewById(R.id.login_other_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.otherLoginView).setVisibility(View.VISIBLE);
                loginType = 0;
                unionid = null;
                nickName = "";
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the QQ SDK only after QQ login began here, and to the Weibo API when it is
        // set.
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            Tencent.handleResultData(data, new BaseUiListener());
        }
        if (mWBAPI != null) {
            mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
        }
    }

    @OnClick(id = R.id.login_privacy_policy)
    public void onClickPrivacyPolicy(View view) {
        onclickPrivacyPolicy();
    }

    @OnClick(id = R.id.login_my_service)
    public void onClickMyService(View view) {
        onclickServiceAgreement();
    }

    @OnClick
    public void on_login_by_weixin() {
        // Each third-party button requires the agreement box first, like phone login.
        if (!mIsAgress.isChecked()) {
            JoToast.showShort("请同意登录阅读");
            return;
        }
        WXLogin wxLogin = new WXLogin();
        wxLogin.regToWx(this);
        wxLogin.sendReq();
    }

    @OnClick
    public void on_login_by_qq() {
        if (!mIsAgress.isChecked()) {
            JoToast.showShort("请同意登录阅读");
            return;
        }
        mTencent = new QQLogin().onClickLogin(this);

    }

    @OnClick
    public void on_login_by_weibo() {
        if (!mIsAgress.isChecked()) {
            JoToast.showShort("请同意登录阅读");
            return;
        }
        // Weibo login stops with a toast when the app is missing; otherwise the SDK is set up
        // before authorization starts.
        if (!AppCheckUtil.INSTANCE.isWeiboInstalled(this)) {
            JoToast.showShort("请先安装新浪微博应用");
            return;
        }
        initWbSDK();
        WBLogin wbLogin = new WBLogin();
        wbLogin.startAuth(this, mWBAPI);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching this screen's views after it is
        // destroyed.
        if (mSmsCountDownTimer != null) {
            mSmsCountDownTimer.cancel();
            mSmsCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // When logged in, the result is RESULT_OK and "to" names a class to open by its fully
        // qualified name; a failed lookup is printed and finishing goes on.
        if (AppData.isLogin()) {
            setResult(RESULT_OK);
            try {
                String to = getIntent().getStringExtra("to");
                if (to != null) {
                    Class<?> activity = Class.forName(to);
                    startActivity(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.finish();
    }

    private void updateUserNickName() {
        // Sends only the nickname, with the other four fields empty; the result is ignored.
        AppHttp.userSetInfo(new JoHttpCallback<ApiResponse<UserModel>>() {
            @Override
            public void onSuccess(ApiResponse<UserModel> userModelApiResponse) {
            }
        }, nickName, "", "", "", "");
    }

    /**
     * Fetches the nickname asynchronously; it is stored only when the response succeeds and has a
     * nickname field, and failures or parse errors leave nickName unchanged. Since the login
     * request runs in parallel, the name is used only if it arrives before an SMS login completes
     * in verify-phone mode.
     */
    private void getWxAndQQNickName(String accessToken, String openID, String appId, boolean isQQ) {
        if (isQQ) {
            HttpClientOther.INSTANCE.getQQNickName(this, accessToken, openID, QQLogin.APP_ID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body() != null && response.body()
                                .has("nickname")) {
                                try {
                                    // The Gson body is turned back into text and parsed again with
                                    // org.json to read the nickname.
                                    JSONObject jsonObject = new JSONObject(response.body()
                                        .toString());
                                    String nickname = jsonObject.optString("nickname");
                                    Log.e("qq nickname -- ", nickname);
                                    nickName = nickname;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
        } else {
            // The WeChat branch mirrors the QQ one, without an app id in the request.
            HttpClientOther.INSTANCE.getWXNickName(this, accessToken, openID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body() != null && response.body()
                                .has("nickname")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body()
                                        .toString());
                                    String nickname = jsonObject.optString("nickname");
                                    Log.e("wx nickname -- ", nickname);
                                    nickName = nickname;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
        }
    }
}
