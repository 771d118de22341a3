/*
 * Binds the dealer_store_car_series_item layout, whose root must be a LinearLayout, and exposes
 * its five required child views as final fields. Both inflate methods end in bind, which is the
 * only path that builds an instance, so any field read through a binding is non-null.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;
import jo.android.view.JoTextView;

public final class DealerStoreCarSeriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carShowCount;

  @NonNull
  public final JoTextView carShowPrice;

  @NonNull
  public final JoRecyclerView recyclerView;

  /**
   * Private, so a binding only exists after bind has found every child view.
   */
  private DealerStoreCarSeriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carImage, @NonNull TextView carName, @NonNull TextView carShowCount,
      @NonNull JoTextView carShowPrice, @NonNull JoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carName = carName;
    this.carShowCount = carShowCount;
    this.carShowPrice = carShowPrice;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerStoreCarSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerStoreCarSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dealer_store_car_series_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerStoreCarSeriesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the last id looked up, so a break leaves the missing view's id for the error
    // below.
    missingId: {
      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_show_count;
      TextView carShowCount = ViewBindings.findChildViewById(rootView, id);
      if (carShowCount == null) {
        break missingId;
      }

      id = R.id.car_show_price;
      JoTextView carShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carShowPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DealerStoreCarSeriesItemBinding((LinearLayout) rootView, carImage, carName,
          carShowCount, carShowPrice, recyclerView);
    }
    // Turns the numeric id into a readable name; if car_image is found but car_name is not, the
    // message ends with the package-qualified id/car_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
