/*
 * Binds the dealer_store_sale_car_item layout, whose LinearLayout root holds three TextViews, a
 * JoTextView and a Button. Both inflate overloads inflate unattached, attach only on request, and
 * then defer to bind. An instance is only ever built by bind, once every child lookup has
 * succeeded.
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

public final class DealerStoreSaleCarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carDownPrice;

  @NonNull
  public final JoTextView carGuildPrice;

  @NonNull
  public final TextView carShowPrice;

  @NonNull
  public final TextView carTitle;

  @NonNull
  public final Button saleAskPrice;

  /**
   * Called from bind alone, so all five views are non-null when it runs.
   */
  private DealerStoreSaleCarItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carDownPrice, @NonNull JoTextView carGuildPrice,
      @NonNull TextView carShowPrice, @NonNull TextView carTitle, @NonNull Button saleAskPrice) {
    this.rootView = rootView;
    this.carDownPrice = carDownPrice;
    this.carGuildPrice = carGuildPrice;
    this.carShowPrice = carShowPrice;
    this.carTitle = carTitle;
    this.saleAskPrice = saleAskPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerStoreSaleCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerStoreSaleCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; the parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.dealer_store_sale_car_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerStoreSaleCarItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checks run from car_down_price to sale_ask_price; if car_guild_price is absent, the error
    // names it and no later view is looked up.
    missingId: {
      id = R.id.car_down_price;
      TextView carDownPrice = ViewBindings.findChildViewById(rootView, id);
      if (carDownPrice == null) {
        break missingId;
      }

      id = R.id.car_guild_price;
      JoTextView carGuildPrice = ViewBindings.findChildViewById(rootView, id);
      if (carGuildPrice == null) {
        break missingId;
      }

      id = R.id.car_show_price;
      TextView carShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carShowPrice == null) {
        break missingId;
      }

      id = R.id.car_title;
      TextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.sale_ask_price;
      Button saleAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (saleAskPrice == null) {
        break missingId;
      }

      // The root passed to bind has to be a LinearLayout for this cast to succeed.
      return new DealerStoreSaleCarItemBinding((LinearLayout) rootView, carDownPrice, carGuildPrice,
          carShowPrice, carTitle, saleAskPrice);
    }
    // Maps the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
