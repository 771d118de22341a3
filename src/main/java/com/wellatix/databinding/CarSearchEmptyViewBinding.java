/*
 * Binds the car_search_empty_view layout, holding two JoTextView tips and one TextView tip found
 * by id under a LinearLayout root. Callers get an instance from inflate or bind. bind checks that
 * all three children exist before construction and otherwise throws, naming the first one missing.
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

import jo.android.view.JoTextView;

public final class CarSearchEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Numbered from 2, and no car_search_tip1 is looked up in this binding.
   */
  @NonNull
  public final JoTextView carSearchTip2;

  @NonNull
  public final JoTextView carSearchTip3;

  @NonNull
  public final TextView searchEmptyTip;

  private CarSearchEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull JoTextView carSearchTip2, @NonNull JoTextView carSearchTip3,
      @NonNull TextView searchEmptyTip) {
    this.rootView = rootView;
    this.carSearchTip2 = carSearchTip2;
    this.carSearchTip3 = carSearchTip3;
    this.searchEmptyTip = searchEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent only giving layout params. Attaching is a separate
   * addView step that needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CarSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_search_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSearchEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order is tip2, then tip3, then search_empty_tip. This order decides which id the
    // exception names when more than one view is missing.
    missingId: {
      id = R.id.car_search_tip2;
      JoTextView carSearchTip2 = ViewBindings.findChildViewById(rootView, id);
      if (carSearchTip2 == null) {
        break missingId;
      }

      id = R.id.car_search_tip3;
      JoTextView carSearchTip3 = ViewBindings.findChildViewById(rootView, id);
      if (carSearchTip3 == null) {
        break missingId;
      }

      id = R.id.search_empty_tip;
      TextView searchEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTip == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was given a root of
      // another type.
      return new CarSearchEmptyViewBinding((LinearLayout) rootView, carSearchTip2, carSearchTip3,
          searchEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
