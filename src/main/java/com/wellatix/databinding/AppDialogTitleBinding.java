/*
 * Binds the app_dialog_title layout: a LinearLayout root with a close ImageView and a title
 * TextView. The inflate overloads inflate the resource and delegate to bind, which resolves both
 * children in order and raises NullPointerException naming the first one absent.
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

public final class AppDialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appDialogClose;

  @NonNull
  public final TextView appDialogTitle;

  private AppDialogTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView appDialogClose,
      @NonNull TextView appDialogTitle) {
    this.rootView = rootView;
    this.appDialogClose = appDialogClose;
    this.appDialogTitle = appDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.app_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The close icon is checked before the title, so a layout lacking both reports
      // app_dialog_close.
      id = R.id.app_dialog_close;
      ImageView appDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (appDialogClose == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it pointing at the child just searched, which is
      // what the message after the block reports.
      id = R.id.app_dialog_title;
      TextView appDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (appDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new AppDialogTitleBinding((LinearLayout) rootView, appDialogClose, appDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
