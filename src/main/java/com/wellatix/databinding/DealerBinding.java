/*
 * Binds the dealer layout's eight children: a city TextView, a JoRecyclerView, two tab TextViews,
 * three LinearLayouts and a name TextView. Callers either inflate a new tree or call bind on an
 * existing one. Both paths go through bind, which resolves the ids in field order and throws a
 * NullPointerException naming the first missing one. A returned binding therefore has every field
 * set. getRoot hands back the LinearLayout root for the caller to display or attach.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;

public final class DealerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerCityText;

  @NonNull
  public final JoRecyclerView dealerRecyclerView;

  @NonNull
  public final TextView dealerTab1;

  @NonNull
  public final TextView dealerTab3;

  /**
   * dealerTab31 and dealerTab32 are LinearLayout containers, not TextViews. The generic lookup
   * result is cast on assignment, so a view of another type under these ids throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout dealerTab31;

  @NonNull
  public final LinearLayout dealerTab32;

  @NonNull
  public final LinearLayout dealerTypeLayout;

  @NonNull
  public final TextView name;

  /**
   * The constructor is private and only stores references; all checking happens in bind.
   */
  private DealerBinding(@NonNull LinearLayout rootView, @NonNull TextView dealerCityText,
      @NonNull JoRecyclerView dealerRecyclerView, @NonNull TextView dealerTab1,
      @NonNull TextView dealerTab3, @NonNull LinearLayout dealerTab31,
      @NonNull LinearLayout dealerTab32, @NonNull LinearLayout dealerTypeLayout,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.dealerCityText = dealerCityText;
    this.dealerRecyclerView = dealerRecyclerView;
    this.dealerTab1 = dealerTab1;
    this.dealerTab3 = dealerTab3;
    this.dealerTab31 = dealerTab31;
    this.dealerTab32 = dealerTab32;
    this.dealerTypeLayout = dealerTypeLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, and it is added to parent only when attachToParent is true.
    // That flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If dealer_tab3 is missing, id equals R.id.dealer_tab3 when the
    // break fires, and dealer_tab31 onward are never searched.
    missingId: {
      id = R.id.dealer_city_text;
      TextView dealerCityText = ViewBindings.findChildViewById(rootView, id);
      if (dealerCityText == null) {
        break missingId;
      }

      id = R.id.dealer_recycler_view;
      JoRecyclerView dealerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealerRecyclerView == null) {
        break missingId;
      }

      id = R.id.dealer_tab_1;
      TextView dealerTab1 = ViewBindings.findChildViewById(rootView, id);
      if (dealerTab1 == null) {
        break missingId;
      }

      id = R.id.dealer_tab3;
      TextView dealerTab3 = ViewBindings.findChildViewById(rootView, id);
      if (dealerTab3 == null) {
        break missingId;
      }

      id = R.id.dealer_tab31;
      LinearLayout dealerTab31 = ViewBindings.findChildViewById(rootView, id);
      if (dealerTab31 == null) {
        break missingId;
      }

      id = R.id.dealer_tab32;
      LinearLayout dealerTab32 = ViewBindings.findChildViewById(rootView, id);
      if (dealerTab32 == null) {
        break missingId;
      }

      id = R.id.dealer_type_layout;
      LinearLayout dealerTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerTypeLayout == null) {
        break missingId;
      }

      // This is the last of the eight checks; the binding is built only after it succeeds.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new DealerBinding((LinearLayout) rootView, dealerCityText, dealerRecyclerView,
          dealerTab1, dealerTab3, dealerTab31, dealerTab32, dealerTypeLayout, name);
    }
    // The message reports the resource name of id, the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
