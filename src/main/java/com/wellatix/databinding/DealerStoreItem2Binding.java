/*
 * Binds the dealer_store_item_2 layout, a LinearLayout root with two TextViews and an ImageView,
 * and gives them to callers as final fields once bind has found all three.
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

public final class DealerStoreItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carCount;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carTitle;

  /**
   * Private; instances come only from bind after all three lookups succeed.
   */
  private DealerStoreItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView carCount,
      @NonNull ImageView carImage, @NonNull TextView carTitle) {
    this.rootView = rootView;
    this.carCount = carCount;
    this.carImage = carImage;
    this.carTitle = carTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerStoreItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerStoreItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root itself; the addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.dealer_store_item_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerStoreItem2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // car_count is checked first, then car_image, then car_title; the first absent one ends the
    // block with its id held in id.
    missingId: {
      id = R.id.car_count;
      TextView carCount = ViewBindings.findChildViewById(rootView, id);
      if (carCount == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_title;
      TextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      return new DealerStoreItem2Binding((LinearLayout) rootView, carCount, carImage, carTitle);
    }
    // For example, a missing car_title gives a message ending in its package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
