/*
 * Binds the dealer_store_info layout, a LinearLayout root with eight required children: four
 * TextViews, two ImageViews, a JoWebView and a MapView. Both inflate overloads inflate the layout
 * unattached, optionally add it to a parent, and then pass the root to bind. bind looks each child
 * up by id in a fixed order and builds the binding only when all eight are present. The private
 * constructor keeps bind as the single way to get an instance, so a missing view surfaces as an
 * exception rather than a null field.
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

import com.baidu.mapapi.map.MapView;
import com.wellatix.R;

import jo.android.view.JoWebView;

public final class DealerStoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerType;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final JoWebView storeContentWebview;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final MapView storeMapview;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final ImageView storeWebviewCover;

  /**
   * Only bind calls this, with all eight views already found.
   */
  private DealerStoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView dealerType,
      @NonNull TextView storeAddress, @NonNull JoWebView storeContentWebview,
      @NonNull ImageView storeLogo, @NonNull MapView storeMapview, @NonNull TextView storeName,
      @NonNull TextView storePhone, @NonNull ImageView storeWebviewCover) {
    this.rootView = rootView;
    this.dealerType = dealerType;
    this.storeAddress = storeAddress;
    this.storeContentWebview = storeContentWebview;
    this.storeLogo = storeLogo;
    this.storeMapview = storeMapview;
    this.storeName = storeName;
    this.storePhone = storePhone;
    this.storeWebviewCover = storeWebviewCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root keeps no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own LinearLayout, which bind
    // needs for its cast, even when the caller asks to attach.
    View root = inflater.inflate(R.layout.dealer_store_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerStoreInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups go from dealer_type to store_webview_cover; if store_mapview is the first absent
    // view, the error names it even when store_name or later views are also absent, because the
    // break skips every later check.
    missingId: {
      id = R.id.dealer_type;
      TextView dealerType = ViewBindings.findChildViewById(rootView, id);
      if (dealerType == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_content_webview;
      JoWebView storeContentWebview = ViewBindings.findChildViewById(rootView, id);
      if (storeContentWebview == null) {
        break missingId;
      }

      id = R.id.store_logo;
      ImageView storeLogo = ViewBindings.findChildViewById(rootView, id);
      if (storeLogo == null) {
        break missingId;
      }

      id = R.id.store_mapview;
      MapView storeMapview = ViewBindings.findChildViewById(rootView, id);
      if (storeMapview == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = ViewBindings.findChildViewById(rootView, id);
      if (storePhone == null) {
        break missingId;
      }

      id = R.id.store_webview_cover;
      ImageView storeWebviewCover = ViewBindings.findChildViewById(rootView, id);
      if (storeWebviewCover == null) {
        break missingId;
      }

      // Casting requires the passed root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new DealerStoreInfoBinding((LinearLayout) rootView, dealerType, storeAddress,
          storeContentWebview, storeLogo, storeMapview, storeName, storePhone, storeWebviewCover);
    }
    // Resolves the id of the first missing view into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
