/*
 * Builds the profile tab. It has a user header that switches between logged-out and logged-in
 * layouts, a horizontal strip of followed cars with a paged indicator, an ad banner, an embedded
 * web page, and many shortcut buttons. The header is first drawn from AppData's cached UserModel,
 * then redrawn through initView by getUserInfo, by messages 2003 and 2013, by the logout and
 * cancel clicks, and by LogoutEvent. Ads are requested with the flag "我的" in onViewCreated and on
 * every onResume. The reply comes back as an AdResponseEvent on the Otto bus, and the first AdInfo
 * supplies the banner image and its click target. Many shortcuts send logged-out users to
 * LoginActivity, and some pass the target screen's class name under "to".
 */
package com.wellatix.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.BaseWellatixFragment;
import com.wellatix.app.base.WellatixWebViewActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.network.HttpClientAd;
import com.wellatix.app.network.event.AdResponseEvent;
import com.wellatix.app.network.event.LogoutEvent;
import com.wellatix.app.network.models.AdInfo;
import com.wellatix.app.network.response.AdResponse;
import com.wellatix.app.view.GradientBorderCircleTransformation;
import com.wellatix.model.UserModel;
import com.wellatix.ui.car_calendar.CarCalendarActivity;
import com.wellatix.ui.car_compare.CarCompareActivity;
import com.wellatix.ui.car_new_energy.CarNewEnergyActivity;
import com.wellatix.ui.car_rank.CarRankActivity;
import com.wellatix.ui.car_sale.CarSaleActivity;
import com.wellatix.ui.dealer.DealerFragment;
import com.wellatix.ui.main.MainActivity;
import com.wellatix.ui.my.feedback.FeedbackActivity;
import com.wellatix.ui.my.focus.FocusActivity;
import com.wellatix.ui.my.history.BrowsingHistoryActivity;
import com.wellatix.ui.my.setting.SettingActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Map;

import jo.android.base.JoFragmentActivity;
import jo.android.findview.OnClick;
import jo.android.view.JoIndicatorAdapter;
import jo.android.view.JoWebView;

public class MyFragment extends BaseWellatixFragment {
    private View mHeaderCover;
    private TextView mToEdit;
    private ImageView mToEditIcon;
    private TextView mNickNameText;
    private LinearLayout userInfoView;
    private TextView mProfileText;
    private MyCarFollowAdapter adapter;
    private Button mCancel;
    private Button mLogout;
    private View mSignIn;

    private JoWebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_fragment);
    }
    private ImageView mHeaderImage;
    private View mFollowTitle;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private FrameLayout avatarView;
    private ImageView mAdImageView;
    private FrameLayout mAdView;
    /**
     * Starts empty, so onClickAdImage does nothing until a successful "我的" ad reply replaces it.
     */
    private ArrayList<AdInfo> mAdList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the framework to dispatch window insets to this view tree again, so its views can
        // apply them.
        view.requestApplyInsets();
        setAppTitle(view, "个人中心",false,false);

        // 关注车款-adapter1
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView1.setLayoutManager(layoutManager);
        adapter = new MyCarFollowAdapter();
        recyclerView1.setAdapter(adapter);

        // The two layouts are the indicator item views for its two states. The indicator list in
        // recyclerView2 is bound to recyclerView1 below so it follows the car strip.
        JoIndicatorAdapter joIndicatorAdapter = new JoIndicatorAdapter();
        joIndicatorAdapter.setIndicatorLayout(R.layout.my_car_follow_indicator_2, R.layout.my_car_follow_indicator_1);

        // 关注车款-adapter2
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setAdapter(joIndicatorAdapter);
        joIndicatorAdapter.bind(recyclerView1);

        // header
        UserModel userModel = AppData.getUserModel();
        // The header is drawn from the cached user right away, so it appears before the network
        // refresh below returns.
        if (userModel != null) {
            mLogout.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
            initView(userModel);
        } else {
            initView(null);
        }

        // On success this overwrites the cached user and redraws the header. A reply with null
        // data leaves both unchanged.
        getUserInfo();

        // ad
        mAdView = view.findViewById(R.id.ad_view);
        // The banner stays hidden until an ad reply carries a non-empty picture URL.
        mAdView.setVisibility(View.GONE);
        getAd();

        userInfoView = view.findViewById(R.id.userInfoView);


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Uri uri = request.getUrl();
                    if (uri.toString().startsWith("js://webview")) {
                        String path = uri.getQueryParameter("path");
                        String title = uri.getQueryParameter("title");

                        Bundle bundle = new Bundle();
                        bundle.putString("url", path);
                        bundle.putString("title", title);

                        Intent intent = new Intent(requireContext(), WellatixWebViewActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
            }
        });
        // The page is loaded after the client is set, so links on the first page are already
        // caught.
        mWebView.loadUrl(AppConst.URL_ME_MORE);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The ad is requested again on every resume. On first display onViewCreated has already
        // requested one, so two requests go out, and each shows the loading dialog.
        getAd();
        // 查询app的状态，结果未使用
        AppHttp.appStatus(new JoHttpCallback<ApiResponse<Map<String, Object>>>() {
            @Override
            public void onSuccess(ApiResponse<Map<String, Object>> MapApiResponse) {
                "0".equals(MapApiResponse.data.get("status"));
            }
        });
        isVisible();
    }

    private void getUserInfo() {
        AppHttp.userGetInfo(new JoHttpCallback<ApiResponse<UserModel>>() {
            @Override
            public void onSuccess(ApiResponse<UserModel> userModelApiResponse) {
                // A null data field keeps the cached user and the current header.
                if (userModelApiResponse.data != null) {
                    AppData.setUserModel(userModelApiResponse.data);
                    initView(userModelApiResponse.data);
                }
            }
        });
    }

    private void getAd() {
        // The dialog is dismissed in onAdEvent, which receives the reply posted on the event bus
        // instead of a callback.
        showLoadingDialog();
        HttpClientAd.INSTANCE.getAdList(requireActivity(), "我的");
    }

    @Subscribe
    public void onAdEvent(AdResponseEvent event) {
        // The dialog is dismissed before any check, so replies with a null model or another flag
        // also close it.
        dismissLoadingDialog();
        if (event.getModel() == null) {
            return;
        }

        // Replies whose flag is not "我的" are ignored, so this screen only uses ads it asked for
        // with that flag.
        if (event.getModel().getFlag().equals("我的")) {
            if (event.isAdSuccess()) {
                // mAdList is replaced only on a successful reply. An empty list leaves the
                // banner's visibility as it was, for example still hidden after onViewCreated.
                mAdList = ((AdResponse) event.getModel()).getData();
                ArrayList<String> imageStrings = new ArrayList<>();
                ArrayList<AdInfo> data = ((AdResponse) event.getModel()).getData();

                if (!data.isEmpty()) {
                    // Only the first ad is shown. If its picUrls is empty the banner is hidden,
                    // but mAdList still holds it, so a tap can still open its page.
                    if (!TextUtils.isEmpty(data.get(0).getPicUrls())) {
                        mAdView.setVisibility(View.VISIBLE);
                        Glide.with(requireActivity()).load(data.get(0).getPicUrls()).into(mAdImageView);
                    } else {
                        mAdView.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    /**
     * With a null user, the header shows the login cover, both the avatar and the nickname open
     * LoginActivity, and the follow strip, profile, logout and cancel are hidden. The edit icon is
     * INVISIBLE, so it still takes up its space. With a user, the avatar opens MyInfoEditActivity
     * and the nickname's click listener is cleared.
     */
    private void initView(UserModel userModel) {
        if (userModel == null) {
            mHeaderImage.setImageDrawable(null);
            mHeaderCover.setVisibility(View.VISIBLE);
            mHeaderImage.setOnClickListener(view -> startActivity(LoginActivity.class));
            mNickNameText.setText("立即登录");
            mNickNameText.setOnClickListener(view -> startActivity(LoginActivity.class));

            mProfileText.setText("");
            mFollowTitle.setVisibility(View.GONE);
            recyclerView1.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            mProfileText.setVisibility(View.GONE);

            mToEdit.setText("点击登录，获取精彩内容");
            mToEditIcon.setVisibility(View.INVISIBLE);
            mLogout.setVisibility(View.GONE);
            mCancel.setVisibility(View.GONE);
        } else {
            setHeaderImage(getContext(), userModel.avatar, mHeaderImage);
            mHeaderImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(MyInfoEditActivity.class);
                }
            });

            mHeaderCover.setVisibility(View.GONE);
            mNickNameText.setOnClickListener(null);
            mNickNameText.setText(userModel.userName);
            mProfileText.setText(userModel.desc);
            mToEdit.setText("编辑资料");
            mToEditIcon.setVisibility(View.VISIBLE);
            // The follow title depends on the adapter's item count at the moment this runs. Both
            // strips are shown whenever a user is present.
            if (adapter.getItemCount() > 0) {
                mFollowTitle.setVisibility(View.VISIBLE);
            } else {
                mFollowTitle.setVisibility(View.GONE);
            }
            recyclerView1.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.VISIBLE);
            mProfileText.setVisibility(View.GONE);
            // This overrides the GONE set just above, so the profile line shows exactly when desc
            // is non-empty.
            if (TextUtils.isEmpty(userModel.desc))
                mProfileText.setVisibility(View.GONE);
            else {
                mProfileText.setVisibility(View.VISIBLE);
            }
            mToEdit.setVisibility(View.VISIBLE);
            mLogout.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static and needs only a Context, so it can draw an avatar without this fragment's state.
     */
    public static void setHeaderImage(Context context, String userHeadImage, ImageView imageView) {
        GradientBorderCircleTransformation gradientBorderCircleTransformation = new GradientBorderCircleTransformation(
                context,
                5,
                new int[]{Color.parseColor("#90CFFF"), Color.parseColor("#58A1FF")}
        );
        // The avatar URL is loaded through Glide and drawn as a circle with a gradient border.
        Glide.with(context).load(userHeadImage).transform(gradientBorderCircleTransformation).into(imageView);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Ids 2003 and 2013 both redraw the header from the cached user and return false without
        // reaching super. Every other id goes to super.
        switch (msg.what) {
            case 2003:
                initView(AppData.getUserModel());
                return false;
            case 2013:
                initView(AppData.getUserModel());
                return false;
        }
        return super.handleMessage(msg);
    }

    @OnClick
    public void on_my_to_edit() {
        // Logged-in users go to profile editing, and everyone else goes to login.
        if (AppData.isLogin())
            startActivity(MyInfoEditActivity.class);
        else
            startActivity(LoginActivity.class);
    }

    @OnClick
    public void on_my_sign_in() {
        // The welfare click checks login again itself, so both branches end at the same places.
        if (AppData.isLogin())
            onWelfareClick();
        else
            startActivity(LoginActivity.class);
    }


    /**
     * Logged-out users get LoginActivity with "to" set to MyCollectActivity's class name.
     * Logged-in users get the URL_EDIT_COLLECT web page, not MyCollectActivity. onClickCollectView
     * behaves the same way.
     */
    @OnClick(id = R.id.my_collect)
    public void onClickCollect() {
        if (!AppData.isLogin()) {
            Bundle args = new Bundle();
            args.putString("to", MyCollectActivity.class.getName());
            startActivity(LoginActivity.class, args);
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", AppConst.URL_EDIT_COLLECT);
        args.putString("title", "收藏");
        startActivity(WellatixWebViewActivity.class, args);
    }

    @OnClick(id = R.id.my_notify)
    public void onClickNotify() {
        if (!AppData.isLogin()) {
            Bundle args = new Bundle();
            args.putString("to", MyNotifyActivity.class.getName());
            startActivity(LoginActivity.class, args);
            return;
        }
        startActivity(MyNotifyActivity.class);
    }

    @OnClick(id = R.id.my_service_1)
    public void onClickService1() {
        // Switches the main screen to tab 1 instead of opening a new screen.
        MainActivity.selectTab(1, null);
    }

    @OnClick(id = R.id.my_service_2)
    public void onClickService2() {
        startActivity(CarSaleActivity.class);
    }

    @OnClick(id = R.id.my_service_3)
    public void onClickService3() {
        // DealerFragment is hosted through JoFragmentActivity with an empty argument bundle.
        JoFragmentActivity.start(requireActivity(), DealerFragment.class, new Bundle());
    }

    @OnClick(id = R.id.my_service_4)
    public void onClickService4() {
        startActivity(CarRankActivity.class);
    }

    @OnClick(id = R.id.newEnergyTv)
    public void onClickNewEnergy() {
        startActivity(CarNewEnergyActivity.class);
    }

    /**
     * The parameter is the clicked view and shadows the mLogout field. The cached user is cleared,
     * then initView(null) hides both the logout and cancel buttons again.
     */
    @OnClick(id = R.id.my_logout)
    public void onLogout(View mLogout) {
        AppData.setUserModel(null);

        mLogout.setVisibility(View.GONE);
        initView(null);
    }

    /**
     * Same as logout, but it also opens LoginActivity afterwards.
     */
    @OnClick(id = R.id.my_cancel)
    public void onCancel(View mCancel) {
        AppData.setUserModel(null);
        mCancel.setVisibility(View.GONE);
        initView(null);
        startActivity(LoginActivity.class);
    }

    @OnClick(id = R.id.my_feedback)
    public void onFeedback() {
        startActivity(FeedbackActivity.class);
    }

    @OnClick
    public void on_my_service() {
        ((BaseWellatixActivity) getActivity()).onclickServiceAgreement();
    }

    /**
     * Does the same thing as on_my_service, but for a different view.
     */
    @OnClick(id = R.id.agreementView)
    public void onAgreement() {
        ((BaseWellatixActivity) getActivity()).onclickServiceAgreement();
    }

    @OnClick(id = R.id.my_privacy)
    public void onPrivacy() {
        ((BaseWellatixActivity) getActivity()).onclickPrivacyPolicy();
    }

    /**
     * Does the same thing as onPrivacy, but for a different view.
     */
    @OnClick(id = R.id.privacyView)
    public void onPrivacyClick() {
        ((BaseWellatixActivity) getActivity()).onclickPrivacyPolicy();
    }

    @OnClick(id = R.id.my_service_5)
    public void onWelfareClick() {
        if (AppData.isLogin()) {
            // Unlike the other web shortcuts, no "title" extra is passed here.
            Bundle args = new Bundle();
            args.putString("url", AppConst.URL_SIGN_IN);
            startActivity(WellatixWebViewActivity.class, args);
        } else {
            // 去登录
            startActivity(LoginActivity.class);
        }
    }

    @OnClick(id = R.id.my_service_6)
    public void onCalendarClick() {
        startActivity(CarCalendarActivity.class);
    }

    @OnClick(id = R.id.my_service_7)
    public void onActClick() {
        // Opens the activity list page in the shared web screen with the title 活动.
        Bundle args = new Bundle();
        args.putString("url", AppConst.URL_ACT_LIST);
        args.putString("title", "活动");
        startActivity(WellatixWebViewActivity.class, args);
    }

    @OnClick(id = R.id.my_service_8)
    public void onPKClick() {
        startActivity(CarCompareActivity.class);
    }

    @OnClick(id = R.id.my_service_9)
    public void onSettingClick() {
        startActivity(SettingActivity.class);
    }

    @OnClick(id = R.id.collectionView)
    public void onClickCollectView() {
        if (!AppData.isLogin()) {
            Bundle args = new Bundle();
            args.putString("to", MyCollectActivity.class.getName());
            startActivity(LoginActivity.class, args);
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", AppConst.URL_EDIT_COLLECT);
        args.putString("title", "收藏");
        startActivity(WellatixWebViewActivity.class, args);
    }


    @OnClick(id = R.id.historyView)
    public void onClickHistoryView() {
        if (!AppData.isLogin()) {
            Bundle args = new Bundle();
            args.putString("to", BrowsingHistoryActivity.class.getName());
            startActivity(LoginActivity.class, args);
            return;
        }
        startActivity(BrowsingHistoryActivity.class);
    }

    @OnClick(id = R.id.messageView)
    public void onClickMessageView() {
        if (!AppData.isLogin()) {
            Bundle args = new Bundle();
            args.putString("to", MyNotifyActivity.class.getName());
            startActivity(LoginActivity.class, args);
            return;
        }
        startActivity(MyNotifyActivity.class);
    }

    @OnClick(id = R.id.settingView)
    public void onClickSettingView() {
        // Unlike onSettingClick for my_service_9, this entry to SettingActivity requires login
        // first.
        if (!AppData.isLogin()) {
            Bundle args = new Bundle();
            args.putString("to", SettingActivity.class.getName());
            startActivity(LoginActivity.class, args);
            return;
        }
        startActivity(SettingActivity.class);
    }


    @OnClick(id = R.id.focusView)
    public void onClickFocusView() {
        if (!AppData.isLogin()) {
            Bundle args = new Bundle();
            args.putString("to", FocusActivity.class.getName());
            startActivity(LoginActivity.class, args);
            return;
        }
        startActivity(FocusActivity.class);
    }

    @OnClick(id = R.id.feedbackView)
    public void onClickFeedbackView() {
        startActivity(FeedbackActivity.class);
    }

    @OnClick(id = R.id.ad_image_view)
    public void onClickAdImage() {
        // Opens the first ad's page URL with no title. This does nothing until a successful ad
        // reply has filled mAdList.
        if (mAdList.size() > 0) {
            //跳转详情
            Bundle args = new Bundle();
            args.putString("url", mAdList.get(0).getPageUrl());
            startActivity(WellatixWebViewActivity.class, args);
        }
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent bridgeEvent) {
        // Only redraws the logged-out header. It does not clear AppData's cached user itself.
        initView(null);
    }
}
