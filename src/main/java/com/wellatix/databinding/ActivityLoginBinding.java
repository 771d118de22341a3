/*
 * Collects typed references to the twenty-one required child views of the activity_login layout.
 * These include a back ImageButton, a logo, phone, SMS-code and image-code EditTexts, the isAgree
 * CheckBox, loginButton, the three loginBy ImageViews and several TextViews and LinearLayouts.
 * Either inflate method creates the layout and passes its root to bind. bind resolves every id in
 * a fixed order and constructs the binding only once all twenty-one views are present. The first
 * absent view stops the process with an exception naming its id, so callers never receive a
 * half-filled binding.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held as a LinearLayout because bind casts it to that type before
   * constructing the binding; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton appTitleBackButton;

  @NonNull
  public final ImageView appTitleLogoImageView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final CheckBox isAgree;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView loginByQq;

  @NonNull
  public final ImageView loginByWeibo;

  @NonNull
  public final ImageView loginByWeixin;

  @NonNull
  public final ImageView loginCodeImage;

  @NonNull
  public final TextView loginGetSmsCode;

  @NonNull
  public final EditText loginImageCodeEdit;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginMyService;

  @NonNull
  public final LinearLayout loginOtherLayout;

  @NonNull
  public final EditText loginPhoneEdit;

  @NonNull
  public final TextView loginPrivacyPolicy;

  @NonNull
  public final EditText loginSmsCodeEdit;

  @NonNull
  public final TextView loginSmsCountDown;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final LinearLayout otherLoginView;

  @NonNull
  public final ImageView showCodeIv;

  /**
   * Private, so a binding can only come from bind, which passes the views in the same order it
   * found them. All fields are final, so these references never change after construction.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton appTitleBackButton, @NonNull ImageView appTitleLogoImageView,
      @NonNull LinearLayout backView, @NonNull CheckBox isAgree, @NonNull Button loginButton,
      @NonNull ImageView loginByQq, @NonNull ImageView loginByWeibo,
      @NonNull ImageView loginByWeixin, @NonNull ImageView loginCodeImage,
      @NonNull TextView loginGetSmsCode, @NonNull EditText loginImageCodeEdit,
      @NonNull LinearLayout loginLayout, @NonNull TextView loginMyService,
      @NonNull LinearLayout loginOtherLayout, @NonNull EditText loginPhoneEdit,
      @NonNull TextView loginPrivacyPolicy, @NonNull EditText loginSmsCodeEdit,
      @NonNull TextView loginSmsCountDown, @NonNull TextView loginTitle,
      @NonNull LinearLayout otherLoginView, @NonNull ImageView showCodeIv) {
    this.rootView = rootView;
    this.appTitleBackButton = appTitleBackButton;
    this.appTitleLogoImageView = appTitleLogoImageView;
    this.backView = backView;
    this.isAgree = isAgree;
    this.loginButton = loginButton;
    this.loginByQq = loginByQq;
    this.loginByWeibo = loginByWeibo;
    this.loginByWeixin = loginByWeixin;
    this.loginCodeImage = loginCodeImage;
    this.loginGetSmsCode = loginGetSmsCode;
    this.loginImageCodeEdit = loginImageCodeEdit;
    this.loginLayout = loginLayout;
    this.loginMyService = loginMyService;
    this.loginOtherLayout = loginOtherLayout;
    this.loginPhoneEdit = loginPhoneEdit;
    this.loginPrivacyPolicy = loginPrivacyPolicy;
    this.loginSmsCodeEdit = loginSmsCodeEdit;
    this.loginSmsCountDown = loginSmsCountDown;
    this.loginTitle = loginTitle;
    this.otherLoginView = otherLoginView;
    this.showCodeIv = showCodeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and no
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout parameters
    // without adding it. The addView call below does the attaching, and a null parent together
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run from app_title_back_button through showCodeIv, and each assigns id before its
    // lookup. If the first twenty views are found and showCodeIv is absent, the break leaves id
    // equal to R.id.showCodeIv, and only that name appears in the message.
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

      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.is_agree;
      CheckBox isAgree = ViewBindings.findChildViewById(rootView, id);
      if (isAgree == null) {
        break missingId;
      }

      // Each found view is cast to the type of its local variable at assignment. A view of another
      // class under the same id, such as a plain TextView for login_button, would throw
      // ClassCastException here rather than being reported as missing.
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_by_qq;
      ImageView loginByQq = ViewBindings.findChildViewById(rootView, id);
      if (loginByQq == null) {
        break missingId;
      }

      id = R.id.login_by_weibo;
      ImageView loginByWeibo = ViewBindings.findChildViewById(rootView, id);
      if (loginByWeibo == null) {
        break missingId;
      }

      id = R.id.login_by_weixin;
      ImageView loginByWeixin = ViewBindings.findChildViewById(rootView, id);
      if (loginByWeixin == null) {
        break missingId;
      }

      id = R.id.login_code_image;
      ImageView loginCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeImage == null) {
        break missingId;
      }

      id = R.id.login_get_sms_code;
      TextView loginGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetSmsCode == null) {
        break missingId;
      }

      id = R.id.login_image_code_edit;
      EditText loginImageCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginImageCodeEdit == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_my_service;
      TextView loginMyService = ViewBindings.findChildViewById(rootView, id);
      if (loginMyService == null) {
        break missingId;
      }

      id = R.id.login_other_layout;
      LinearLayout loginOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherLayout == null) {
        break missingId;
      }

      id = R.id.login_phone_edit;
      EditText loginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.login_privacy_policy;
      TextView loginPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.login_sms_code_edit;
      EditText loginSmsCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCodeEdit == null) {
        break missingId;
      }

      id = R.id.login_sms_count_down;
      TextView loginSmsCountDown = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCountDown == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.otherLoginView;
      LinearLayout otherLoginView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginView == null) {
        break missingId;
      }

      id = R.id.showCodeIv;
      ImageView showCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (showCodeIv == null) {
        break missingId;
      }

      // The root cast assumes activity_login's top-level view is a LinearLayout; any other root
      // type throws ClassCastException at this point.
      return new ActivityLoginBinding((LinearLayout) rootView, appTitleBackButton,
          appTitleLogoImageView, backView, isAgree, loginButton, loginByQq, loginByWeibo,
          loginByWeixin, loginCodeImage, loginGetSmsCode, loginImageCodeEdit, loginLayout,
          loginMyService, loginOtherLayout, loginPhoneEdit, loginPrivacyPolicy, loginSmsCodeEdit,
          loginSmsCountDown, loginTitle, otherLoginView, showCodeIv);
    }
    // The name is resolved through rootView's Resources, giving for example
    // "com.wellatix:id/login_title" for the title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
