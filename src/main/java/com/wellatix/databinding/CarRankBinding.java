/*
 * Binds the car_rank layout, holding its ranking JoRecyclerView and its JoTabLayout as final
 * fields. inflate creates the view tree and hands its root to bind. bind locates both children by
 * id and throws if either is absent, so a returned binding never has a null field.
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

public final class CarRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JoRecyclerView rankRecyclerView;

  @NonNull
  public final JoTabLayout tabLayout;

  private CarRankBinding(@NonNull LinearLayout rootView,
      @NonNull JoRecyclerView rankRecyclerView, @NonNull JoTabLayout tabLayout) {
    this.rootView = rootView;
    this.rankRecyclerView = rankRecyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only contributes layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.car_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if rank_recycler_view exists but tab_layout does not, id equals R.id.tab_layout at
    // the break and the exception names that resource.
    missingId: {
      id = R.id.rank_recycler_view;
      JoRecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      JoTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new CarRankBinding((LinearLayout) rootView, rankRecyclerView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
