/*
 * Binds the dealer_sale_detail layout: a JoRecyclerView, an ImageView, eight TextViews and a
 * MapView from the Baidu map library, under a LinearLayout root. inflate builds the tree,
 * optionally attaches it and then calls bind. bind looks up all eleven children in field order and
 * throws a NullPointerException naming the first id it cannot find. A returned binding holds only
 * references to the views and never calls any of their methods.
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

import jo.android.view.JoRecyclerView;

public final class DealerSaleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JoRecyclerView recyclerView;

  @NonNull
  public final ImageView saleCarImage;

  @NonNull
  public final TextView saleContent;

  @NonNull
  public final TextView saleDayCount;

  @NonNull
  public final TextView saleDealerName;

  @NonNull
  public final TextView saleFeature;

  @NonNull
  public final TextView saleTitle;

  @NonNull
  public final TextView saleValidity;

  @NonNull
  public final TextView storeAddress;

  /**
   * The binding only stores this MapView reference. It never forwards lifecycle calls or
   * configures the map, so any such handling lies with the code that owns the binding.
   */
  @NonNull
  public final MapView storeMapview;

  @NonNull
  public final TextView storePhone;

  /**
   * The constructor is private and takes eleven children plus the root; the argument order must
   * match the call at the end of bind.
   */
  private DealerSaleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull JoRecyclerView recyclerView, @NonNull ImageView saleCarImage,
      @NonNull TextView saleContent, @NonNull TextView saleDayCount,
      @NonNull TextView saleDealerName, @NonNull TextView saleFeature, @NonNull TextView saleTitle,
      @NonNull TextView saleValidity, @NonNull TextView storeAddress, @NonNull MapView storeMapview,
      @NonNull TextView storePhone) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.saleCarImage = saleCarImage;
    this.saleContent = saleContent;
    this.saleDayCount = saleDayCount;
    this.saleDealerName = saleDealerName;
    this.saleFeature = saleFeature;
    this.saleTitle = saleTitle;
    this.saleValidity = saleValidity;
    this.storeAddress = storeAddress;
    this.storeMapview = storeMapview;
    this.storePhone = storePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives a detached tree whose root ignores its layout_ attributes until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached first. It is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dealer_sale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerSaleDetailBinding bind(@NonNull View rootView) {
    int id;
    // There are eleven lookups in sequence. If sale_feature is missing, the first five succeed, id
    // becomes R.id.sale_feature, the break fires, and the remaining five ids are never searched.
    missingId: {
      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sale_car_image;
      ImageView saleCarImage = ViewBindings.findChildViewById(rootView, id);
      if (saleCarImage == null) {
        break missingId;
      }

      id = R.id.sale_content;
      TextView saleContent = ViewBindings.findChildViewById(rootView, id);
      if (saleContent == null) {
        break missingId;
      }

      id = R.id.sale_day_count;
      TextView saleDayCount = ViewBindings.findChildViewById(rootView, id);
      if (saleDayCount == null) {
        break missingId;
      }

      id = R.id.sale_dealer_name;
      TextView saleDealerName = ViewBindings.findChildViewById(rootView, id);
      if (saleDealerName == null) {
        break missingId;
      }

      id = R.id.sale_feature;
      TextView saleFeature = ViewBindings.findChildViewById(rootView, id);
      if (saleFeature == null) {
        break missingId;
      }

      id = R.id.sale_title;
      TextView saleTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleTitle == null) {
        break missingId;
      }

      id = R.id.sale_validity;
      TextView saleValidity = ViewBindings.findChildViewById(rootView, id);
      if (saleValidity == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      // The map view is found by id like any other child. The view under store_mapview must be a
      // MapView or the assignment throws ClassCastException.
      id = R.id.store_mapview;
      MapView storeMapview = ViewBindings.findChildViewById(rootView, id);
      if (storeMapview == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = ViewBindings.findChildViewById(rootView, id);
      if (storePhone == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups returned non-null views.
      return new DealerSaleDetailBinding((LinearLayout) rootView, recyclerView, saleCarImage,
          saleContent, saleDayCount, saleDealerName, saleFeature, saleTitle, saleValidity,
          storeAddress, storeMapview, storePhone);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
