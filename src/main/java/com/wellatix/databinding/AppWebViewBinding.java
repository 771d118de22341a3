/*
 * Binds the app_web_view layout: a LinearLayout root with a title bar holding a back button, a
 * logo and a center title, plus a JoWebView. Both inflate overloads inflate the resource and hand
 * the root to bind, which resolves five children by ID in order and throws naming the first
 * missing one, so every field of a returned binding is set. Two of the IDs, app_title_back_button
 * and app_title_logo_image_view, are the same ones AppTitleBinding looks up.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoWebView;

public final class AppWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton appTitleBackButton;

  @NonNull
  public final ImageView appTitleLogoImageView;

  /**
   * Typed as JoWebView, so the view with this ID must be that class or a subclass; otherwise the
   * assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final JoWebView joWebView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCenterTitle;

  private AppWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton appTitleBackButton, @NonNull ImageView appTitleLogoImageView,
      @NonNull JoWebView joWebView, @NonNull LinearLayout llTitle,
      @NonNull TextView tvCenterTitle) {
    this.rootView = rootView;
    this.appTitleBackButton = appTitleBackButton;
    this.appTitleLogoImageView = appTitleLogoImageView;
    this.joWebView = joWebView;
    this.llTitle = llTitle;
    this.tvCenterTitle = tvCenterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters; attachment happens only through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_title_back_button;
      ImageButton appTitleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBackButton == null) {
        break missingId;
      }

      id = R.id.app_title_logo_image_view;
      ImageView appTitleLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLogoImageView == null) {
        break missingId;
      }

      // The web view is checked after the title-bar views, so if the back button is also absent
      // the message names the back button instead.
      id = R.id.jo_web_view;
      JoWebView joWebView = ViewBindings.findChildViewById(rootView, id);
      if (joWebView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new AppWebViewBinding((LinearLayout) rootView, appTitleBackButton, appTitleLogoImageView,
          joWebView, llTitle, tvCenterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
