/*
 * Gives typed access to the car_select_adapter_item_2 layout: its root LinearLayout, a TextView
 * and a nested LinearLayout. bind checks name then name_layout in that order and throws naming the
 * first one absent, so a binding only exists when every field is non-null.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

/**
 * A view binding class for the layout {@code car_select_adapter_item_2.xml}.
 */
public final class CarSelectAdapterItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * A LinearLayout found by ID under the root, separate from the private rootView that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout nameLayout;

  private CarSelectAdapterItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout nameLayout) {
    this.rootView = rootView;
    this.name = name;
    this.nameLayout = nameLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectAdapterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params. Attaching is done by hand so bind receives the
    // inflated layout rather than the parent, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.car_select_adapter_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectAdapterItem2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new CarSelectAdapterItem2Binding((LinearLayout) rootView, name, nameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
