/*
 * Wraps the ask_price_dealer_item_footer layout, which exposes no child views, so the binding
 * holds only its LinearLayout root. inflate builds the layout, and bind just checks and casts the
 * root.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatix.R;

public final class AskPriceDealerItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AskPriceDealerItemFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskPriceDealerItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskPriceDealerItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent the same way as the other bindings: it supplies layout params only. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ask_price_dealer_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskPriceDealerItemFooterBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path. The only checks are this null test and
    // the LinearLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AskPriceDealerItemFooterBinding((LinearLayout) rootView);
  }
}
