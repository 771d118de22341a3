/*
 * Binds the car_select_series_dialog layout, whose LinearLayout root holds an app_title_close
 * image and a JoRecyclerView. The two inflate overloads funnel into bind, which checks both
 * children and then fixes them in final fields. After that the binding can be kept and its views
 * read without null checks.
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

public final class CarSelectSeriesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appTitleClose;

  @NonNull
  public final JoRecyclerView recyclerView;

  private CarSelectSeriesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appTitleClose, @NonNull JoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appTitleClose = appTitleClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectSeriesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectSeriesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true. A parent
    // is therefore required in that case.
    View root = inflater.inflate(R.layout.car_select_series_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectSeriesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views below rootView. On the first miss, control jumps past the
      // return with id still pointing at that view.
      id = R.id.app_title_close;
      ImageView appTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (appTitleClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CarSelectSeriesDialogBinding((LinearLayout) rootView, appTitleClose, recyclerView);
    }
    // The integer id is turned into its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
