/*
 * Collects a layout's JoIndexBar, two ImageViews and a JoRecyclerView under a LinearLayout root.
 * inflate builds R.layout.my_user_city_select and passes the root to bind. bind resolves the four
 * children in a fixed order and throws on the first absent one; otherwise it returns a holder
 * whose public final fields give direct access.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoIndexBar;
import jo.android.view.JoRecyclerView;

/**
 * A view Binding object can be used to reference the child views; 城市选择
 */
public final class MyUserCitySelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JoIndexBar indexBar;

    @NonNull
    public final ImageView leftClose;

    @NonNull
    public final ImageView myUserCityClose;

    @NonNull
    public final JoRecyclerView recyclerView;

    /**
     * Only bind calls this, after every lookup has returned a view, so the fields always hold four
     * found children and the root.
     */
    private MyUserCitySelectBinding(@NonNull LinearLayout rootView, @NonNull JoIndexBar indexBar,
            @NonNull ImageView leftClose, @NonNull ImageView myUserCityClose,
            @NonNull JoRecyclerView recyclerView) {
        this.rootView = rootView;
        this.indexBar = indexBar;
        this.leftClose = leftClose;
        this.myUserCityClose = myUserCityClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyUserCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyUserCitySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is separated from inflation: the inflater never attaches, and addView does it
        // only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.my_user_city_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyUserCitySelectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // id is set before each lookup, so after a break it still names the child that was not
        // found; if left_close is missing, the block stops there and neither my_User_city_close
        // nor recycler_view is checked.
        missingId: {
            id = R.id.index_bar;
            JoIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
            if (indexBar == null) {
                break missingId;
            }

            id = R.id.left_close;
            ImageView leftClose = ViewBindings.findChildViewById(rootView, id);
            if (leftClose == null) {
                break missingId;
            }

            // The resource id my_User_city_close keeps its capital U; this reference must match
            // the layout's id exactly.
            id = R.id.my_User_city_close;
            ImageView myUserCityClose = ViewBindings.findChildViewById(rootView, id);
            if (myUserCityClose == null) {
                break missingId;
            }

            // MyNotifyBinding looks up the same recycler_view id; the search is limited to the
            // rootView passed in, so the two bindings do not find each other's views.
            id = R.id.recycler_view;
            JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new MyUserCitySelectBinding((LinearLayout) rootView, indexBar, leftClose,
                    myUserCityClose, recyclerView);
        }
        // The int id becomes its package-qualified resource name so the exception shows which
        // child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
