/*
 * Binds the car_sale_item row layout: a car image, an ask-price TextView, two name TextViews and
 * three price views, the third of which is a JoTextView. Both inflate overloads hand the inflated
 * root to bind. bind resolves every child by id and only then calls the private constructor, so a
 * partly bound instance can't exist.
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

import jo.android.view.JoTextView;

public final class CarSaleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView in this layout, though CarRankItemBinding binds the same id as a Button. The
   * declared type decides the cast at lookup.
   */
  @NonNull
  public final TextView carAskPrice;

  @NonNull
  public final TextView carName1;

  @NonNull
  public final TextView carName2;

  @NonNull
  public final ImageView carPic;

  @NonNull
  public final TextView carPrice1;

  @NonNull
  public final TextView carPrice2;

  /**
   * Unlike carPrice1 and carPrice2, this is a JoTextView, so the layout must declare car_price3
   * with that class or the lookup's cast fails.
   */
  @NonNull
  public final JoTextView carPrice3;

  private CarSaleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView carAskPrice,
      @NonNull TextView carName1, @NonNull TextView carName2, @NonNull ImageView carPic,
      @NonNull TextView carPrice1, @NonNull TextView carPrice2, @NonNull JoTextView carPrice3) {
    this.rootView = rootView;
    this.carAskPrice = carAskPrice;
    this.carName1 = carName1;
    this.carName2 = carName2;
    this.carPic = carPic;
    this.carPrice1 = carPrice1;
    this.carPrice2 = carPrice2;
    this.carPrice3 = carPrice3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. If attachToParent is true with a null parent,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.car_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSaleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so the value left at a break is the missing view's id.
    // With car_name2 absent, the message names car_name2, and carPic and the views after it are
    // never looked up.
    missingId: {
      id = R.id.car_ask_price;
      TextView carAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (carAskPrice == null) {
        break missingId;
      }

      id = R.id.car_name1;
      TextView carName1 = ViewBindings.findChildViewById(rootView, id);
      if (carName1 == null) {
        break missingId;
      }

      id = R.id.car_name2;
      TextView carName2 = ViewBindings.findChildViewById(rootView, id);
      if (carName2 == null) {
        break missingId;
      }

      id = R.id.car_pic;
      ImageView carPic = ViewBindings.findChildViewById(rootView, id);
      if (carPic == null) {
        break missingId;
      }

      id = R.id.car_price1;
      TextView carPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (carPrice1 == null) {
        break missingId;
      }

      id = R.id.car_price2;
      TextView carPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (carPrice2 == null) {
        break missingId;
      }

      id = R.id.car_price3;
      JoTextView carPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (carPrice3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new CarSaleItemBinding((LinearLayout) rootView, carAskPrice, carName1, carName2,
          carPic, carPrice1, carPrice2, carPrice3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
