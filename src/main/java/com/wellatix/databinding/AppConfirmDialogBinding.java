/*
 * Binds the app_confirm_dialog layout: a LinearLayout root with a title TextView and two TextViews
 * used as left and right buttons. The inflate overloads build the view tree and pass its root to
 * bind, which looks up all three children in a fixed order and throws on the first one it cannot
 * find, so a returned binding has every field set.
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

public final class AppConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLeftButton;

  @NonNull
  public final TextView dialogRightButton;

  @NonNull
  public final TextView dialogTitle;

  private AppConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLeftButton, @NonNull TextView dialogRightButton,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogLeftButton = dialogLeftButton;
    this.dialogRightButton = dialogRightButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.app_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppConfirmDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run left button, right button, title; if both the left button and the title are
      // absent, only the left button's resource name reaches the message because the block exits
      // at the first miss.
      id = R.id.dialog_left_button;
      TextView dialogLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftButton == null) {
        break missingId;
      }

      id = R.id.dialog_right_button;
      TextView dialogRightButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new AppConfirmDialogBinding((LinearLayout) rootView, dialogLeftButton,
          dialogRightButton, dialogTitle);
    }
    // id still holds the last ID assigned before the break, which getResourceName turns into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
