/*
 * Binds the car_series layout, a LinearLayout page containing two ad frames with images, a set of
 * car detail text views, a price view, a nested scroll view, and two JoRecyclerView and
 * JoTabLayout pairs. inflate builds the tree and passes the root to bind. bind resolves twenty-two
 * child ids in a fixed order and leaves a labelled block on the first miss. It then throws with
 * that id's resource name, so no partly filled binding is ever built, and the single private
 * constructor stores every view in a final field.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTextView;

public final class CarSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImageView1;

  @NonNull
  public final ImageView adImageView2;

  @NonNull
  public final FrameLayout adView1;

  @NonNull
  public final FrameLayout adView2;

  @NonNull
  public final Button carAskPrice1;

  @NonNull
  public final TextView carCc;

  @NonNull
  public final TextView carConfig;

  @NonNull
  public final TextView carEmptyFill;

  @NonNull
  public final TextView carLevel;

  @NonNull
  public final TextView carProp2;

  @NonNull
  public final TextView carProp3;

  @NonNull
  public final LinearLayout carPropertiesLayout;

  @NonNull
  public final ImageView carSeriesImage;

  @NonNull
  public final TextView carSeriesName;

  @NonNull
  public final TextView carSeriesYears;

  @NonNull
  public final JoTextView carShowPrice;

  @NonNull
  public final TextView carTypeRecommend;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final JoRecyclerView recyclerView1;

  @NonNull
  public final JoRecyclerView recyclerView2;

  @NonNull
  public final JoTabLayout tabLayout1;

  @NonNull
  public final JoTabLayout tabLayout2;

  /**
   * Parameters follow field order, and the call in bind passes them by position. Several
   * neighbours share a type (adImageView1 and adImageView2, adView1 and adView2, and most of the
   * TextViews), so reordering or inserting one would compile yet bind the wrong widgets. The
   * constructor and that call must change together.
   */
  private CarSeriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImageView1,
      @NonNull ImageView adImageView2, @NonNull FrameLayout adView1, @NonNull FrameLayout adView2,
      @NonNull Button carAskPrice1, @NonNull TextView carCc, @NonNull TextView carConfig,
      @NonNull TextView carEmptyFill, @NonNull TextView carLevel, @NonNull TextView carProp2,
      @NonNull TextView carProp3, @NonNull LinearLayout carPropertiesLayout,
      @NonNull ImageView carSeriesImage, @NonNull TextView carSeriesName,
      @NonNull TextView carSeriesYears, @NonNull JoTextView carShowPrice,
      @NonNull TextView carTypeRecommend, @NonNull NestedScrollView nestedScrollView,
      @NonNull JoRecyclerView recyclerView1, @NonNull JoRecyclerView recyclerView2,
      @NonNull JoTabLayout tabLayout1, @NonNull JoTabLayout tabLayout2) {
    this.rootView = rootView;
    this.adImageView1 = adImageView1;
    this.adImageView2 = adImageView2;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.carAskPrice1 = carAskPrice1;
    this.carCc = carCc;
    this.carConfig = carConfig;
    this.carEmptyFill = carEmptyFill;
    this.carLevel = carLevel;
    this.carProp2 = carProp2;
    this.carProp3 = carProp3;
    this.carPropertiesLayout = carPropertiesLayout;
    this.carSeriesImage = carSeriesImage;
    this.carSeriesName = carSeriesName;
    this.carSeriesYears = carSeriesYears;
    this.carShowPrice = carShowPrice;
    this.carTypeRecommend = carTypeRecommend;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root proper layout params and
    // returns the layout's own LinearLayout, which bind expects. A requested attach then goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.car_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSeriesBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each of the twenty-two lookups. Whichever break fires, the code after
    // the block still sees the id that failed, and all later lookups are skipped.
    missingId: {
      id = R.id.ad_image_view1;
      ImageView adImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (adImageView1 == null) {
        break missingId;
      }

      id = R.id.ad_image_view2;
      ImageView adImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (adImageView2 == null) {
        break missingId;
      }

      id = R.id.ad_view1;
      // The target type comes from the local variable. If the view at ad_view1 is not a
      // FrameLayout, the assignment throws ClassCastException rather than taking the missing-id
      // path.
      FrameLayout adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.ad_view2;
      FrameLayout adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.car_ask_price1;
      // carAskPrice1 is the only Button bound here, so the layout's view at this id must be a
      // Button or a subclass.
      Button carAskPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (carAskPrice1 == null) {
        break missingId;
      }

      id = R.id.car_cc;
      TextView carCc = ViewBindings.findChildViewById(rootView, id);
      if (carCc == null) {
        break missingId;
      }

      id = R.id.car_config;
      TextView carConfig = ViewBindings.findChildViewById(rootView, id);
      if (carConfig == null) {
        break missingId;
      }

      id = R.id.car_empty_fill;
      TextView carEmptyFill = ViewBindings.findChildViewById(rootView, id);
      if (carEmptyFill == null) {
        break missingId;
      }

      id = R.id.car_level;
      TextView carLevel = ViewBindings.findChildViewById(rootView, id);
      if (carLevel == null) {
        break missingId;
      }

      id = R.id.car_prop2;
      TextView carProp2 = ViewBindings.findChildViewById(rootView, id);
      if (carProp2 == null) {
        break missingId;
      }

      id = R.id.car_prop3;
      TextView carProp3 = ViewBindings.findChildViewById(rootView, id);
      if (carProp3 == null) {
        break missingId;
      }

      id = R.id.car_properties_layout;
      // carPropertiesLayout is bound as a LinearLayout alongside carProp2 and carProp3. Each is
      // looked up from the root, so they are found whether or not they sit inside this layout.
      LinearLayout carPropertiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (carPropertiesLayout == null) {
        break missingId;
      }

      id = R.id.car_series_image;
      ImageView carSeriesImage = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesImage == null) {
        break missingId;
      }

      id = R.id.car_series_name;
      TextView carSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesName == null) {
        break missingId;
      }

      id = R.id.car_series_years;
      TextView carSeriesYears = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesYears == null) {
        break missingId;
      }

      id = R.id.car_show_price;
      // In this layout car_show_price must be a JoTextView, because the lookup's type comes from
      // this local variable.
      JoTextView carShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carShowPrice == null) {
        break missingId;
      }

      id = R.id.car_type_recommend;
      TextView carTypeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (carTypeRecommend == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // Views below the nested scroll view are still reached, because the search descends through
      // the root's children rather than needing this container first.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      // The two recycler views and the two tab layouts are separate ids, each checked on its own.
      // Losing any one fails the whole bind.
      JoRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      JoRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only after all lookups pass, so a missing child is
      // reported before a root of the wrong type would raise ClassCastException.
      return new CarSeriesBinding((LinearLayout) rootView, adImageView1, adImageView2, adView1,
          adView2, carAskPrice1, carCc, carConfig, carEmptyFill, carLevel, carProp2, carProp3,
          carPropertiesLayout, carSeriesImage, carSeriesName, carSeriesYears, carShowPrice,
          carTypeRecommend, nestedScrollView, recyclerView1, recyclerView2, tabLayout1, tabLayout2);
    }
    // Reached only by a break. getResourceName turns the failed id into its full resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
