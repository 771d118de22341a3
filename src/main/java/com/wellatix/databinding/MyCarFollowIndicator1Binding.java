/*
 * Wraps the my_car_follow_indicator_1 layout in a binding that holds only its LinearLayout root,
 * with no child views to look up. Both inflate methods end in bind, so inflating cannot fail on a
 * missing child.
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

public final class MyCarFollowIndicator1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyCarFollowIndicator1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCarFollowIndicator1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCarFollowIndicator1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_car_follow_indicator_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCarFollowIndicator1Binding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with a ClassCastException.
    return new MyCarFollowIndicator1Binding((LinearLayout) rootView);
  }
}
