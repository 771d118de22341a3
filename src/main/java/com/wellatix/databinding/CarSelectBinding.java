/*
 * Gives typed access to the car_select layout: an ad ImageView and FrameLayout, a FlowLayout, two
 * JoRecyclerViews, a LinearLayout and the root. bind looks up six child IDs in a fixed order and
 * stops at the first missing one, throwing with that ID's resource name. rootLayout is not looked
 * up but is the root cast again, so it and getRoot() return the same object.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;
import com.google.android.material.internal.FlowLayout;

import jo.android.view.JoRecyclerView;

/**
 * A view binding class for the layout {@code car_select.xml}.
 */
public final class CarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final FrameLayout adView;

  /**
   * The element with this ID in car_select.xml must be this FlowLayout class. The generic lookup
   * in bind casts on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final FlowLayout carSelectConditionLayout;

  @NonNull
  public final JoRecyclerView carSelectRecyclerView1;

  @NonNull
  public final JoRecyclerView carSelectRecyclerView2;

  @NonNull
  public final LinearLayout carSelectTypeLayout;

  /**
   * Holds the same view as rootView; it is public, while rootView is reached through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private CarSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImageView,
      @NonNull FrameLayout adView, @NonNull FlowLayout carSelectConditionLayout,
      @NonNull JoRecyclerView carSelectRecyclerView1,
      @NonNull JoRecyclerView carSelectRecyclerView2,
      @NonNull LinearLayout carSelectTypeLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.adView = adView;
    this.carSelectConditionLayout = carSelectConditionLayout;
    this.carSelectRecyclerView1 = carSelectRecyclerView1;
    this.carSelectRecyclerView2 = carSelectRecyclerView2;
    this.carSelectTypeLayout = carSelectTypeLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then calling addView keeps the returned root the inflated
    // LinearLayout instead of the parent. With attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.car_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // Order matters only for reporting: if several views are missing, the message names the
      // earliest in this sequence, starting with ad_image_view.
      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.car_select_condition_layout;
      FlowLayout carSelectConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSelectConditionLayout == null) {
        break missingId;
      }

      id = R.id.car_select_recycler_view1;
      JoRecyclerView carSelectRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (carSelectRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.car_select_recycler_view2;
      JoRecyclerView carSelectRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (carSelectRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.car_select_type_layout;
      LinearLayout carSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSelectTypeLayout == null) {
        break missingId;
      }

      // Taken from the root with no lookup, since findChildViewById searches only descendants; it
      // therefore can never be the reported missing ID.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new CarSelectBinding((LinearLayout) rootView, adImageView, adView,
          carSelectConditionLayout, carSelectRecyclerView1, carSelectRecyclerView2,
          carSelectTypeLayout, rootLayout);
    }
    // Reached only through a break; getResourceName turns id into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
