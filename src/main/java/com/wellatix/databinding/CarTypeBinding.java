/*
 * Binds the car_type layout: a LinearLayout root with an ad area, car image, several text views, a
 * tab layout, a recycler view, a web view and an included bottom bar. inflate builds the layout
 * and passes its root to bind, which looks up the ids in a fixed order. The bottom bar is not
 * stored as a raw view but bound through CarSeriesBottomBinding.bind, so its own five children are
 * checked too. Any missing view, outer or nested, ends in a NullPointerException naming that id.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;
import jo.android.view.JoWebView;

public final class CarTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView carDealerType;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carPrice;

  @NonNull
  public final TextView carSeriesName;

  /**
   * Holds a nested binding rather than a view. Its getRoot gives the bar's LinearLayout, and its
   * fields give the bar's button and text views.
   */
  @NonNull
  public final CarSeriesBottomBinding carTypeBottomLayout;

  @NonNull
  public final TextView carTypeName;

  @NonNull
  public final JoRecyclerView recyclerView;

  @NonNull
  public final JoTabLayout tabLayout;

  @NonNull
  public final JoWebView webView;

  /**
   * Private; bind supplies every view, including the already-bound bottom bar, in this order.
   */
  private CarTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImageView,
      @NonNull FrameLayout adView, @NonNull TextView carDealerType, @NonNull ImageView carImage,
      @NonNull TextView carPrice, @NonNull TextView carSeriesName,
      @NonNull CarSeriesBottomBinding carTypeBottomLayout, @NonNull TextView carTypeName,
      @NonNull JoRecyclerView recyclerView, @NonNull JoTabLayout tabLayout,
      @NonNull JoWebView webView) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.adView = adView;
    this.carDealerType = carDealerType;
    this.carImage = carImage;
    this.carPrice = carPrice;
    this.carSeriesName = carSeriesName;
    this.carTypeBottomLayout = carTypeBottomLayout;
    this.carTypeName = carTypeName;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed only for layout params. addView attaches the root when attachToParent is
   * true, in which case parent must be non-null.
   */
  @NonNull
  public static CarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarTypeBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.car_dealer_type;
      TextView carDealerType = ViewBindings.findChildViewById(rootView, id);
      if (carDealerType == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_price;
      TextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.car_series_name;
      TextView carSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesName == null) {
        break missingId;
      }

      id = R.id.car_type_bottom_layout;
      // Found as a plain View because it is handed straight to the nested bind, which casts it to
      // LinearLayout itself.
      View carTypeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (carTypeBottomLayout == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException for a missing bar child, for example
      // com.wellatix:id/car_series_follow, before this method reaches car_type_name. The outer id
      // variable is not used for that message.
      CarSeriesBottomBinding binding_carTypeBottomLayout = CarSeriesBottomBinding.bind(carTypeBottomLayout);

      id = R.id.car_type_name;
      TextView carTypeName = ViewBindings.findChildViewById(rootView, id);
      if (carTypeName == null) {
        break missingId;
      }

      // The same recycler_view id is used in car_series_years_popup_window. Each binding only
      // searches under its own root, so the two do not collide.
      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      JoTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      JoWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CarTypeBinding((LinearLayout) rootView, adImageView, adView, carDealerType,
          carImage, carPrice, carSeriesName, binding_carTypeBottomLayout, carTypeName, recyclerView,
          tabLayout, webView);
    }
    // Reached for outer views only, with id still set to the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
