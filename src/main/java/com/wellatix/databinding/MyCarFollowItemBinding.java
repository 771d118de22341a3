/*
 * Binds the my_car_follow_item layout. bind looks up an image, a name text and a price view under
 * a LinearLayout root, in that order, and builds the binding only when all three are found. Either
 * inflate method leads to bind, so a layout missing one of them throws a NullPointerException
 * naming the first absent id.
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

import jo.android.view.JoTextView;

public final class MyCarFollowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myCarFollowImage;

  @NonNull
  public final TextView myCarFollowName;

  /**
   * Typed JoTextView, so the view under my_car_follow_price must be of that type; a plain TextView
   * there makes bind throw a ClassCastException at that lookup.
   */
  @NonNull
  public final JoTextView myCarFollowPrice;

  private MyCarFollowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myCarFollowImage, @NonNull TextView myCarFollowName,
      @NonNull JoTextView myCarFollowPrice) {
    this.rootView = rootView;
    this.myCarFollowImage = myCarFollowImage;
    this.myCarFollowName = myCarFollowName;
    this.myCarFollowPrice = myCarFollowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCarFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCarFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters. Attaching is done by addView below so
    // that bind receives the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_car_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCarFollowItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.my_car_follow_image;
      ImageView myCarFollowImage = ViewBindings.findChildViewById(rootView, id);
      if (myCarFollowImage == null) {
        break missingId;
      }

      id = R.id.my_car_follow_name;
      TextView myCarFollowName = ViewBindings.findChildViewById(rootView, id);
      if (myCarFollowName == null) {
        break missingId;
      }

      id = R.id.my_car_follow_price;
      JoTextView myCarFollowPrice = ViewBindings.findChildViewById(rootView, id);
      if (myCarFollowPrice == null) {
        break missingId;
      }

      // Reached only after all three null checks; the cast of the root to LinearLayout is the last
      // step and throws if the root has another type.
      return new MyCarFollowItemBinding((LinearLayout) rootView, myCarFollowImage, myCarFollowName,
          myCarFollowPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
