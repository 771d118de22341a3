/*
 * Binds one row of the car_rank_item layout: a Button, an ImageView and three TextViews located by
 * id under a LinearLayout root. Callers obtain it through inflate or bind. bind checks every child
 * before calling the private constructor, so all five fields are non-null in any instance.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class CarRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button here, while CarSaleItemBinding binds the same id car_ask_price as a TextView.
   * Each binding searches only its own root.
   */
  @NonNull
  public final Button carAskPrice;

  @NonNull
  public final TextView carName;

  @NonNull
  public final ImageView carPic;

  @NonNull
  public final TextView carPrice;

  @NonNull
  public final TextView carRankIndex;

  private CarRankItemBinding(@NonNull LinearLayout rootView, @NonNull Button carAskPrice,
      @NonNull TextView carName, @NonNull ImageView carPic, @NonNull TextView carPrice,
      @NonNull TextView carRankIndex) {
    this.rootView = rootView;
    this.carAskPrice = carAskPrice;
    this.carName = carName;
    this.carPic = carPic;
    this.carPrice = carPrice;
    this.carRankIndex = carRankIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static CarRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets the root take that container's layout params
    // without being added. A true flag then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.car_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarRankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that entry, skipping all later lookups
    // and the constructor.
    missingId: {
      id = R.id.car_ask_price;
      // findChildViewById returns the view as the declared type. A view with this id but of
      // another class therefore fails here with ClassCastException rather than returning null.
      Button carAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (carAskPrice == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_pic;
      ImageView carPic = ViewBindings.findChildViewById(rootView, id);
      if (carPic == null) {
        break missingId;
      }

      id = R.id.car_price;
      TextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.car_rank_index;
      TextView carRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (carRankIndex == null) {
        break missingId;
      }

      return new CarRankItemBinding((LinearLayout) rootView, carAskPrice, carName, carPic, carPrice,
          carRankIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
