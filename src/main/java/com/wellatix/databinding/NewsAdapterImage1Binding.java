/*
 * Holds the views of a row with one image: title, remark and count TextViews plus an ImageView,
 * under a LinearLayout root. The inflate overloads build R.layout.news_adapter_image1 and delegate
 * to bind. bind checks each child by id before building the holder, so an incomplete tree never
 * yields an instance, because bind throws instead.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

/**
 * A view Binding object can be used to reference the child views; 资讯 图片 1张
 */
public final class NewsAdapterImage1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView newsCount;

    @NonNull
    public final ImageView newsImage;

    @NonNull
    public final TextView newsRemark;

    @NonNull
    public final TextView newsTitle;

    /**
     * Private, so the only route to an instance is bind, which rules out null fields.
     */
    private NewsAdapterImage1Binding(@NonNull LinearLayout rootView, @NonNull TextView newsCount,
            @NonNull ImageView newsImage, @NonNull TextView newsRemark,
            @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.newsCount = newsCount;
        this.newsImage = newsImage;
        this.newsRemark = newsRemark;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsAdapterImage1Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsAdapterImage1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params but is not attached by the inflater; addView below
        // attaches only when asked and needs parent non-null.
        View root = inflater.inflate(R.layout.news_adapter_image1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsAdapterImage1Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // The four lookups run count, image, remark, title; with news_image and news_title both
        // absent, the exception names news_image.
        missingId: {
            id = R.id.news_count;
            TextView newsCount = ViewBindings.findChildViewById(rootView, id);
            if (newsCount == null) {
                break missingId;
            }

            id = R.id.news_image;
            ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
            if (newsImage == null) {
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

            // The children are confirmed first, then the root is cast; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new NewsAdapterImage1Binding((LinearLayout) rootView, newsCount, newsImage,
                    newsRemark, newsTitle);
        }
        // Only the break path reaches this, with id equal to the last id assigned before the
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
