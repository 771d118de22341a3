/*
 * Binds the ask_price_result layout's two required views: a Button and a JoRecyclerView. inflate
 * produces the root and passes it to bind. bind finds ask_price_close and then recycler_view and
 * returns an instance holding both. If either is absent, it throws naming the first id that was
 * not found.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;

public final class AskPriceResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askPriceClose;

  @NonNull
  public final JoRecyclerView recyclerView;

  private AskPriceResultBinding(@NonNull LinearLayout rootView, @NonNull Button askPriceClose,
      @NonNull JoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.askPriceClose = askPriceClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskPriceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskPriceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root is attached only through the addView call
    // below, once, and only when asked.
    View root = inflater.inflate(R.layout.ask_price_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskPriceResultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ask_price_close;
      Button askPriceClose = ViewBindings.findChildViewById(rootView, id);
      if (askPriceClose == null) {
        break missingId;
      }

      // Uses the same recycler_view id as AskPriceBinding. The lookup is scoped to the rootView
      // passed in, so the two layouts do not interfere.
      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AskPriceResultBinding((LinearLayout) rootView, askPriceClose, recyclerView);
    }
    // The block ends in a return, so only a break gets here, and id is always the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
