/*
 * Gives the my_car_follow_indicator_2 layout a binding that holds just its LinearLayout root. bind
 * does no child lookups, only a null check and a cast, and both inflate methods reach it.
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

public final class MyCarFollowIndicator2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyCarFollowIndicator2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCarFollowIndicator2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCarFollowIndicator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_car_follow_indicator_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCarFollowIndicator2Binding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through unchanged, which would leave getRoot
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a LinearLayout, or this cast throws a ClassCastException.
    return new MyCarFollowIndicator2Binding((LinearLayout) rootView);
  }
}
