/*
 * Pull-up footer for PullRefreshLayout, built on HeaderOrFooter with the "LineScaleIndicator"
 * loader. Each pull callback first runs the superclass version, then sets the label and the
 * inherited isStateFinish and isHolding flags. isStateFinish is set only in onPullFinish, and
 * isHolding only in onPullHolding.
 */
package com.wellatix.app.pull;

import android.content.Context;

public class JoFooterView extends HeaderOrFooter {
    public JoFooterView(Context context) {
        super(context,"LineScaleIndicator");
    }

    @Override
    public void onPullHoldTrigger() {
        super.onPullHoldTrigger();
        tv.setText("加载更多.");
        isStateFinish = false;
        isHolding = false;
    }

    @Override
    public void onPullHoldUnTrigger() {
        super.onPullHoldUnTrigger();
        tv.setText("上拉加载");
        isStateFinish = false;
    }

    @Override
    public void onPullHolding() {
        // isStateFinish is cleared before the superclass call here, not after, so
        // super.onPullHolding already sees false.
        isStateFinish = false;
        super.onPullHolding();
        isHolding = true;
        tv.setText("加载更多...");
    }

    @Override
    public void onPullFinish(boolean b) {
        super.onPullFinish(b);
        tv.setText("加载完成");
        isStateFinish = true;
        // After the finish label is set, the loader indicator is animated out of view.
        loadingView.smoothToHide();
    }

    @Override
    public void onPullReset() {
        super.onPullReset();
        tv.setText("上拉加载");
        isStateFinish = false;
        isHolding = false;
    }
}
