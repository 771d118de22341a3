/*
 * Binds the app_dialog_left layout, a LinearLayout root with one required ImageView. inflate
 * builds the tree and hands its root to bind, which finds the image by ID and throws if it is
 * missing, so the public field is never null on a returned binding.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class AppDialogLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appDialogLeft;

  private AppDialogLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView appDialogLeft) {
    this.rootView = rootView;
    this.appDialogLeft = appDialogLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; attaching happens only in the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_dialog_left;
      ImageView appDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (appDialogLeft == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new AppDialogLeftBinding((LinearLayout) rootView, appDialogLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
