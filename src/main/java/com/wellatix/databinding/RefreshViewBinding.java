/*
 * Binds the refresh_view layout, whose root is a FrameLayout, to an AVLoadingIndicatorView and a
 * TextView found by id. The root is exposed twice, through getRoot and through the rlContainer
 * field, because bind assigns the same object to both. Inflation funnels into bind, which throws
 * naming the first missing id rather than returning a partial binding.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class RefreshViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  /**
   * Always the same object as rootView; it is never looked up, so no id is checked for it.
   */
  @NonNull
  public final FrameLayout rlContainer;

  @NonNull
  public final TextView title;

  private RefreshViewBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull FrameLayout rlContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rlContainer = rlContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for. A root that is not a FrameLayout
      // throws ClassCastException here, not the missing-id exception.
      FrameLayout rlContainer = (FrameLayout) rootView;

      // Reached only if loading_view was found, so a layout missing both views reports
      // loading_view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RefreshViewBinding((FrameLayout) rootView, loadingView, rlContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
