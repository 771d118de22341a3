/*
 * Binds the car_sale layout, collecting an ad ImageView, the ad's FrameLayout container, two
 * TextViews, two LinearLayout sections and a ranking JoRecyclerView. inflate builds the tree and
 * delegates to bind, which finds all seven children by id before constructing the binding. The
 * fields are therefore ready for use as soon as inflate or bind returns. The two LinearLayout
 * fields are children found under the root, separate from the root LinearLayout that getRoot
 * returns.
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

public final class CarSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView carBrand;

  @NonNull
  public final TextView carLevel;

  @NonNull
  public final LinearLayout carSaleByBrand;

  @NonNull
  public final LinearLayout carSaleByLevel;

  @NonNull
  public final JoRecyclerView rankRecyclerView;

  private CarSaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImageView,
      @NonNull FrameLayout adView, @NonNull TextView carBrand, @NonNull TextView carLevel,
      @NonNull LinearLayout carSaleByBrand, @NonNull LinearLayout carSaleByLevel,
      @NonNull JoRecyclerView rankRecyclerView) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.adView = adView;
    this.carBrand = carBrand;
    this.carLevel = carLevel;
    this.carSaleByBrand = carSaleByBrand;
    this.carSaleByLevel = carSaleByLevel;
    this.rankRecyclerView = rankRecyclerView;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. Attaching happens only through addView below, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.car_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Seven lookups run in a fixed order. A miss at ad_view, for instance, stops before car_brand
    // and reports ad_view, even if later views are missing too.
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

      id = R.id.car_brand;
      TextView carBrand = ViewBindings.findChildViewById(rootView, id);
      if (carBrand == null) {
        break missingId;
      }

      id = R.id.car_level;
      TextView carLevel = ViewBindings.findChildViewById(rootView, id);
      if (carLevel == null) {
        break missingId;
      }

      id = R.id.car_sale_by_brand;
      LinearLayout carSaleByBrand = ViewBindings.findChildViewById(rootView, id);
      if (carSaleByBrand == null) {
        break missingId;
      }

      id = R.id.car_sale_by_level;
      LinearLayout carSaleByLevel = ViewBindings.findChildViewById(rootView, id);
      if (carSaleByLevel == null) {
        break missingId;
      }

      id = R.id.rank_recycler_view;
      JoRecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      return new CarSaleBinding((LinearLayout) rootView, adImageView, adView, carBrand, carLevel,
          carSaleByBrand, carSaleByLevel, rankRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
