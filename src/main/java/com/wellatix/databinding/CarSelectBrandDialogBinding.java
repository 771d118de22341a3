/*
 * Gives typed access to the car_select_brand_dialog layout: its root LinearLayout, an ImageView, a
 * JoIndexBar, a TextView and a JoRecyclerView. Both inflate overloads delegate to bind, which
 * resolves app_title_close, index_bar, index_char and recycler_view in that order and throws on
 * the first missing one. A returned binding therefore has every field non-null.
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

import jo.android.view.JoIndexBar;
import jo.android.view.JoRecyclerView;

/**
 * A view binding class for the layout {@code car_select_brand_dialog.xml}.
 */
public final class CarSelectBrandDialogBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appTitleClose;

  @NonNull
  public final JoIndexBar indexBar;

  @NonNull
  public final TextView indexChar;

  @NonNull
  public final JoRecyclerView recyclerView;

  private CarSelectBrandDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appTitleClose, @NonNull JoIndexBar indexBar, @NonNull TextView indexChar,
      @NonNull JoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appTitleClose = appTitleClose;
    this.indexBar = indexBar;
    this.indexChar = indexChar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectBrandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectBrandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. addView below does the attaching, so the inflated
    // layout, not the parent, goes to bind. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.car_select_brand_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectBrandDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // Setting id before each lookup lets the shared error path report exactly which of the four
      // views was absent.
      id = R.id.app_title_close;
      ImageView appTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (appTitleClose == null) {
        break missingId;
      }

      id = R.id.index_bar;
      JoIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.index_char;
      TextView indexChar = ViewBindings.findChildViewById(rootView, id);
      if (indexChar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CarSelectBrandDialogBinding((LinearLayout) rootView, appTitleClose, indexBar,
          indexChar, recyclerView);
    }
    // Reached only by break; getResourceName yields the package:type/entry name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
