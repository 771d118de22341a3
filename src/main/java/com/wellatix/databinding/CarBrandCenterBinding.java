/*
 * Binds five views of the car_brand_center layout: a FrameLayout and an ImageView, a
 * JoRecyclerView, a JoIndexBar and a TextView. inflate builds the root and passes it to bind. bind
 * finds the views in the same order as the fields and constructs the binding only when each lookup
 * succeeds. Otherwise the first missing view is reported by resource name in a
 * NullPointerException. All fields are final and fixed at construction.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoIndexBar;
import jo.android.view.JoRecyclerView;

public final class CarBrandCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final JoRecyclerView carBoardRecyclerView;

  @NonNull
  public final JoIndexBar indexBar;

  @NonNull
  public final TextView indexChar;

  private CarBrandCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImageView,
      @NonNull FrameLayout adView, @NonNull JoRecyclerView carBoardRecyclerView,
      @NonNull JoIndexBar indexBar, @NonNull TextView indexChar) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.adView = adView;
    this.carBoardRecyclerView = carBoardRecyclerView;
    this.indexBar = indexBar;
    this.indexChar = indexChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBrandCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBrandCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, then calls addView only if asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.car_brand_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBrandCenterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // ad_image_view is looked up before ad_view, so if both are absent the message names
      // ad_image_view.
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

      id = R.id.car_board_recycler_view;
      JoRecyclerView carBoardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carBoardRecyclerView == null) {
        break missingId;
      }

      // This id is written as indexBar in camel case, unlike the snake_case ids around it. Its
      // name must match the layout exactly, so renaming it there means changing this line too.
      id = R.id.indexBar;
      JoIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.index_char;
      TextView indexChar = ViewBindings.findChildViewById(rootView, id);
      if (indexChar == null) {
        break missingId;
      }

      return new CarBrandCenterBinding((LinearLayout) rootView, adImageView, adView,
          carBoardRecyclerView, indexBar, indexChar);
    }
    // Only a break reaches this point, so id is the first view that findChildViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
