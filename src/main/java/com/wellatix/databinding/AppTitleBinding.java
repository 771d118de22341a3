/*
 * Binds the app_title toolbar layout, exposing a back button, a logo, a ViewSwitcher with a
 * TextView and an EditText in the center, and a city label and search area on the right. The
 * inflate overloads inflate the resource and pass its root to bind, which resolves seven children
 * by ID in a fixed order and throws on the first absent one. The root itself fills a second field,
 * so rootView and appTitleLayoutRoot always refer to one object.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

/**
 * App Toolbar with ViewSwitcher
 */
public final class AppTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton appTitleBackButton;

  @NonNull
  public final EditText appTitleCenterEditText;

  @NonNull
  public final ViewSwitcher appTitleCenterSwitcher;

  @NonNull
  public final TextView appTitleCenterTextView;

  /**
   * The same LinearLayout as rootView; bind fills it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout appTitleLayoutRoot;

  @NonNull
  public final ImageView appTitleLogoImageView;

  @NonNull
  public final TextView appTitleRightCity;

  @NonNull
  public final LinearLayout appTitleRightSearch;

  private AppTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton appTitleBackButton, @NonNull EditText appTitleCenterEditText,
      @NonNull ViewSwitcher appTitleCenterSwitcher, @NonNull TextView appTitleCenterTextView,
      @NonNull LinearLayout appTitleLayoutRoot, @NonNull ImageView appTitleLogoImageView,
      @NonNull TextView appTitleRightCity, @NonNull LinearLayout appTitleRightSearch) {
    this.rootView = rootView;
    this.appTitleBackButton = appTitleBackButton;
    this.appTitleCenterEditText = appTitleCenterEditText;
    this.appTitleCenterSwitcher = appTitleCenterSwitcher;
    this.appTitleCenterTextView = appTitleCenterTextView;
    this.appTitleLayoutRoot = appTitleLayoutRoot;
    this.appTitleLogoImageView = appTitleLogoImageView;
    this.appTitleRightCity = appTitleRightCity;
    this.appTitleRightSearch = appTitleRightSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; if attachToParent is true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.app_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its ID first so the code after the block can name the child that was
      // not found; lookups stop at the first miss, so with both the back button and the search
      // area absent only app_title_back_button is reported.
      id = R.id.app_title_back_button;
      ImageButton appTitleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBackButton == null) {
        break missingId;
      }

      id = R.id.app_title_center_editText;
      EditText appTitleCenterEditText = ViewBindings.findChildViewById(rootView, id);
      if (appTitleCenterEditText == null) {
        break missingId;
      }

      id = R.id.app_title_center_switcher;
      ViewSwitcher appTitleCenterSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (appTitleCenterSwitcher == null) {
        break missingId;
      }

      id = R.id.app_title_center_textView;
      TextView appTitleCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTitleCenterTextView == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is cast, so id is left at the center
      // text view's ID, and a root of another type throws ClassCastException here.
      LinearLayout appTitleLayoutRoot = (LinearLayout) rootView;

      id = R.id.app_title_logo_image_view;
      ImageView appTitleLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLogoImageView == null) {
        break missingId;
      }

      id = R.id.app_title_right_city;
      TextView appTitleRightCity = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightCity == null) {
        break missingId;
      }

      id = R.id.app_title_right_search;
      // The search area is a LinearLayout inside the root, looked up like the other children
      // rather than taken from the root.
      LinearLayout appTitleRightSearch = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightSearch == null) {
        break missingId;
      }

      return new AppTitleBinding((LinearLayout) rootView, appTitleBackButton, appTitleCenterEditText,
          appTitleCenterSwitcher, appTitleCenterTextView, appTitleLayoutRoot, appTitleLogoImageView,
          appTitleRightCity, appTitleRightSearch);
    }
    // getResourceName turns the failing integer ID into its package-qualified resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
