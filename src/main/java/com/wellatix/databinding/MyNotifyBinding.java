/*
 * Wraps a layout whose only required child is a JoRecyclerView under a LinearLayout root. inflate
 * builds R.layout.my_notify and hands the root to bind, which locates the child by id and stores
 * it with the root in a holder whose fields never change.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;

/**
 * A view Binding object can be used to reference the child views; 系统通知
 */
public final class MyNotifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JoRecyclerView recyclerView;

    /**
     * Reachable only through bind, after the recycler_view lookup has returned a view.
     */
    private MyNotifyBinding(@NonNull LinearLayout rootView, @NonNull JoRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params only; attaching is left to addView, which needs
        // parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.my_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyNotifyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // bind checks only the recycler_view id and the root's type, so any LinearLayout tree
        // holding a JoRecyclerView with that id binds, not only one inflated from my_notify.
        missingId: {
            id = R.id.recycler_view;
            JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new MyNotifyBinding((LinearLayout) rootView, recyclerView);
        }
        // Reached only through the break, so id is R.id.recycler_view here, and its full resource
        // name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
