/*
 * Binds one dealer_list_item view: address, show-price, title and type TextViews plus an ask-price
 * Button under a LinearLayout root. inflate creates the tree, attaches it only on request and
 * passes it to bind. bind resolves the five ids in a fixed order and throws on the first missing
 * one. Code that fills the row can then use the public fields directly without a null check.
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

public final class DealerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerAddress;

  /**
   * dealerAskPrice is the only Button here, so the view under dealer_ask_price must be a Button or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button dealerAskPrice;

  @NonNull
  public final TextView dealerShowPrice;

  @NonNull
  public final TextView dealerTitle;

  @NonNull
  public final TextView dealerType;

  private DealerListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dealerAddress,
      @NonNull Button dealerAskPrice, @NonNull TextView dealerShowPrice,
      @NonNull TextView dealerTitle, @NonNull TextView dealerType) {
    this.rootView = rootView;
    this.dealerAddress = dealerAddress;
    this.dealerAskPrice = dealerAskPrice;
    this.dealerShowPrice = dealerShowPrice;
    this.dealerTitle = dealerTitle;
    this.dealerType = dealerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent, so the root's layout_ attributes are ignored until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so parent supplies only layout parameters
    // here; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dealer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: with dealer_address present and dealer_ask_price absent, the
    // break leaves id as R.id.dealer_ask_price and the last three lookups are skipped.
    missingId: {
      id = R.id.dealer_address;
      TextView dealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddress == null) {
        break missingId;
      }

      id = R.id.dealer_ask_price;
      Button dealerAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (dealerAskPrice == null) {
        break missingId;
      }

      id = R.id.dealer_show_price;
      TextView dealerShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (dealerShowPrice == null) {
        break missingId;
      }

      id = R.id.dealer_title;
      TextView dealerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealerTitle == null) {
        break missingId;
      }

      id = R.id.dealer_type;
      TextView dealerType = ViewBindings.findChildViewById(rootView, id);
      if (dealerType == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null views.
      return new DealerListItemBinding((LinearLayout) rootView, dealerAddress, dealerAskPrice,
          dealerShowPrice, dealerTitle, dealerType);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
