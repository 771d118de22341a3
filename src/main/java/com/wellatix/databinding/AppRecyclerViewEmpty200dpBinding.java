/*
 * Wraps the app_recycler_view_empty_200dp layout, a LinearLayout root with no child fields, so
 * callers use getRoot to place the inflated view.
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

public final class AppRecyclerViewEmpty200dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppRecyclerViewEmpty200dpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerViewEmpty200dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerViewEmpty200dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but the view is added only when attachToParent is
    // true, in which case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.app_recycler_view_empty_200dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerViewEmpty200dpBinding bind(@NonNull View rootView) {
    // bind performs no ID lookups; it rejects null here and relies on the cast to reject a root of
    // another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppRecyclerViewEmpty200dpBinding((LinearLayout) rootView);
  }
}
