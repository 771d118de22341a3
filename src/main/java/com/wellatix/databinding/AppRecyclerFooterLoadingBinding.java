/*
 * Wraps the app_recycler_footer_loading layout as a LinearLayout root with no child fields, so
 * inflating and binding yield nothing beyond the root view.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatix.R;

/**
 * Footer layout for Recycler Loading
 */
public final class AppRecyclerFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppRecyclerFooterLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attachment, if requested, happens through addView
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_recycler_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerFooterLoadingBinding bind(@NonNull View rootView) {
    // An explicit null check throws with the message "rootView"; a non-null root that is not a
    // LinearLayout fails instead at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppRecyclerFooterLoadingBinding((LinearLayout) rootView);
  }
}
