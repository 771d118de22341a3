/*
 * Binds a LinearLayout row from car_select_type_item to four text views: show price, year, a
 * compare tag and a name. inflate produces the row and passes it to bind, which resolves the ids
 * in order and throws on the first one absent. Because the constructor is private and reached only
 * from bind, every instance carries four non-null views.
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

public final class CarSelectTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carShowPrice;

  @NonNull
  public final TextView carYear;

  @NonNull
  public final TextView compareTag;

  @NonNull
  public final TextView name;

  private CarSelectTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView carShowPrice,
      @NonNull TextView carYear, @NonNull TextView compareTag, @NonNull TextView name) {
    this.rootView = rootView;
    this.carShowPrice = carShowPrice;
    this.carYear = carYear;
    this.compareTag = compareTag;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. An explicit addView then attaches only
    // on request, so a null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.car_select_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. If, say, compare_tag is missing, price and year have
    // already been found, name is skipped, and the message names compare_tag.
    missingId: {
      id = R.id.car_show_price;
      TextView carShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carShowPrice == null) {
        break missingId;
      }

      id = R.id.car_year;
      TextView carYear = ViewBindings.findChildViewById(rootView, id);
      if (carYear == null) {
        break missingId;
      }

      id = R.id.compare_tag;
      TextView compareTag = ViewBindings.findChildViewById(rootView, id);
      if (compareTag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Four TextViews go in by position, so their order must match the constructor's parameters.
      // A swap would compile silently.
      return new CarSelectTypeItemBinding((LinearLayout) rootView, carShowPrice, carYear,
          compareTag, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
