/*
 * Wraps the app_recycler_footer_end layout, whose LinearLayout root has no child views exposed, so
 * the binding only hands back the root through getRoot.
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

public final class AppRecyclerFooterEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppRecyclerFooterEndBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerFooterEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerFooterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; otherwise
    // the view is returned unattached.
    View root = inflater.inflate(R.layout.app_recycler_footer_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerFooterEndBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null guard and the LinearLayout cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppRecyclerFooterEndBinding((LinearLayout) rootView);
  }
}
