/*
 * Binds the my_collect_empty_view layout. bind finds the text view collect_goto_home under a
 * LinearLayout root and keeps it with the root, or throws a NullPointerException naming that id
 * when it is absent. Both inflate methods reach bind after the optional addView.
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

public final class MyCollectEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MyFocusEmptyViewBinding looks up the same id, collect_goto_home, so both layouts carry a view
   * with this id. Each binding finds only the one in the tree it was given.
   */
  @NonNull
  public final TextView collectGotoHome;

  private MyCollectEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectGotoHome) {
    this.rootView = rootView;
    this.collectGotoHome = collectGotoHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind receives the root and not parent. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.my_collect_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.collect_goto_home;
      TextView collectGotoHome = ViewBindings.findChildViewById(rootView, id);
      if (collectGotoHome == null) {
        break missingId;
      }

      return new MyCollectEmptyViewBinding((LinearLayout) rootView, collectGotoHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
