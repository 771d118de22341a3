/*
 * Inflates the city_index_item layout or wraps an existing one, exposing its two TextViews as
 * fields so callers avoid repeated lookups. Both inflate overloads end in bind, which checks each
 * required child before it builds the holder.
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

public final class CityIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityFirstChar;

  @NonNull
  public final TextView cityName;

  private CityIndexItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityFirstChar,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityFirstChar = cityFirstChar;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. Attaching
    // happens separately below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.city_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityIndexItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.city_first_char;
      TextView cityFirstChar = ViewBindings.findChildViewById(rootView, id);
      if (cityFirstChar == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CityIndexItemBinding((LinearLayout) rootView, cityFirstChar, cityName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
