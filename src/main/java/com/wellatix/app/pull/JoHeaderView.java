/*
 * Pull-down header for PullRefreshLayout, built on HeaderOrFooter with the
 * "LineSpinFadeLoaderIndicator" loader. It mirrors the footer's state handling with refresh
 * labels: each callback runs the superclass first, then updates the label and the inherited
 * isStateFinish and isHolding flags. isStateFinish becomes true only after onPullFinish.
 */
package com.wellatix.app.pull;

import android.content.Context;

public class JoHeaderView  extends HeaderOrFooter {


    public JoHeaderView(Context context) {
        super(context,"LineSpinFadeLoaderIndicator");
    }

    @Override
    public void onPullHoldTrigger() {
        super.onPullHoldTrigger();
        tv.setText("释放刷新");
        isStateFinish = false;
        isHolding = false;
    }

    @Override
    public void onPullHoldUnTrigger() {
        super.onPullHoldUnTrigger();
        tv.setText("下拉刷新");
        // isHolding is not touched here, so it keeps whatever value it had before.
        isStateFinish = false;
    }

    @Override
    public void onPullHolding() {
        // isStateFinish is cleared before the superclass call, so super.onPullHolding already sees
        // false.
        isStateFinish = false;
        super.onPullHolding();
        isHolding = true;
        tv.setText("正在刷新...");
    }

    @Override
    public void onPullFinish(boolean b) {
        super.onPullFinish(b);
        tv.setText("刷新完成");
        isStateFinish = true;
        // After the "refresh done" label is set, the loader indicator is animated out of view.
        loadingView.smoothToHide();
    }

    @Override
    public void onPullReset() {
        super.onPullReset();
        // After a reset the header reads "下拉刷新".
        tv.setText("下拉刷新");
        isStateFinish = false;
        isHolding = false;
    }
}
