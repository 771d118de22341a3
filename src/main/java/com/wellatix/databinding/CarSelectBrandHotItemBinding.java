/*
 * Wraps the car_select_brand_hot_item layout, whose only bound view is its root LinearLayout. bind
 * has no child IDs to check, so it only rejects a null root before casting.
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
 * A view binding class for the layout {@code car_select_brand_hot_item.xml}.
 */
public final class CarSelectBrandHotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CarSelectBrandHotItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectBrandHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectBrandHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_select_brand_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectBrandHotItemBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, and casting null succeeds, so without this check
    // a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new CarSelectBrandHotItemBinding((LinearLayout) rootView);
  }
}
