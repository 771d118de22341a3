/*
 * Binds the city_select layout, which holds one TextView and two JoRecyclerView children. inflate
 * creates the view tree without attaching it, optionally adds it to the given parent, and then
 * hands it to bind. bind looks up the three children in a fixed order and throws on the first one
 * that is absent, so a returned binding has every field set.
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

public final class CitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityGroup;

  @NonNull
  public final JoRecyclerView recyclerView1;

  @NonNull
  public final JoRecyclerView recyclerView2;

  /**
   * The constructor is private, so instances come only from bind after all three lookups succeed.
   */
  private CitySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cityGroup,
      @NonNull JoRecyclerView recyclerView1, @NonNull JoRecyclerView recyclerView2) {
    this.rootView = rootView;
    this.cityGroup = cityGroup;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout parameters from the
    // parent without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String local below can share the name missingId because Java keeps labels
    // and variables apart. A break skips straight to the error path after the block.
    missingId: {
      id = R.id.city_group;
      TextView cityGroup = ViewBindings.findChildViewById(rootView, id);
      if (cityGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      // The two recycler views are checked separately. If only recycler_view2 is absent, id ends
      // as R.id.recycler_view2 and the exception names that id.
      JoRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      JoRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      return new CitySelectBinding((LinearLayout) rootView, cityGroup, recyclerView1,
          recyclerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
