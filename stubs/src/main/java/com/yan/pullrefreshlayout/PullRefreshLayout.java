// Stand-in for PullRefreshLayout (com.yan.pullrefreshlayout, not served by any registry): a FrameLayout with
// no pull gesture. Its settings are accepted and ignored, and it never refreshes or loads more.
package com.yan.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {

    /** Refresh / load-more callback; this stand-in never fires it. */
    public interface OnRefreshListener {
    }

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnable(boolean enable) {
    }

    public void setLoadMoreEnable(boolean enable) {
    }

    public void setAutoLoadingEnable(boolean enable) {
    }

    public void setPullDownMaxDistance(int distance) {
    }

    public void setRefreshTriggerDistance(int distance) {
    }

    public void setPullUpMaxDistance(int distance) {
    }

    public void setLoadTriggerDistance(int distance) {
    }

    public void setHeaderView(View header) {
    }

    public void setFooterView(View footer) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
    }

    public void refreshComplete() {
    }

    public void loadMoreComplete() {
    }
}
