/*
 * Binds the news_list layout, a LinearLayout root that must hold a JoTabLayout and a
 * JoRecyclerView. inflate creates the tree and passes it to bind. bind looks up both ids under the
 * root and returns a binding only if both are present; otherwise it throws, naming the first
 * missing one.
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
import jo.android.view.JoTabLayout;

public final class NewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JoTabLayout joTabLayout;

  @NonNull
  public final JoRecyclerView recyclerView;

  private NewsListBinding(@NonNull LinearLayout rootView, @NonNull JoTabLayout joTabLayout,
      @NonNull JoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.joTabLayout = joTabLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams built from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    // The tab layout is checked first, so if both views are missing the exception names
    // jo_tab_layout.
    missingId: {
      id = R.id.jo_tab_layout;
      JoTabLayout joTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (joTabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NewsListBinding((LinearLayout) rootView, joTabLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
