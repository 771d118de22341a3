/*
 * Binds one list row made of a divider LinearLayout and title, content and time TextViews under a
 * LinearLayout root. inflate creates R.layout.my_notify_recycler_item; bind then finds the four
 * children and packs them with the root into a holder whose fields are final. Callers can keep the
 * returned object and set the fields' contents again without repeating any lookup, since bind runs
 * the searches only once per instance.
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

/**
 * A view Binding object can be used to reference the child views; 系统通知 item
 */
public final class MyNotifyRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dividerView;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeTime;

    @NonNull
    public final TextView noticeTitle;

    /**
     * Private and called only from bind, which guarantees that all four view arguments were found.
     */
    private MyNotifyRecyclerItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dividerView, @NonNull TextView noticeContent,
            @NonNull TextView noticeTime, @NonNull TextView noticeTitle) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.noticeContent = noticeContent;
        this.noticeTime = noticeTime;
        this.noticeTitle = noticeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyNotifyRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyNotifyRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, provides layout params; the row is attached only when attachToParent
        // is true, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.my_notify_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyNotifyRecyclerItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Lookups run in the order below, so when several children are missing only the first is
        // reported: if both notice_time and notice_title are absent, the message names
        // notice_time.
        missingId: {
            // The id dividerView is camel-case in the resource, unlike the others, and must match
            // the layout exactly.
            id = R.id.dividerView;
            LinearLayout dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.notice_content;
            TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_time;
            TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
            if (noticeTime == null) {
                break missingId;
            }

            id = R.id.notice_title;
            TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (noticeTitle == null) {
                break missingId;
            }

            // The root is cast last, so a missing child is reported before a root of the wrong
            // type would raise ClassCastException.
            return new MyNotifyRecyclerItemBinding((LinearLayout) rootView, dividerView,
                    noticeContent, noticeTime, noticeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
