/*
 * Binds the car_brand_center_header layout, whose root is a FrameLayout rather than a
 * LinearLayout, with one required ImageView under ad_image_view. inflate creates the root and
 * passes it to bind. bind looks up the image and returns the binding, or throws with the id's
 * resource name.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class CarBrandCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImageView;

  private CarBrandCenterHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adImageView) {
    this.rootView = rootView;
    this.adImageView = adImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBrandCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBrandCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_brand_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBrandCenterHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read the id of the
    // failed lookup.
    int id;
    missingId: {
      // ad_image_view is the same id CarBrandCenterBinding binds. Here it is searched only under
      // this header's root.
      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so inflating a layout whose root is another type
      // fails at this cast.
      return new CarBrandCenterHeaderBinding((FrameLayout) rootView, adImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
