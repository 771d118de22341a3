/*
 * Binds the car_series_type_footer layout, whose single required child is the LinearLayout
 * car_series_more. inflate creates the layout and passes its root to bind, which returns the
 * binding or throws naming the missing id.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class CarSeriesTypeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carSeriesMore;

  private CarSeriesTypeFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carSeriesMore) {
    this.rootView = rootView;
    this.carSeriesMore = carSeriesMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSeriesTypeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent for its layout params but is not attached by the
   * inflater. attachToParent true needs a non-null parent for the addView call.
   */
  @NonNull
  public static CarSeriesTypeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_series_type_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSeriesTypeFooterBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // With only one lookup, the error path can only ever name car_series_more.
    missingId: {
      id = R.id.car_series_more;
      LinearLayout carSeriesMore = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesMore == null) {
        break missingId;
      }

      // Both the root and the child are LinearLayouts. The cast fails if the supplied root is some
      // other type.
      return new CarSeriesTypeFooterBinding((LinearLayout) rootView, carSeriesMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
