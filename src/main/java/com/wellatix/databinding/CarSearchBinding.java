/*
 * Binds the car_search screen layout. It holds a search JoEditText with a history label, four
 * JoRecyclerView lists, a FrameLayout, and a car series block made of a LinearLayout, an image and
 * two TextViews. inflate creates the tree and passes the root to bind, which resolves eleven
 * children by id in declaration order and fails on the first absent one. bind is the only caller
 * of the private constructor, so every field of a returned binding refers to a child found under
 * the root, and nothing is looked up again afterwards.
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

import jo.android.view.JoEditText;
import jo.android.view.JoRecyclerView;

public final class CarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final LinearLayout carSeriesLayout;

  @NonNull
  public final TextView carSeriesName;

  @NonNull
  public final TextView carShowPrice;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Numbering starts at 1 here. Only the ids recycler_view1 to recycler_view4 are looked up in
   * this layout, while CarNewEnergyBinding also binds an unnumbered recycler_view.
   */
  @NonNull
  public final JoRecyclerView recyclerView1;

  @NonNull
  public final JoRecyclerView recyclerView2;

  @NonNull
  public final JoRecyclerView recyclerView3;

  @NonNull
  public final JoRecyclerView recyclerView4;

  /**
   * A JoEditText rather than a plain EditText, so the car_search layout must declare
   * search_edit_text with that class for the lookup's cast to succeed.
   */
  @NonNull
  public final JoEditText searchEditText;

  @NonNull
  public final TextView searchHistoryText;

  private CarSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView carImage,
      @NonNull LinearLayout carSeriesLayout, @NonNull TextView carSeriesName,
      @NonNull TextView carShowPrice, @NonNull FrameLayout frameLayout,
      @NonNull JoRecyclerView recyclerView1, @NonNull JoRecyclerView recyclerView2,
      @NonNull JoRecyclerView recyclerView3, @NonNull JoRecyclerView recyclerView4,
      @NonNull JoEditText searchEditText, @NonNull TextView searchHistoryText) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carSeriesLayout = carSeriesLayout;
    this.carSeriesName = carSeriesName;
    this.carShowPrice = carShowPrice;
    this.frameLayout = frameLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.searchEditText = searchEditText;
    this.searchHistoryText = searchHistoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root has no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static CarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent then adds the root through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.car_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block is a single exit for every failed lookup, so falling out of it means id
    // holds the first missing id. For example, it holds car_show_price if that view is absent
    // while car_image through car_series_name are present.
    missingId: {
      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_series_layout;
      LinearLayout carSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesLayout == null) {
        break missingId;
      }

      id = R.id.car_series_name;
      TextView carSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesName == null) {
        break missingId;
      }

      id = R.id.car_show_price;
      TextView carShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carShowPrice == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      id = R.id.recycler_view4;
      JoRecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      JoEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_history_text;
      TextView searchHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryText == null) {
        break missingId;
      }

      return new CarSearchBinding((LinearLayout) rootView, carImage, carSeriesLayout, carSeriesName,
          carShowPrice, frameLayout, recyclerView1, recyclerView2, recyclerView3, recyclerView4,
          searchEditText, searchHistoryText);
    }
    // The message is built from the resource name, so the failure reads as the missing layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
