/*
 * Gives typed access to the root of the app_recycler_view_empty layout; the LinearLayout root has
 * no children exposed, so the binding holds that root alone.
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
 * Empty Layout for Recycler View
 */
public final class AppRecyclerViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppRecyclerViewEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the caller decide; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.app_recycler_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerViewEmptyBinding bind(@NonNull View rootView) {
    // The null check gives a named NullPointerException; the LinearLayout cast below throws
    // ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppRecyclerViewEmptyBinding((LinearLayout) rootView);
  }
}
