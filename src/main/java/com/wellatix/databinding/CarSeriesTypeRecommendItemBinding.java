/*
 * Binds one car_series_type_recommend_item entry: an ask-price button, a name, an image and a
 * price. inflate creates the layout and forwards its root to bind. bind looks the four ids up in
 * order and returns a fully populated binding or throws for the first missing one.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class CarSeriesTypeRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button carAskPrice;

  @NonNull
  public final TextView carName;

  @NonNull
  public final ImageView carPic;

  @NonNull
  public final TextView carPrice;

  /**
   * Only bind calls this, after confirming all four views exist.
   */
  private CarSeriesTypeRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button carAskPrice, @NonNull TextView carName, @NonNull ImageView carPic,
      @NonNull TextView carPrice) {
    this.rootView = rootView;
    this.carAskPrice = carAskPrice;
    this.carName = carName;
    this.carPic = carPic;
    this.carPrice = carPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSeriesTypeRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params and does not attach. addView attaches
   * afterwards when requested, and throws if parent is null.
   */
  @NonNull
  public static CarSeriesTypeRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_series_type_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSeriesTypeRecommendItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.car_ask_price;
      Button carAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (carAskPrice == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      // The found view is cast to ImageView on assignment, so a car_pic of another type fails with
      // ClassCastException rather than reaching the null check.
      id = R.id.car_pic;
      ImageView carPic = ViewBindings.findChildViewById(rootView, id);
      if (carPic == null) {
        break missingId;
      }

      id = R.id.car_price;
      TextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      return new CarSeriesTypeRecommendItemBinding((LinearLayout) rootView, carAskPrice, carName,
          carPic, carPrice);
    }
    // id is the value set just before the failed lookup, turned into a readable package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
