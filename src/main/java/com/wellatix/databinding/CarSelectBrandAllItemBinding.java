/*
 * Gives typed access to the car_select_brand_all_item layout: its root LinearLayout, two TextViews
 * and an ImageView. Both inflate overloads end in bind, which finds car_board_first_char,
 * car_board_name and car_brand_logo in that order among the root's descendants and builds the
 * binding only if all three exist.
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

/**
 * A view binding class for the layout {@code car_select_brand_all_item.xml}.
 */
public final class CarSelectBrandAllItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carBoardFirstChar;

  @NonNull
  public final TextView carBoardName;

  @NonNull
  public final ImageView carBrandLogo;

  private CarSelectBrandAllItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carBoardFirstChar, @NonNull TextView carBoardName,
      @NonNull ImageView carBrandLogo) {
    this.rootView = rootView;
    this.carBoardFirstChar = carBoardFirstChar;
    this.carBoardName = carBoardName;
    this.carBrandLogo = carBrandLogo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectBrandAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectBrandAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through inflate keeps the returned root the inflated
    // layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.car_select_brand_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectBrandAllItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // Because id is set before each lookup, a layout missing several of these views reports the
      // first one, car_board_first_char.
      id = R.id.car_board_first_char;
      TextView carBoardFirstChar = ViewBindings.findChildViewById(rootView, id);
      if (carBoardFirstChar == null) {
        break missingId;
      }

      id = R.id.car_board_name;
      TextView carBoardName = ViewBindings.findChildViewById(rootView, id);
      if (carBoardName == null) {
        break missingId;
      }

      id = R.id.car_brand_logo;
      ImageView carBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (carBrandLogo == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CarSelectBrandAllItemBinding((LinearLayout) rootView, carBoardFirstChar,
          carBoardName, carBrandLogo);
    }
    // getResourceName expands id to package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
