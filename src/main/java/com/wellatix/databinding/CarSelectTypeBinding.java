/*
 * Binds the car_select_type layout, a LinearLayout with a car_select_type_close image and a
 * JoRecyclerView. inflate creates the tree and defers to bind, which confirms both children exist
 * before building the holder. The holder's fields are final and set once in the private
 * constructor, which only bind calls.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;

public final class CarSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carSelectTypeClose;

  @NonNull
  public final JoRecyclerView recyclerView;

  private CarSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carSelectTypeClose, @NonNull JoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.carSelectTypeClose = carSelectTypeClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // That lets the bind call below cast it to LinearLayout.
    View root = inflater.inflate(R.layout.car_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // If the close image is missing, the block is left at once and the list is not searched.
    missingId: {
      id = R.id.car_select_type_close;
      ImageView carSelectTypeClose = ViewBindings.findChildViewById(rootView, id);
      if (carSelectTypeClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new CarSelectTypeBinding((LinearLayout) rootView, carSelectTypeClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
