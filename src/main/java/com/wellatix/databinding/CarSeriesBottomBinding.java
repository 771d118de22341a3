/*
 * Holds typed references to the ask-price button and four text views of the car_series_bottom
 * layout. inflate builds the layout and passes its root to bind. bind can also be called on a view
 * inflated elsewhere, as CarTypeBinding does for its bottom section. A returned binding has every
 * field set, because bind throws rather than return a partial one.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class CarSeriesBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button carAskPrice;

  @NonNull
  public final TextView carSeriesBuy;

  @NonNull
  public final TextView carSeriesCompare;

  @NonNull
  public final TextView carSeriesCompareNum;

  @NonNull
  public final TextView carSeriesFollow;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every view.
   */
  private CarSeriesBottomBinding(@NonNull LinearLayout rootView, @NonNull Button carAskPrice,
      @NonNull TextView carSeriesBuy, @NonNull TextView carSeriesCompare,
      @NonNull TextView carSeriesCompareNum, @NonNull TextView carSeriesFollow) {
    this.rootView = rootView;
    this.carAskPrice = carAskPrice;
    this.carSeriesBuy = carSeriesBuy;
    this.carSeriesCompare = carSeriesCompare;
    this.carSeriesCompareNum = carSeriesCompareNum;
    this.carSeriesFollow = carSeriesFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSeriesBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false, so the root gets layout params
   * from the parent without being added yet. It is added by hand afterwards. Passing
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static CarSeriesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_series_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSeriesBottomBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id first and breaks out on null. The first missing view in this order
    // is the one reported, and views later in the order are not searched.
    missingId: {
      id = R.id.car_ask_price;
      Button carAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (carAskPrice == null) {
        break missingId;
      }

      id = R.id.car_series_buy;
      TextView carSeriesBuy = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesBuy == null) {
        break missingId;
      }

      id = R.id.car_series_compare;
      TextView carSeriesCompare = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesCompare == null) {
        break missingId;
      }

      id = R.id.car_series_compare_num;
      TextView carSeriesCompareNum = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesCompareNum == null) {
        break missingId;
      }

      id = R.id.car_series_follow;
      TextView carSeriesFollow = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesFollow == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new CarSeriesBottomBinding((LinearLayout) rootView, carAskPrice, carSeriesBuy,
          carSeriesCompare, carSeriesCompareNum, carSeriesFollow);
    }
    // getResourceName gives the package-qualified name, for example com.wellatix:id/car_series_buy
    // if that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
