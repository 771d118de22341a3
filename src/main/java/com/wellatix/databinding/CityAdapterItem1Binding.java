/*
 * Binds the city_adapter_item1 layout, a LinearLayout root with a single TextView city_char.
 * inflate creates the layout and hands its root to bind, which returns the binding or throws
 * naming city_char if it is absent.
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

public final class CityAdapterItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityChar;

  private CityAdapterItem1Binding(@NonNull LinearLayout rootView, @NonNull TextView cityChar) {
    this.rootView = rootView;
    this.cityChar = cityChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityAdapterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only. addView then attaches the root when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CityAdapterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_adapter_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityAdapterItem1Binding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.city_char;
      TextView cityChar = ViewBindings.findChildViewById(rootView, id);
      if (cityChar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CityAdapterItem1Binding((LinearLayout) rootView, cityChar);
    }
    // Only city_char is looked up, so that is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
