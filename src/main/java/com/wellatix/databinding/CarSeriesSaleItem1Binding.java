/*
 * Holds typed references to the views of one car_series_sale_item1 row: an ask-price button, three
 * text views and a JoTextView. inflate builds the layout and forwards its root to bind. bind looks
 * up each view by id and either returns a binding with all five set or throws, naming the first
 * missing id.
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

import jo.android.view.JoTextView;

public final class CarSeriesSaleItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button carAskPrice;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carSalePrice;

  @NonNull
  public final TextView carShowPrice;

  @NonNull
  public final JoTextView carSourcePrice;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private CarSeriesSaleItem1Binding(@NonNull LinearLayout rootView, @NonNull Button carAskPrice,
      @NonNull TextView carName, @NonNull TextView carSalePrice, @NonNull TextView carShowPrice,
      @NonNull JoTextView carSourcePrice) {
    this.rootView = rootView;
    this.carAskPrice = carAskPrice;
    this.carName = carName;
    this.carSalePrice = carSalePrice;
    this.carShowPrice = carShowPrice;
    this.carSourcePrice = carSourcePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSeriesSaleItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching still applies the parent's layout params to the
   * root. The later addView attaches it only when asked. A null parent with attachToParent true
   * fails in addView.
   */
  @NonNull
  public static CarSeriesSaleItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_series_sale_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSeriesSaleItem1Binding bind(@NonNull View rootView) {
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

      id = R.id.car_sale_price;
      TextView carSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (carSalePrice == null) {
        break missingId;
      }

      id = R.id.car_show_price;
      TextView carShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carShowPrice == null) {
        break missingId;
      }

      // The result is cast to the type the local variable declares, so the car_source_price view
      // in the layout must be a JoTextView or a ClassCastException is thrown.
      id = R.id.car_source_price;
      JoTextView carSourcePrice = ViewBindings.findChildViewById(rootView, id);
      if (carSourcePrice == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout.
      return new CarSeriesSaleItem1Binding((LinearLayout) rootView, carAskPrice, carName,
          carSalePrice, carShowPrice, carSourcePrice);
    }
    // Reached only through a break, so id holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
