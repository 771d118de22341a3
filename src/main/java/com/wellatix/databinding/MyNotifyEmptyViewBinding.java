/*
 * Inflates R.layout.my_notify_empty_view, or accepts an existing tree, and checks that it holds a
 * TextView with id notice_goto_home. It then returns a holder of that TextView and the root
 * LinearLayout. Both inflate overloads end in bind, so every instance has passed the same lookup.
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
 * A view Binding object can be used to reference the child views; 系统通知 空
 */
public final class MyNotifyEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noticeGotoHome;

    /**
     * The arguments are already non-null when they get here, because bind calls this constructor
     * only after its lookup succeeds.
     */
    private MyNotifyEmptyViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView noticeGotoHome) {
        this.rootView = rootView;
        this.noticeGotoHome = noticeGotoHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyNotifyEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyNotifyEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; root still takes its layout params from
        // parent when parent is non-null.
        View root = inflater.inflate(R.layout.my_notify_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyNotifyEmptyViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.notice_goto_home;
            // The generic return is cast to TextView on assignment, so a view with this id but of
            // another type throws ClassCastException instead of reaching the null check.
            TextView noticeGotoHome = ViewBindings.findChildViewById(rootView, id);
            if (noticeGotoHome == null) {
                break missingId;
            }

            return new MyNotifyEmptyViewBinding((LinearLayout) rootView, noticeGotoHome);
        }
        // A layout without notice_goto_home ends here with a NullPointerException carrying the
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
