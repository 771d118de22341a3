/*
 * Binds the dealer_store_car_type_item layout, a LinearLayout root holding a Button, a JoTextView,
 * two TextViews and an AppSplitLine. Callers inflate through either inflate method or hand an
 * existing view to bind. Every path ends in bind, so a returned binding always has all five views.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;
import com.wellatix.app.view.AppSplitLine;

import jo.android.view.JoTextView;

public final class DealerStoreCarTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button carAskPrice;

  @NonNull
  public final JoTextView carPrice;

  @NonNull
  public final TextView carTypeGroup;

  @NonNull
  public final TextView carTypeName;

  @NonNull
  public final AppSplitLine splitLine;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private DealerStoreCarTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button carAskPrice, @NonNull JoTextView carPrice, @NonNull TextView carTypeGroup,
      @NonNull TextView carTypeName, @NonNull AppSplitLine splitLine) {
    this.rootView = rootView;
    this.carAskPrice = carAskPrice;
    this.carPrice = carPrice;
    this.carTypeGroup = carTypeGroup;
    this.carTypeName = carTypeName;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerStoreCarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerStoreCarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; the parent, when given, only shapes layout parameters, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dealer_store_car_type_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerStoreCarTypeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The checks run in field order; if car_price and split_line were both absent, only car_price
    // would be reported, since the first miss ends the block.
    missingId: {
      id = R.id.car_ask_price;
      Button carAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (carAskPrice == null) {
        break missingId;
      }

      id = R.id.car_price;
      JoTextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.car_type_group;
      TextView carTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (carTypeGroup == null) {
        break missingId;
      }

      id = R.id.car_type_name;
      TextView carTypeName = ViewBindings.findChildViewById(rootView, id);
      if (carTypeName == null) {
        break missingId;
      }

      id = R.id.split_line;
      AppSplitLine splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // bind assumes the view passed in is the layout's LinearLayout root.
      return new DealerStoreCarTypeItemBinding((LinearLayout) rootView, carAskPrice, carPrice,
          carTypeGroup, carTypeName, splitLine);
    }
    // The id left from the failed lookup becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
