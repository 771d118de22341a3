/*
 * Binds a video row whose JoVideo sits with a FrameLayout, a length TextView, count and remark
 * TextViews and a title TextView under a LinearLayout root. inflate builds
 * R.layout.news_adapter_video and passes it to bind, which resolves six children in order before
 * building an immutable holder. Unlike NewsAdapterVideo2Binding, this binding requires
 * home_news_count, home_news_remark and jo_video_parent. A tree that has only news_count and
 * news_remark therefore fails here at home_news_count.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoVideo;

/**
 * A view Binding object can be used to reference the child views; 资讯 视频
 */
public final class NewsAdapterVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView homeNewsCount;

    @NonNull
    public final TextView homeNewsRemark;

    @NonNull
    public final JoVideo joVideo;

    @NonNull
    public final TextView joVideoLen;

    @NonNull
    public final FrameLayout joVideoParent;

    @NonNull
    public final TextView newsTitle;

    /**
     * Only bind calls this, after every one of the six lookups has returned a view.
     */
    private NewsAdapterVideoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView homeNewsCount, @NonNull TextView homeNewsRemark,
            @NonNull JoVideo joVideo, @NonNull TextView joVideoLen,
            @NonNull FrameLayout joVideoParent, @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.homeNewsCount = homeNewsCount;
        this.homeNewsRemark = homeNewsRemark;
        this.joVideo = joVideo;
        this.joVideoLen = joVideoLen;
        this.joVideoParent = joVideoParent;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsAdapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsAdapterVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it when attachToParent is true, which makes a
        // non-null parent a precondition of that case.
        View root = inflater.inflate(R.layout.news_adapter_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsAdapterVideoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // The order matters only for error reporting: when home_news_remark and jo_video_parent
        // are both absent, the message names home_news_remark, the earlier of the two.
        missingId: {
            id = R.id.home_news_count;
            TextView homeNewsCount = ViewBindings.findChildViewById(rootView, id);
            if (homeNewsCount == null) {
                break missingId;
            }

            id = R.id.home_news_remark;
            TextView homeNewsRemark = ViewBindings.findChildViewById(rootView, id);
            if (homeNewsRemark == null) {
                break missingId;
            }

            id = R.id.jo_video;
            JoVideo joVideo = ViewBindings.findChildViewById(rootView, id);
            if (joVideo == null) {
                break missingId;
            }

            id = R.id.jo_video_len;
            TextView joVideoLen = ViewBindings.findChildViewById(rootView, id);
            if (joVideoLen == null) {
                break missingId;
            }

            // jo_video_parent must resolve to a FrameLayout; the assignment casts the found view,
            // so another type throws ClassCastException.
            id = R.id.jo_video_parent;
            FrameLayout joVideoParent = ViewBindings.findChildViewById(rootView, id);
            if (joVideoParent == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            // The root is cast last; if rootView is not a LinearLayout, ClassCastException is
            // thrown only after all children are found.
            return new NewsAdapterVideoBinding((LinearLayout) rootView, homeNewsCount,
                    homeNewsRemark, joVideo, joVideoLen, joVideoParent, newsTitle);
        }
        // Reached only through a break, so the message names the first missing child in lookup
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
