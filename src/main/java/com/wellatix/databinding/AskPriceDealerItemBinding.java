/*
 * Binds the three views of an ask_price_dealer_item row: two TextViews and a CheckBox. inflate
 * builds the layout and passes its root to bind. bind looks the views up in the order address,
 * checkbox, name and returns an instance only if all three exist. Otherwise it throws, naming the
 * first missing id.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class AskPriceDealerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerAddress;

  @NonNull
  public final CheckBox dealerCheckbox;

  @NonNull
  public final TextView dealerName;

  private AskPriceDealerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealerAddress, @NonNull CheckBox dealerCheckbox,
      @NonNull TextView dealerName) {
    this.rootView = rootView;
    this.dealerAddress = dealerAddress;
    this.dealerCheckbox = dealerCheckbox;
    this.dealerName = dealerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskPriceDealerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskPriceDealerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. If attachToParent is true, parent must be
    // non-null or addView below throws.
    View root = inflater.inflate(R.layout.ask_price_dealer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskPriceDealerItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // If both dealer_address and dealer_name are absent, the block breaks on this first lookup,
      // so the error names dealer_address only.
      id = R.id.dealer_address;
      TextView dealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddress == null) {
        break missingId;
      }

      id = R.id.dealer_checkbox;
      CheckBox dealerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dealerCheckbox == null) {
        break missingId;
      }

      id = R.id.dealer_name;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups. A root of another type
      // fails here with a ClassCastException, not with the missing-view message.
      return new AskPriceDealerItemBinding((LinearLayout) rootView, dealerAddress, dealerCheckbox,
          dealerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
