/*
 * Binds the car_series_years_popup_window layout, whose root is a FrameLayout rather than a
 * LinearLayout, holding a JoRecyclerView and a NestedScrollView. inflate builds the layout and
 * passes its root to bind. bind requires both views, checking the recycler first, and throws
 * naming the first one absent.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;

public final class CarSeriesYearsPopupWindowBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, so callers get that type without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JoRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  private CarSeriesYearsPopupWindowBinding(@NonNull FrameLayout rootView,
      @NonNull JoRecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSeriesYearsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params to the inflater without attachment. When attachToParent is true,
   * addView attaches the root and parent must not be null.
   */
  @NonNull
  public static CarSeriesYearsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_series_years_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSeriesYearsPopupWindowBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views are looked up beneath the root independently, so this binding does not depend
      // on whether the recycler sits inside the scroll view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root, matching the field type.
      return new CarSeriesYearsPopupWindowBinding((FrameLayout) rootView, recyclerView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
