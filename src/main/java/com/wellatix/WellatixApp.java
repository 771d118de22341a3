package com.wellatix;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.wellatix.app.content.AndroidBus;
import com.wellatix.app.content.Contants;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.network.HttpClient;
import com.wellatix.app.network.HttpClientAd;

import jo.android.base.BaseApp;

/**
 * The application: holds the event bus every screen registers on and sets up the toast and the
 * Retrofit clients before the first screen.
 */
public class WellatixApp extends BaseApp {
    public AndroidBus mBus;

    public static WellatixApp get(Context context) {
        return (WellatixApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBus = new AndroidBus();
        ToastUtils.init(this);
        HttpClient.INSTANCE.init(this, mBus, Contants.BASE_SERVER_URL);
        HttpClientAd.INSTANCE.init(this, mBus, AppHttp.adBaseUrl);
    }
}
