/*
 * Binds the car_select_series layout, a LinearLayout holding a close image and a JoRecyclerView,
 * to typed fields. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, then delegates to bind. bind fails fast with the resource name of the first child it
 * cannot find.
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

public final class CarSelectSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carSelectSeriesClose;

  @NonNull
  public final JoRecyclerView recyclerView;

  private CarSelectSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carSelectSeriesClose, @NonNull JoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.carSelectSeriesClose = carSelectSeriesClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Any attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.car_select_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectSeriesBinding bind(@NonNull View rootView) {
    int id;
    // The close image is checked before the list, so if both are absent the error names
    // car_select_series_close.
    missingId: {
      id = R.id.car_select_series_close;
      ImageView carSelectSeriesClose = ViewBindings.findChildViewById(rootView, id);
      if (carSelectSeriesClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing id is reported before a
      // root of the wrong type would raise ClassCastException.
      return new CarSelectSeriesBinding((LinearLayout) rootView, carSelectSeriesClose,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
