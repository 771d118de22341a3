/*
 * Binds the activity_focus layout: three child views plus an included title section, which is
 * wrapped in its own LayoutCommonTitle2Binding. Inflation passes the root to bind, which resolves
 * each id in order. bind either returns a fully populated binding or throws an exception naming
 * the first id it could not find.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class ActivityFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView gotoHome;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Unlike the other fields, this is a nested binding rather than a view, so the title's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutCommonTitle2Binding titleView;

  private ActivityFocusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull TextView gotoHome, @NonNull RecyclerView recycler,
      @NonNull LayoutCommonTitle2Binding titleView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.gotoHome = gotoHome;
    this.recycler = recycler;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only shapes the root's layout parameters. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.goto_home;
      TextView gotoHome = ViewBindings.findChildViewById(rootView, id);
      if (gotoHome == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The included title is found as a plain View and then handed to
      // LayoutCommonTitle2Binding.bind. Only its presence is checked at this level, and its
      // wrapper is built before the root binding.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutCommonTitle2Binding binding_titleView = LayoutCommonTitle2Binding.bind(titleView);

      return new ActivityFocusBinding((LinearLayout) rootView, emptyView, gotoHome, recycler,
          binding_titleView);
    }
    // Here id holds the last id assigned, which is the one whose lookup failed. For example, if
    // recycler is missing, titleView is never looked up and the message names recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
