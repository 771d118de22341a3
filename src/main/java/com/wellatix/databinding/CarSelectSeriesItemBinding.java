/*
 * Binds a LinearLayout row from car_select_series_item, exposing three text views for a series
 * group label, name and shown price. Rows are created through inflate, or bound from an existing
 * view through bind. bind resolves all three ids in turn and throws, naming the first one absent,
 * before any binding object exists.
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

public final class CarSelectSeriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carSeriesGroup;

  @NonNull
  public final TextView carSeriesName;

  @NonNull
  public final TextView carSeriesShowPrice;

  private CarSelectSeriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carSeriesGroup, @NonNull TextView carSeriesName,
      @NonNull TextView carSeriesShowPrice) {
    this.rootView = rootView;
    this.carSeriesGroup = carSeriesGroup;
    this.carSeriesName = carSeriesName;
    this.carSeriesShowPrice = carSeriesShowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params. The row is
    // added to the parent only when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.car_select_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectSeriesItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, group, then name, then show price. The error message
    // therefore reports whichever of these comes first among the missing ones.
    missingId: {
      id = R.id.car_series_group;
      TextView carSeriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesGroup == null) {
        break missingId;
      }

      id = R.id.car_series_name;
      TextView carSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesName == null) {
        break missingId;
      }

      id = R.id.car_series_show_price;
      TextView carSeriesShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesShowPrice == null) {
        break missingId;
      }

      // All three arguments are TextViews passed by position, so swapping two of them would still
      // compile but bind the wrong widgets. The argument order must match the constructor's
      // parameter order.
      return new CarSelectSeriesItemBinding((LinearLayout) rootView, carSeriesGroup, carSeriesName,
          carSeriesShowPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
