/*
 * Binds the app_title_dialog layout: a RelativeLayout root with a centered title TextView and a
 * close ImageView. inflate builds the tree and hands the root to bind, which finds the two
 * children by ID and throws naming the first missing one. The root is stored twice, in rootView
 * and appTitleLayoutRoot2, which therefore always point at the same view.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

/**
 * App Toolbar with close icon
 */
public final class AppTitleDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTitleCenterTextView2;

  @NonNull
  public final RelativeLayout appTitleLayoutRoot2;

  @NonNull
  public final ImageView appTitleRightClose;

  private AppTitleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTitleCenterTextView2, @NonNull RelativeLayout appTitleLayoutRoot2,
      @NonNull ImageView appTitleRightClose) {
    this.rootView = rootView;
    this.appTitleCenterTextView2 = appTitleCenterTextView2;
    this.appTitleLayoutRoot2 = appTitleLayoutRoot2;
    this.appTitleRightClose = appTitleRightClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since the view is added through an
    // explicit addView call.
    View root = inflater.inflate(R.layout.app_title_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The title is searched before the close icon, so a layout lacking both reports
      // app_title_center_textView2.
      id = R.id.app_title_center_textView2;
      TextView appTitleCenterTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appTitleCenterTextView2 == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so id is not changed here; a root that
      // is not a RelativeLayout throws ClassCastException.
      RelativeLayout appTitleLayoutRoot2 = (RelativeLayout) rootView;

      id = R.id.app_title_right_close;
      ImageView appTitleRightClose = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightClose == null) {
        break missingId;
      }

      return new AppTitleDialogBinding((RelativeLayout) rootView, appTitleCenterTextView2,
          appTitleLayoutRoot2, appTitleRightClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
