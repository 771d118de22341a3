/*
 * Binds the dealer_store layout: name, address and type TextViews, a logo ImageView, an info
 * LinearLayout, a JoRecyclerView and two JoTabLayouts under a LinearLayout root. The inflate
 * overloads create the tree and pass it to bind. bind resolves the eight ids in field order and
 * throws a NullPointerException naming the first one absent. A returned binding therefore has
 * every public field non-null.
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

import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;

public final class DealerStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerStoreAddress;

  /**
   * This is a LinearLayout container rather than a leaf view, so the layout must place a
   * LinearLayout or a subclass under dealer_store_info_layout.
   */
  @NonNull
  public final LinearLayout dealerStoreInfoLayout;

  @NonNull
  public final ImageView dealerStoreLogo;

  @NonNull
  public final TextView dealerStoreName;

  @NonNull
  public final JoRecyclerView dealerStoreRecyclerView;

  @NonNull
  public final TextView dealerStoreType;

  /**
   * tabLayout1 and tabLayout2 share the JoTabLayout type but are bound and checked independently,
   * each under its own id.
   */
  @NonNull
  public final JoTabLayout tabLayout1;

  @NonNull
  public final JoTabLayout tabLayout2;

  /**
   * The constructor is private; bind is the only way to build an instance, and it does so only
   * after every lookup succeeds.
   */
  private DealerStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView dealerStoreAddress,
      @NonNull LinearLayout dealerStoreInfoLayout, @NonNull ImageView dealerStoreLogo,
      @NonNull TextView dealerStoreName, @NonNull JoRecyclerView dealerStoreRecyclerView,
      @NonNull TextView dealerStoreType, @NonNull JoTabLayout tabLayout1,
      @NonNull JoTabLayout tabLayout2) {
    this.rootView = rootView;
    this.dealerStoreAddress = dealerStoreAddress;
    this.dealerStoreInfoLayout = dealerStoreInfoLayout;
    this.dealerStoreLogo = dealerStoreLogo;
    this.dealerStoreName = dealerStoreName;
    this.dealerStoreRecyclerView = dealerStoreRecyclerView;
    this.dealerStoreType = dealerStoreType;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the attach step under the
    // caller's flag; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dealer_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so when a break leaves the block, id identifies the
    // first missing view.
    missingId: {
      id = R.id.dealer_store_address;
      TextView dealerStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealerStoreAddress == null) {
        break missingId;
      }

      id = R.id.dealer_store_info_layout;
      LinearLayout dealerStoreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerStoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.dealer_store_logo;
      ImageView dealerStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (dealerStoreLogo == null) {
        break missingId;
      }

      id = R.id.dealer_store_name;
      TextView dealerStoreName = ViewBindings.findChildViewById(rootView, id);
      if (dealerStoreName == null) {
        break missingId;
      }

      id = R.id.dealer_store_recycler_view;
      JoRecyclerView dealerStoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealerStoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.dealer_store_type;
      TextView dealerStoreType = ViewBindings.findChildViewById(rootView, id);
      if (dealerStoreType == null) {
        break missingId;
      }

      // The two tab layouts come last. A layout lacking only tab_layout2 passes seven checks and
      // then fails with R.id.tab_layout2 in id.
      id = R.id.tab_layout1;
      JoTabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tab_layout2;
      JoTabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type throws ClassCastException even
      // when every child was found.
      return new DealerStoreBinding((LinearLayout) rootView, dealerStoreAddress,
          dealerStoreInfoLayout, dealerStoreLogo, dealerStoreName, dealerStoreRecyclerView,
          dealerStoreType, tabLayout1, tabLayout2);
    }
    // getResourceName converts the failing numeric id into its package:type/name form, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
