/*
 * Gives typed access to the car_select_brand layout: its root LinearLayout, a JoRecyclerView, a
 * JoIndexBar, a TextView and an ImageView. inflate creates the tree and bind resolves four child
 * IDs in order. It either returns a binding whose fields are all non-null or throws
 * NullPointerException naming the first ID not found.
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
 * A view binding class for the layout {@code car_select_brand.xml}.
 */
public final class CarSelectBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JoRecyclerView carBoardRecyclerView;

  /**
   * Found by R.id.indexBar, a different resource ID from the R.id.index_bar used by
   * CarSelectBrandDialogBinding, so the two layouts' index bars are looked up independently.
   */
  @NonNull
  public final JoIndexBar indexBar;

  @NonNull
  public final TextView indexChar;

  @NonNull
  public final ImageView titleClose;

  private CarSelectBrandBinding(@NonNull LinearLayout rootView,
      @NonNull JoRecyclerView carBoardRecyclerView, @NonNull JoIndexBar indexBar,
      @NonNull TextView indexChar, @NonNull ImageView titleClose) {
    this.rootView = rootView;
    this.carBoardRecyclerView = carBoardRecyclerView;
    this.indexBar = indexBar;
    this.indexChar = indexChar;
    this.titleClose = titleClose;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView afterwards keeps bind's input the inflated layout rather than the
    // parent. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.car_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSelectBrandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // Lookup order is car_board_recycler_view, indexBar, index_char, title_close; the message
      // names whichever fails first.
      id = R.id.car_board_recycler_view;
      JoRecyclerView carBoardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carBoardRecyclerView == null) {
        break missingId;
      }

      id = R.id.indexBar;
      JoIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.index_char;
      TextView indexChar = ViewBindings.findChildViewById(rootView, id);
      if (indexChar == null) {
        break missingId;
      }

      id = R.id.title_close;
      ImageView titleClose = ViewBindings.findChildViewById(rootView, id);
      if (titleClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise it throws ClassCastException after all
      // four lookups succeed.
      return new CarSelectBrandBinding((LinearLayout) rootView, carBoardRecyclerView, indexBar,
          indexChar, titleClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
