/*
 * Binds the my_focus_empty_view layout. bind finds the text view collect_goto_home under a
 * LinearLayout root and returns a binding with it, or throws a NullPointerException naming that
 * id. The lookup matches the one in MyCollectEmptyViewBinding; only the inflated layout differs.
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

public final class MyFocusEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectGotoHome;

  private MyFocusEmptyViewBinding(@NonNull LinearLayout rootView,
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
  public static MyFocusEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFocusEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the result is the layout's own root, which bind then casts to
    // LinearLayout. With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.my_focus_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFocusEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.collect_goto_home;
      TextView collectGotoHome = ViewBindings.findChildViewById(rootView, id);
      if (collectGotoHome == null) {
        break missingId;
      }

      return new MyFocusEmptyViewBinding((LinearLayout) rootView, collectGotoHome);
    }
    // Reached only when collect_goto_home was absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
