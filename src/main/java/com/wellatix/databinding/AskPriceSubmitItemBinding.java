/*
 * Binds four views of the ask_price_submit_item layout: a Button, an ImageView, a TextView and a
 * JoTextView. inflate produces the root and hands it to bind. bind looks up ask_price, car_pic,
 * car_series_name and car_show_price in that order and builds the instance only when all four are
 * present. Any gap ends in an exception naming the first missing id.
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

import jo.android.view.JoTextView;

public final class AskPriceSubmitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askPrice;

  @NonNull
  public final ImageView carPic;

  @NonNull
  public final TextView carSeriesName;

  /**
   * Declared as JoTextView, so the view under car_show_price must be of that type. The generic
   * result of findChildViewById is cast to it on assignment.
   */
  @NonNull
  public final JoTextView carShowPrice;

  private AskPriceSubmitItemBinding(@NonNull LinearLayout rootView, @NonNull Button askPrice,
      @NonNull ImageView carPic, @NonNull TextView carSeriesName,
      @NonNull JoTextView carShowPrice) {
    this.rootView = rootView;
    this.askPrice = askPrice;
    this.carPic = carPic;
    this.carSeriesName = carSeriesName;
    this.carShowPrice = carShowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskPriceSubmitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskPriceSubmitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ask_price_submit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskPriceSubmitItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ask_price;
      Button askPrice = ViewBindings.findChildViewById(rootView, id);
      if (askPrice == null) {
        break missingId;
      }

      id = R.id.car_pic;
      ImageView carPic = ViewBindings.findChildViewById(rootView, id);
      if (carPic == null) {
        break missingId;
      }

      // car_series_name is also bound by CarBuyBinding. This lookup is confined to the rootView
      // given here.
      id = R.id.car_series_name;
      TextView carSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesName == null) {
        break missingId;
      }

      // Example: if car_show_price is absent, the first three lookups succeed and this one breaks
      // with id set to R.id.car_show_price. The return below is then skipped and the message names
      // car_show_price.
      id = R.id.car_show_price;
      JoTextView carShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carShowPrice == null) {
        break missingId;
      }

      return new AskPriceSubmitItemBinding((LinearLayout) rootView, askPrice, carPic, carSeriesName,
          carShowPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
