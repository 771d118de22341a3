/*
 * Base activity that loads the stored city into cityId and registers with the app-wide bus on
 * create, then unregisters on destroy. It also builds title bars, routes navigation, and manages
 * Jzvd video players. A city change arrives either as message 1001 or as result 98/99, and both
 * paths update appTitle, which only setAppTitle creates. Video posters are shared through
 * JoLruCache under the key position + "_" + url: loadVideo reads that key and loadVideoThumbnail
 * fills it. The static releaseVideos flag decides, for every subclass at once, whether pausing or
 * destroying an activity stops all players.
 */
package com.wellatix.app.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.wellatix.WellatixApp;
import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.content.AndroidBus;
import com.wellatix.app.data.AppData;
import com.wellatix.app.title.AppTitle;
import com.wellatix.model.AdModel;
import com.wellatix.model.CityModel;
import com.wellatix.model.UserModel;
import com.wellatix.ui.news.NewsDetailActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import jo.android.base.BaseActivity;
import jo.android.findview.FindView;
import jo.android.util.DensityUtil;
import jo.android.util.JoLruCache;
import jo.android.view.JoToast;
import jo.android.view.JoVideo;

public class BaseWellatixActivity extends BaseActivity {

    private AppTitle appTitle;

    /**
     * Stays null when no city is stored, and is replaced by a city-picker result in
     * onActivityResult.
     */
    protected String cityId;

    public AndroidBus mBus;

    /**
     * Static handle set by initWbSDK and shared by all activities. It is null until that method
     * runs.
     */
    public static IWBAPI mWBAPI;

    /**
     * Setting this to false keeps players alive through onPause and onDestroy in every activity,
     * because the flag is static.
     */
    public static boolean releaseVideos = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CityModel cityModel = AppData.getCity();
        if (cityModel != null) {
            cityId = cityModel.id;
        }
        // Registration here pairs with the unregister in onDestroy, so each created instance holds
        // one bus registration.
        this.mBus = WellatixApp.get(this).mBus;
        mBus.register(this);
    }

    public void setAppTitle(String title, boolean isShowBackButton) {
        View rootView = getRootView();
        // Storing appTitle is what lets handleMessage and onActivityResult later show the chosen
        // city in this bar.
        appTitle = new AppTitle(this, rootView);
        appTitle.setTitle(isShowBackButton, title);
        FindView.bind(rootView, this);
    }

    /**
     * Switches to the second title bar: it hides the default bar if it exists and wires the close
     * button to finish. It needs app_title_center_textView2 in the layout, because its parent is
     * used without a null check. It does not set appTitle, so city updates do not reach this bar.
     */
    public void setAppTitle2(String title) {
        View layoutRoot1 = findViewById(R.id.app_title_layout_root);
        if (layoutRoot1 != null) {
            layoutRoot1.setVisibility(View.GONE);
        }
        TextView tvTitle = (TextView) findViewById(R.id.app_title_center_textView2);
        ViewGroup layoutRoot2 = (ViewGroup) tvTitle.getParent();
        layoutRoot2.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        findViewById(R.id.app_title_right_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View rootView = getRootView();
        ViewGroup viewGroup = (ViewGroup) rootView;
        View view = viewGroup.getChildAt(0);
        view.setBackgroundColor(getColor(R.color.app_layout_content_bgcolor));

        layoutRoot2 = (ViewGroup) findViewById(R.id.app_title_layout_root2);
        // Fixes the second bar's height at 44dp, converted to pixels for the current screen
        // density.
        layoutRoot2.getLayoutParams().height = DensityUtil.dp2px(44);

        FindView.bind(rootView, this);
    }

    public void setAppTitle(String title, boolean isShowBackButton, boolean isShowSearch) {
        setAppTitle(title, isShowBackButton);
        if (!isShowSearch) {
            View view = findViewById(R.id.app_title_right_search);
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            // INVISIBLE hides the search group but keeps its space, so the title stays in place.
            viewGroup.setVisibility(View.INVISIBLE);
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Only a jump to this same activity class is built here; other classes go to
        // BaseActivity's version.
        if (cls == getClass()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), cls);
            intent.putExtras(bundle);
            if (cls == NewsDetailActivity.class) {
                // For news detail, CLEAR_TOP returns to the detail instance already in the task
                // instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } else {
            super.startActivity(cls, bundle);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (releaseVideos)
            Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled back itself, and then the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (releaseVideos)
            Jzvd.releaseAllVideos();
        mBus.unregister(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 1001: city selected
        if (msg.what == 1001) {
            // Only updates a bar built by setAppTitle, and the message is always passed on to
            // super.
            if (appTitle != null) {
                String cityName = msg.getData().getString("city_name");
                appTitle.setCity(cityName);
            }
        }
        return super.handleMessage(msg);
    }

    @Deprecated
    public void loadImage(ImageView imageView, String url) {
        Glide.with(this).load(url).into(imageView);
    }

    public void loadImage(ImageView imageView, String url, int error) {
        // The int resource is used as the placeholder shown while the image loads.
        Glide.with(this).load(url).placeholder(error).into(imageView);
    }

    public void loadVideo(JoVideo video, String url, String title, int position) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // PROGRESS_DRAG_RATE is a static field, so this setting applies to every Jzvd player.
        Jzvd.PROGRESS_DRAG_RATE = 2;
        JZDataSource dd = new JZDataSource(map, "111");
        dd.looping = false;
        dd.currentUrlIndex = 0;
        dd.headerMap.put("key", "value");
        if (url == null && AppConst.isTest) {
            url = "http://203.0.113.10/v/ldj/11-ldj.mp4";
        }
        video.setUp(url, "", 0);

        // A poster cached under position + "_" + url is reused. Otherwise a frame is
        // extracted in the background.
        Bitmap bitmap = JoLruCache.getBitmapFromMemCache(position + "_" + url);
        if (bitmap != null) {
            Glide.with(getActivity()).load(bitmap).into(video.posterImageView);
        } else {
            // The value 1 is the frame time in microseconds, which gives a frame at the very start
            // of the video.
            loadVideoThumbnail(video, position, url, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 98 / 99: city selection requests
        if ((requestCode == 98 || requestCode == 99) && resultCode == RESULT_OK) {
            // With RESULT_OK, data must carry city_name and city_id. Both update this screen, and
            // the result is not passed to super.
            String city = data.getStringExtra("city_name");
            cityId = data.getStringExtra("city_id");
            if (appTitle != null) {
                appTitle.setCity(city);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on an AsyncTask: the frame is grabbed in the background and the poster is set on the
     * main thread. frameIndex is passed to getFrameAtTime as a time in microseconds. The bitmap is
     * cached before it is returned, so a later loadVideo with the same position and url skips this
     * work.
     */
    public void loadVideoThumbnail(final JoVideo video, final int position, final String url, final long frameIndex) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    // Passing a header map to setDataSource lets the retriever read a network url.
                    media.setDataSource(url, new HashMap());
                    Bitmap bitmap = media.getFrameAtTime(frameIndex);
                    JoLruCache.addBitmapToMemoryCache(position + "_" + url, bitmap);
                    return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The retriever is released in finally, on success and on failure alike.
                        media.release();
                    } catch (IOException e) {

                    }
                }
                // On failure the poster is left unchanged and nothing is cached.
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                // Glide refuses to start a load for a destroyed activity, so the result is dropped
                // if the screen closed during extraction.
                if (getActivity().isDestroyed()) {
                    return;
                }
                Glide.with(getActivity()).load(bitmap).into(video.posterImageView);
            }
        }.execute();
    }

    public void onclickPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://apis.app-site.example/privacy-app.html");
        // WellatixWebViewActivity differs from this class, so the navigation goes through
        // BaseActivity's startActivity.
        startActivity(WellatixWebViewActivity.class, bundle);
    }

    public void onclickServiceAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("url", " https://apis.app-site.example/serve.html");
        startActivity(WellatixWebViewActivity.class, bundle);
    }

    public boolean isLogin() {
        UserModel userModel = AppData.getUserModel();
        // Only null is checked, so any non-null token, even an empty one, counts as logged in.
        return userModel != null && userModel.token != null;
    }

    public void showSuccess() {
        JoToast.showShort("操作成功");
    }

    public void bindAdClick(ImageView imageView, AdModel adModel) {
        // A null or blank pic hides the image's whole parent container.
        if (adModel.pic == null || adModel.pic.trim().length() == 0) {
            ViewGroup viewGroup = (ViewGroup) imageView.getParent();
            viewGroup.setVisibility(View.GONE);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) imageView.getParent();
        viewGroup.setVisibility(View.VISIBLE);
        loadImage(imageView, adModel.pic);
        // A tap here always opens adModel.url in the web view, whatever skipType is set.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", adModel.url);
                startActivity(WellatixWebViewActivity.class, bundle);
            }
        });
    }

    public void showToast(String text) {
        // A null or empty text shows no toast.
        if (!TextUtils.isEmpty(text))
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showCenterToast(String text) {
        if (!TextUtils.isEmpty(text)){
            // The gravity is set on ToastUtils globally, so toasts shown later through ToastUtils
            // also appear centred.
            ToastUtils.setGravity(Gravity.CENTER);
            ToastUtils.show(text);
        }
    }

    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .init();
    }

    public void initWbSDK() {
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.app-site.example/callback/micro/blog", "");
        mWBAPI = WBAPIFactory.createWBAPI(this);
        // The registration result is only logged; nothing else waits on it.
        mWBAPI.registerApp(this, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                Log.e("新浪微博init", "success");
            }

            @Override
            public void onInitFailure(Exception e) {
                Log.e("新浪微博init", "failure");
            }
        });
    }
}
