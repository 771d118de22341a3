/*
 * Caches a single splash ad as a Gson JSON string under one key in a private SharedPreferences
 * file: saving overwrites it, reading parses it back, clearing removes it. Each method does
 * nothing or returns null when the context is null.
 */
package com.wellatix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatix.app.network.models.AdInfo;
import com.google.gson.Gson;

/**
 * 开屏广告缓存管理类
 */
public class AdCacheManager {
    private static final String PREF_NAME = "ad_cache_prefs";
    private static final String KEY_SPLASH_AD = "splash_ad_info";
    private static final Gson gson = new Gson();

    /**
     * 保存开屏广告信息到缓存
     */
    public static void saveSplashAd(Context context, AdInfo adInfo) {
        if (context == null || adInfo == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String json = gson.toJson(adInfo);
        // apply() writes to disk in the background, but the in-memory value updates at once, so a
        // getSplashAd right after sees it.
        prefs.edit().putString(KEY_SPLASH_AD, json).apply();
    }

    /**
     * 从缓存获取开屏广告信息
     */
    public static AdInfo getSplashAd(Context context) {
        if (context == null) return null;
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_SPLASH_AD, null);
        // A missing or empty entry returns null without parsing.
        if (TextUtils.isEmpty(json)) return null;
        try {
            // Malformed JSON is logged and reported as null, like an empty cache; the bad entry
            // stays stored until it is overwritten or cleared.
            return gson.fromJson(json, AdInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除开屏广告缓存
     */
    public static void clearSplashAd(Context context) {
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(KEY_SPLASH_AD).apply();
    }
}
