/*
 * Gives typed access to the car_select_brand_hot layout: its root LinearLayout, a JoRecyclerView
 * and a TextView. bind looks up car_board_recycler_view then title among the root's descendants
 * and constructs the binding only when both are present; otherwise it throws NullPointerException
 * naming the missing ID.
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

import jo.android.view.JoRecyclerView;

/**
 * A view binding class for the layout {@code car_select_brand_hot.xml}.
 */
public final class CarSelectBrandHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JoRecyclerView carBoardRecyclerView;

  @NonNull
  public final TextView title;

  private CarSelectBrandHotBinding(@NonNull LinearLayout rootView,
      @NonNull JoRecyclerView carBoardRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.carBoardRecyclerView = carBoardRecyclerView;
    this.title = title;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectBrandHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectBrandHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the returned root is the inflated
    // layout, not the parent. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.car_select_brand_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectBrandHotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // If both views are missing, the message names car_board_recycler_view, since its check runs
      // first.
      id = R.id.car_board_recycler_view;
      JoRecyclerView carBoardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carBoardRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new CarSelectBrandHotBinding((LinearLayout) rootView, carBoardRecyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
