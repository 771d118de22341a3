package com.wellatix.app.pull;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.wellatix.databinding.RefreshViewBinding;

/**
 * Base of the pull-refresh header and footer: the refresh_view layout (loading indicator and a
 * text line) and the pull states; subclasses set the wording.
 */
public class HeaderOrFooter extends FrameLayout {
    protected TextView tv;
    protected AVLoadingIndicatorView loadingView;
    protected boolean isStateFinish;
    protected boolean isHolding;

    public HeaderOrFooter(Context context, String indicatorName) {
        super(context);
        RefreshViewBinding binding = RefreshViewBinding.inflate(LayoutInflater.from(context), this, true);
        tv = binding.title;
        loadingView = binding.loadingView;
        loadingView.setIndicator(indicatorName);
    }

    public void onPullHoldTrigger() {
    }

    public void onPullHoldUnTrigger() {
    }

    // 刷新/加载中，显示加载动画
    public void onPullHolding() {
        loadingView.smoothToShow();
    }

    public void onPullFinish(boolean flag) {
    }

    public void onPullReset() {
    }
}
