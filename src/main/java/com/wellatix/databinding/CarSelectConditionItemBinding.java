/*
 * Gives typed access to the car_select_condition_item layout: its root LinearLayout, an ImageView
 * and a TextView. inflate builds the tree and bind finds car_select_close then
 * car_select_condition among the root's descendants. It returns a binding with both set or throws
 * NullPointerException naming the first ID not found.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

/**
 * A view binding class for the layout {@code car_select_condition_item.xml}.
 */
public final class CarSelectConditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carSelectClose;

  @NonNull
  public final TextView carSelectCondition;

  private CarSelectConditionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carSelectClose, @NonNull TextView carSelectCondition) {
    this.rootView = rootView;
    this.carSelectClose = carSelectClose;
    this.carSelectCondition = carSelectCondition;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind receives the inflated layout rather than the parent;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.car_select_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectConditionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // car_select_close is checked first, so if both are absent the message names it.
      id = R.id.car_select_close;
      ImageView carSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (carSelectClose == null) {
        break missingId;
      }

      id = R.id.car_select_condition;
      TextView carSelectCondition = ViewBindings.findChildViewById(rootView, id);
      if (carSelectCondition == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise it throws ClassCastException.
      return new CarSelectConditionItemBinding((LinearLayout) rootView, carSelectClose,
          carSelectCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
