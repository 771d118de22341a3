/*
 * Gives typed access to the car_select_adapter_item_1 layout: its root LinearLayout, an ImageView
 * and a TextView. inflate builds the tree and passes it to bind, which finds car_image then
 * car_name among the root's descendants and constructs the binding only when both exist.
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
 * A view binding class for the layout {@code car_select_adapter_item_1.xml}.
 */
public final class CarSelectAdapterItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  private CarSelectAdapterItem1Binding(@NonNull LinearLayout rootView, @NonNull ImageView carImage,
      @NonNull TextView carName) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carName = carName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectAdapterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectAdapterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_select_adapter_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectAdapterItem1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // Lookups run car_image first, so when both views are missing the exception names car_image,
      // the value id holds at the first break.
      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      return new CarSelectAdapterItem1Binding((LinearLayout) rootView, carImage, carName);
    }
    // Reached only by break; getResourceName expands the int id to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
