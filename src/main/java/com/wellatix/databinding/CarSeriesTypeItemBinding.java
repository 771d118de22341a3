/*
 * Binds one car_series_type_item row: an ask-price button and six text views, including
 * split_line, which is declared as a TextView. inflate creates the layout and passes its root to
 * bind. bind looks up the seven ids in a fixed order and either returns a binding with all of them
 * or throws for the first one it cannot find.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class CarSeriesTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askPrice;

  @NonNull
  public final TextView carCompare;

  @NonNull
  public final TextView carComputer;

  @NonNull
  public final TextView carGroup;

  @NonNull
  public final TextView carPshowPrice;

  @NonNull
  public final TextView carTitle;

  @NonNull
  public final TextView splitLine;

  /**
   * Private, so that every instance comes from bind with non-null views in this argument order.
   */
  private CarSeriesTypeItemBinding(@NonNull LinearLayout rootView, @NonNull Button askPrice,
      @NonNull TextView carCompare, @NonNull TextView carComputer, @NonNull TextView carGroup,
      @NonNull TextView carPshowPrice, @NonNull TextView carTitle, @NonNull TextView splitLine) {
    this.rootView = rootView;
    this.askPrice = askPrice;
    this.carCompare = carCompare;
    this.carComputer = carComputer;
    this.carGroup = carGroup;
    this.carPshowPrice = carPshowPrice;
    this.carTitle = carTitle;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSeriesTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while not attaching keeps the parent's layout params on the
   * root. Attachment is done separately by addView, which needs parent to be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static CarSeriesTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_series_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSeriesTypeItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Each step writes id before the lookup, so on a break id still names the view that was null.
    // Lookups stop at the first failure.
    missingId: {
      id = R.id.ask_price;
      Button askPrice = ViewBindings.findChildViewById(rootView, id);
      if (askPrice == null) {
        break missingId;
      }

      id = R.id.car_compare;
      TextView carCompare = ViewBindings.findChildViewById(rootView, id);
      if (carCompare == null) {
        break missingId;
      }

      id = R.id.car_computer;
      TextView carComputer = ViewBindings.findChildViewById(rootView, id);
      if (carComputer == null) {
        break missingId;
      }

      id = R.id.car_group;
      TextView carGroup = ViewBindings.findChildViewById(rootView, id);
      if (carGroup == null) {
        break missingId;
      }

      // The resource id carPshow_price mixes camel and snake case, while the field is
      // carPshowPrice. Renaming the id in the layout means changing this reference too.
      id = R.id.carPshow_price;
      TextView carPshowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPshowPrice == null) {
        break missingId;
      }

      id = R.id.car_title;
      TextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.split_line;
      TextView splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws if the row's root is a different type.
      return new CarSeriesTypeItemBinding((LinearLayout) rootView, askPrice, carCompare,
          carComputer, carGroup, carPshowPrice, carTitle, splitLine);
    }
    // For example, if every earlier view exists but split_line does not, the message ends with
    // com.wellatix:id/split_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
