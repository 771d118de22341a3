/*
 * Binds a video row: a JoVideo, a TextView for its length, and count, remark and title TextViews
 * under a LinearLayout root. inflate builds R.layout.news_adapter_video2 and hands it to bind,
 * which verifies the five children in order. bind then wraps them with the root in an immutable
 * holder, or throws a NullPointerException naming the first child it could not find.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoVideo;

/**
 * A view Binding object can be used to reference the child views; 资讯 视频2
 */
public final class NewsAdapterVideo2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JoVideo joVideo;

    @NonNull
    public final TextView joVideoLen;

    @NonNull
    public final TextView newsCount;

    @NonNull
    public final TextView newsRemark;

    @NonNull
    public final TextView newsTitle;

    /**
     * Private and reached only through bind, so each field here refers to a view that the lookup
     * actually found.
     */
    private NewsAdapterVideo2Binding(@NonNull LinearLayout rootView, @NonNull JoVideo joVideo,
            @NonNull TextView joVideoLen, @NonNull TextView newsCount,
            @NonNull TextView newsRemark, @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.joVideo = joVideo;
        this.joVideoLen = joVideoLen;
        this.newsCount = newsCount;
        this.newsRemark = newsRemark;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsAdapterVideo2Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the row comes back detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsAdapterVideo2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only; attaching is done by addView on
        // request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.news_adapter_video2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsAdapterVideo2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Lookups go jo_video, jo_video_len, news_count, news_remark, news_title; if jo_video is
        // absent, none of the others is checked and the message names jo_video.
        missingId: {
            id = R.id.jo_video;
            // The generic result is cast to JoVideo on assignment, so a view with this id but of
            // another type throws ClassCastException instead of reaching the null check.
            JoVideo joVideo = ViewBindings.findChildViewById(rootView, id);
            if (joVideo == null) {
                break missingId;
            }

            id = R.id.jo_video_len;
            TextView joVideoLen = ViewBindings.findChildViewById(rootView, id);
            if (joVideoLen == null) {
                break missingId;
            }

            id = R.id.news_count;
            TextView newsCount = ViewBindings.findChildViewById(rootView, id);
            if (newsCount == null) {
                break missingId;
            }

            id = R.id.news_remark;
            TextView newsRemark = ViewBindings.findChildViewById(rootView, id);
            if (newsRemark == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            // The root cast runs last, after all five children are confirmed.
            return new NewsAdapterVideo2Binding((LinearLayout) rootView, joVideo, joVideoLen,
                    newsCount, newsRemark, newsTitle);
        }
        // id still holds the failed lookup's id here, turned into a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
