/*
 * Gives typed, final references to the views of the my_fragment layout so callers need no
 * findViewById calls of their own. Instances come from bind, either called directly on an already
 * inflated root or reached through inflate, which inflates R.layout.my_fragment first. bind looks
 * up all 39 child ids in a fixed order, stops at the first one that is absent and throws with that
 * id's resource name. Only when every lookup succeeds and the root is a LinearLayout does it call
 * the private constructor.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;
import jo.android.view.JoWebView;

/**
 * The constructor is private and bind calls it only after every lookup returned a view, so each
 * public field is non-null for the whole life of an instance; the references are fixed, but the
 * views themselves stay mutable.
 */
public final class MyFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout agreementView;

  @NonNull
  public final LinearLayout collectionView;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final LinearLayout focusView;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final LinearLayout myAppStatus;

  @NonNull
  public final FrameLayout myAvatarView;

  @NonNull
  public final Button myCancel;

  @NonNull
  public final TextView myCarFollowTitle;

  @NonNull
  public final Button myFeedback;

  @NonNull
  public final TextView myHeaderCover;

  @NonNull
  public final ImageView myHeaderImage;

  @NonNull
  public final Button myLogout;

  @NonNull
  public final TextView myNickNameText;

  @NonNull
  public final Button myPrivacy;

  @NonNull
  public final TextView myProfileText;

  /**
   * Typed as JoRecyclerView, so the view with this id must be that class or a subclass; any other
   * widget type makes the assignment in bind throw ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final JoRecyclerView myRecyclerView1;

  @NonNull
  public final JoRecyclerView myRecyclerView2;

  /**
   * A Button under its own id, separate from the nine LinearLayout fields myService1 to myService9
   * that follow.
   */
  @NonNull
  public final Button myService;

  @NonNull
  public final LinearLayout myService1;

  @NonNull
  public final LinearLayout myService2;

  @NonNull
  public final LinearLayout myService3;

  @NonNull
  public final LinearLayout myService4;

  @NonNull
  public final LinearLayout myService5;

  @NonNull
  public final LinearLayout myService6;

  @NonNull
  public final LinearLayout myService7;

  @NonNull
  public final LinearLayout myService8;

  @NonNull
  public final LinearLayout myService9;

  @NonNull
  public final LinearLayout mySignIn;

  @NonNull
  public final TextView myToEdit;

  @NonNull
  public final ImageView myToEditIcon;

  /**
   * Same type rule as the recycler fields: the view found for my_web_view must be a JoWebView.
   */
  @NonNull
  public final JoWebView myWebView;

  /**
   * Despite the suffix this is a LinearLayout, so TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout newEnergyTv;

  @NonNull
  public final LinearLayout privacyView;

  @NonNull
  public final LinearLayout settingView;

  @NonNull
  public final LinearLayout userInfoView;

  /**
   * Only stores the references it is given; it does no lookups or checks of its own and relies on
   * bind to pass views that were all found.
   */
  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImageView,
      @NonNull FrameLayout adView, @NonNull LinearLayout agreementView,
      @NonNull LinearLayout collectionView, @NonNull LinearLayout feedbackView,
      @NonNull LinearLayout focusView, @NonNull LinearLayout historyView,
      @NonNull LinearLayout messageView, @NonNull LinearLayout myAppStatus,
      @NonNull FrameLayout myAvatarView, @NonNull Button myCancel,
      @NonNull TextView myCarFollowTitle, @NonNull Button myFeedback,
      @NonNull TextView myHeaderCover, @NonNull ImageView myHeaderImage, @NonNull Button myLogout,
      @NonNull TextView myNickNameText, @NonNull Button myPrivacy, @NonNull TextView myProfileText,
      @NonNull JoRecyclerView myRecyclerView1, @NonNull JoRecyclerView myRecyclerView2,
      @NonNull Button myService, @NonNull LinearLayout myService1, @NonNull LinearLayout myService2,
      @NonNull LinearLayout myService3, @NonNull LinearLayout myService4,
      @NonNull LinearLayout myService5, @NonNull LinearLayout myService6,
      @NonNull LinearLayout myService7, @NonNull LinearLayout myService8,
      @NonNull LinearLayout myService9, @NonNull LinearLayout mySignIn, @NonNull TextView myToEdit,
      @NonNull ImageView myToEditIcon, @NonNull JoWebView myWebView,
      @NonNull LinearLayout newEnergyTv, @NonNull LinearLayout privacyView,
      @NonNull LinearLayout settingView, @NonNull LinearLayout userInfoView) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.adView = adView;
    this.agreementView = agreementView;
    this.collectionView = collectionView;
    this.feedbackView = feedbackView;
    this.focusView = focusView;
    this.historyView = historyView;
    this.messageView = messageView;
    this.myAppStatus = myAppStatus;
    this.myAvatarView = myAvatarView;
    this.myCancel = myCancel;
    this.myCarFollowTitle = myCarFollowTitle;
    this.myFeedback = myFeedback;
    this.myHeaderCover = myHeaderCover;
    this.myHeaderImage = myHeaderImage;
    this.myLogout = myLogout;
    this.myNickNameText = myNickNameText;
    this.myPrivacy = myPrivacy;
    this.myProfileText = myProfileText;
    this.myRecyclerView1 = myRecyclerView1;
    this.myRecyclerView2 = myRecyclerView2;
    this.myService = myService;
    this.myService1 = myService1;
    this.myService2 = myService2;
    this.myService3 = myService3;
    this.myService4 = myService4;
    this.myService5 = myService5;
    this.myService6 = myService6;
    this.myService7 = myService7;
    this.myService8 = myService8;
    this.myService9 = myService9;
    this.mySignIn = mySignIn;
    this.myToEdit = myToEdit;
    this.myToEditIcon = myToEditIcon;
    this.myWebView = myWebView;
    this.newEnergyTv = newEnergyTv;
    this.privacyView = privacyView;
    this.settingView = settingView;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root from a parent, so layout_
   * attributes on the root element are dropped and the caller must add the returned root somewhere
   * itself.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // that match the parent without adding it yet, and it makes the return value the layout root
    // itself rather than parent, which bind needs; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached, and may throw if the inflated layout lacks any
    // required id.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of a my_fragment tree; ViewBindings.findChildViewById
   * searches the views inside rootView, so an id placed on rootView itself would not be found
   * here.
   */
  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // Every break missingId jumps past the return to the error code below. Lookups run in field
    // order and the first miss wins: if my_cancel is absent, the ten earlier views are found, id
    // holds R.id.my_cancel when the break happens, and the exception names my_cancel even if later
    // ids are missing too.
    missingId: {
      id = R.id.ad_image_view;
      // findChildViewById returns its result cast to the declared type, so a view of the wrong
      // widget class under this id surfaces as ClassCastException, not as the missing-id
      // exception.
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.agreementView;
      LinearLayout agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.collectionView;
      LinearLayout collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.feedbackView;
      LinearLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.focusView;
      LinearLayout focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.historyView;
      LinearLayout historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.messageView;
      LinearLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.my_app_status;
      LinearLayout myAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (myAppStatus == null) {
        break missingId;
      }

      id = R.id.my_avatar_view;
      FrameLayout myAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (myAvatarView == null) {
        break missingId;
      }

      id = R.id.my_cancel;
      Button myCancel = ViewBindings.findChildViewById(rootView, id);
      if (myCancel == null) {
        break missingId;
      }

      id = R.id.my_car_follow_title;
      TextView myCarFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (myCarFollowTitle == null) {
        break missingId;
      }

      id = R.id.my_feedback;
      Button myFeedback = ViewBindings.findChildViewById(rootView, id);
      if (myFeedback == null) {
        break missingId;
      }

      id = R.id.my_header_cover;
      TextView myHeaderCover = ViewBindings.findChildViewById(rootView, id);
      if (myHeaderCover == null) {
        break missingId;
      }

      id = R.id.my_header_image;
      ImageView myHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (myHeaderImage == null) {
        break missingId;
      }

      id = R.id.my_logout;
      Button myLogout = ViewBindings.findChildViewById(rootView, id);
      if (myLogout == null) {
        break missingId;
      }

      id = R.id.my_nick_name_text;
      TextView myNickNameText = ViewBindings.findChildViewById(rootView, id);
      if (myNickNameText == null) {
        break missingId;
      }

      id = R.id.my_privacy;
      Button myPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (myPrivacy == null) {
        break missingId;
      }

      id = R.id.my_profile_text;
      TextView myProfileText = ViewBindings.findChildViewById(rootView, id);
      if (myProfileText == null) {
        break missingId;
      }

      // The two recycler lists need separate ids; a layout that has my_recycler_view1 but not
      // my_recycler_view2 stops at the second lookup.
      id = R.id.my_recycler_view1;
      JoRecyclerView myRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.my_recycler_view2;
      JoRecyclerView myRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.my_service;
      Button myService = ViewBindings.findChildViewById(rootView, id);
      if (myService == null) {
        break missingId;
      }

      // myService1 to myService9 are looked up one by one; a gap in the numbering, such as a
      // missing my_service_5, is reported with that exact name after the first four succeed.
      id = R.id.my_service_1;
      LinearLayout myService1 = ViewBindings.findChildViewById(rootView, id);
      if (myService1 == null) {
        break missingId;
      }

      id = R.id.my_service_2;
      LinearLayout myService2 = ViewBindings.findChildViewById(rootView, id);
      if (myService2 == null) {
        break missingId;
      }

      id = R.id.my_service_3;
      LinearLayout myService3 = ViewBindings.findChildViewById(rootView, id);
      if (myService3 == null) {
        break missingId;
      }

      id = R.id.my_service_4;
      LinearLayout myService4 = ViewBindings.findChildViewById(rootView, id);
      if (myService4 == null) {
        break missingId;
      }

      id = R.id.my_service_5;
      LinearLayout myService5 = ViewBindings.findChildViewById(rootView, id);
      if (myService5 == null) {
        break missingId;
      }

      id = R.id.my_service_6;
      LinearLayout myService6 = ViewBindings.findChildViewById(rootView, id);
      if (myService6 == null) {
        break missingId;
      }

      id = R.id.my_service_7;
      LinearLayout myService7 = ViewBindings.findChildViewById(rootView, id);
      if (myService7 == null) {
        break missingId;
      }

      id = R.id.my_service_8;
      LinearLayout myService8 = ViewBindings.findChildViewById(rootView, id);
      if (myService8 == null) {
        break missingId;
      }

      id = R.id.my_service_9;
      LinearLayout myService9 = ViewBindings.findChildViewById(rootView, id);
      if (myService9 == null) {
        break missingId;
      }

      id = R.id.my_sign_in;
      LinearLayout mySignIn = ViewBindings.findChildViewById(rootView, id);
      if (mySignIn == null) {
        break missingId;
      }

      id = R.id.my_to_edit;
      TextView myToEdit = ViewBindings.findChildViewById(rootView, id);
      if (myToEdit == null) {
        break missingId;
      }

      id = R.id.my_to_edit_icon;
      ImageView myToEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (myToEditIcon == null) {
        break missingId;
      }

      id = R.id.my_web_view;
      JoWebView myWebView = ViewBindings.findChildViewById(rootView, id);
      if (myWebView == null) {
        break missingId;
      }

      id = R.id.newEnergyTv;
      LinearLayout newEnergyTv = ViewBindings.findChildViewById(rootView, id);
      if (newEnergyTv == null) {
        break missingId;
      }

      id = R.id.privacyView;
      LinearLayout privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.settingView;
      LinearLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 39 views exist under rootView.
      id = R.id.userInfoView;
      LinearLayout userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a tree with every id present under a
      // root that is not a LinearLayout fails with ClassCastException rather than the missing-id
      // message.
      return new MyFragmentBinding((LinearLayout) rootView, adImageView, adView, agreementView,
          collectionView, feedbackView, focusView, historyView, messageView, myAppStatus,
          myAvatarView, myCancel, myCarFollowTitle, myFeedback, myHeaderCover, myHeaderImage,
          myLogout, myNickNameText, myPrivacy, myProfileText, myRecyclerView1, myRecyclerView2,
          myService, myService1, myService2, myService3, myService4, myService5, myService6,
          myService7, myService8, myService9, mySignIn, myToEdit, myToEditIcon, myWebView,
          newEnergyTv, privacyView, settingView, userInfoView);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/entry name, for example ending in id/my_cancel, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is thrown instead of returning null, so callers never
    // receive a binding with absent views and have no null result to test for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
