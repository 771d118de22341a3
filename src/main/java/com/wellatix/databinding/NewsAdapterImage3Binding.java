/*
 * Holds the views of a row with three images: count, remark and title TextViews and three
 * ImageViews under a LinearLayout root. inflate builds R.layout.news_adapter_image3 and passes it
 * to bind, which runs six lookups in a fixed order and throws on the first miss. It shares
 * news_count, news_remark and news_title with NewsAdapterImage1Binding but needs news_image1 to
 * news_image3 instead of news_image. So neither binding accepts the other's tree unless that tree
 * also holds the other's image ids.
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
 * A view Binding object can be used to reference the child views; 资讯 图片 3张
 */
public final class NewsAdapterImage3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView newsCount;

    @NonNull
    public final ImageView newsImage1;

    @NonNull
    public final ImageView newsImage2;

    @NonNull
    public final ImageView newsImage3;

    @NonNull
    public final TextView newsRemark;

    @NonNull
    public final TextView newsTitle;

    /**
     * Called only from bind after all six children are found, so no field here is ever null.
     */
    private NewsAdapterImage3Binding(@NonNull LinearLayout rootView, @NonNull TextView newsCount,
            @NonNull ImageView newsImage1, @NonNull ImageView newsImage2,
            @NonNull ImageView newsImage3, @NonNull TextView newsRemark,
            @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.newsCount = newsCount;
        this.newsImage1 = newsImage1;
        this.newsImage2 = newsImage2;
        this.newsImage3 = newsImage3;
        this.newsRemark = newsRemark;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsAdapterImage3Binding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsAdapterImage3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; when attachToParent is true, addView does it,
        // and parent must be non-null for that call.
        View root = inflater.inflate(R.layout.news_adapter_image3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsAdapterImage3Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Each lookup reassigns id first, so a break carries out the failing id; for example, with
        // news_image2 missing, the message names news_image2 and news_image3, news_remark and
        // news_title are never searched.
        missingId: {
            id = R.id.news_count;
            TextView newsCount = ViewBindings.findChildViewById(rootView, id);
            if (newsCount == null) {
                break missingId;
            }

            // The three image ids are checked one by one; a tree with only news_image1 and
            // news_image2 fails at news_image3.
            id = R.id.news_image1;
            ImageView newsImage1 = ViewBindings.findChildViewById(rootView, id);
            if (newsImage1 == null) {
                break missingId;
            }

            id = R.id.news_image2;
            ImageView newsImage2 = ViewBindings.findChildViewById(rootView, id);
            if (newsImage2 == null) {
                break missingId;
            }

            id = R.id.news_image3;
            ImageView newsImage3 = ViewBindings.findChildViewById(rootView, id);
            if (newsImage3 == null) {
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

            // The root cast comes after the six checks, so a missing child is reported before a
            // wrong root type would raise ClassCastException.
            return new NewsAdapterImage3Binding((LinearLayout) rootView, newsCount, newsImage1,
                    newsImage2, newsImage3, newsRemark, newsTitle);
        }
        // The numeric id is resolved to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
