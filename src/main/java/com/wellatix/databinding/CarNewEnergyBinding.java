/*
 * Binds the car_new_energy layout by looking up four JoRecyclerView children and one JoTabLayout
 * by id under a LinearLayout root and holding them in final fields. Both inflate overloads pass
 * the inflated root to bind. bind is the only caller of the private constructor, so a returned
 * binding always has every field set. Views are found once, at bind time, and callers then read
 * the fields instead of searching the view tree again.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;

public final class CarNewEnergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JoRecyclerView recyclerView;

  @NonNull
  public final JoRecyclerView recyclerView1;

  @NonNull
  public final JoRecyclerView recyclerView2;

  @NonNull
  public final JoRecyclerView recyclerView3;

  @NonNull
  public final JoTabLayout tabLayout;

  private CarNewEnergyBinding(@NonNull LinearLayout rootView,
      @NonNull JoRecyclerView recyclerView, @NonNull JoRecyclerView recyclerView1,
      @NonNull JoRecyclerView recyclerView2, @NonNull JoRecyclerView recyclerView3,
      @NonNull JoTabLayout tabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from any container.
   */
  @NonNull
  public static CarNewEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached, with parent only supplying layout params. Attaching is
   * done afterwards by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CarNewEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_new_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarNewEnergyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order. If several views are missing, only the first one reached is
    // reported, because the break leaves id holding that entry.
    missingId: {
      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      JoRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      JoRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view3;
      JoRecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      JoTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new CarNewEnergyBinding((LinearLayout) rootView, recyclerView, recyclerView1,
          recyclerView2, recyclerView3, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
