/*
 * A JoTabLayout whose tab selection can be vetoed: selectTab first asks the registered listener
 * and passes the tab to the superclass only when there is no listener or the listener returns
 * false.
 */
package com.wellatix.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import jo.android.view.JoTabLayout;

/**
 *
 * TabLayout/JoTabLayout添加拦截器
 *
 */
public class MyJoTabLayout extends JoTabLayout {
    private OnInterceptTabSelectedListener mListener;

    public MyJoTabLayout(Context context) {
        super(context);
    }

    public MyJoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyJoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void selectTab(TabLayout.Tab tab) {
        // A true result drops the selection entirely, leaving the current tab selected.
        if (mListener == null || !mListener.onInterceptTab(tab)){
            super.selectTab(tab);
        }
    }

    /**
     * Only one listener is held; a new one replaces the old, and null removes interception.
     */
    public void setOnInterceptTabSelectedListener(OnInterceptTabSelectedListener listener){
        this.mListener = listener;
    }

    /**
     * Return true to block the switch to the given tab, false to let it proceed.
     */
    public interface OnInterceptTabSelectedListener{

        boolean onInterceptTab(TabLayout.Tab tab);// 拦截tab的切换
    }
}
