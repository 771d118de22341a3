/*
 * Binds the views of the my layout to typed fields so callers reach them without their own
 * findViewById calls. A caller either inflates the layout through one of the two inflate methods
 * or hands an already inflated tree to bind. Both paths end in bind, which looks up all
 * twenty-four child views by id in a fixed order and only then builds the instance through the
 * private constructor. If any lookup returns null, no binding is built and a NullPointerException
 * naming the first absent id is thrown, so a finished instance never holds a null view.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;

public final class MyBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed back unchanged by getRoot and typed as RelativeLayout because
   * bind casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final LinearLayout collectionView;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final LinearLayout myAppStatus;

  @NonNull
  public final Button myCancel;

  @NonNull
  public final TextView myCarFollowTitle;

  @NonNull
  public final TextView myCollect;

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
  public final TextView myNotify;

  @NonNull
  public final Button myPrivacy;

  @NonNull
  public final TextView myProfileText;

  /**
   * Both recycler fields are typed JoRecyclerView, so the views under these ids must be of that
   * type; a view of another type there makes bind throw a ClassCastException at that lookup
   * instead of failing its null check.
   */
  @NonNull
  public final JoRecyclerView myRecyclerView1;

  @NonNull
  public final JoRecyclerView myRecyclerView2;

  @NonNull
  public final Button myService;

  @NonNull
  public final TextView myService1;

  @NonNull
  public final TextView myService2;

  @NonNull
  public final TextView myService3;

  @NonNull
  public final TextView myService4;

  @NonNull
  public final TextView myToEdit;

  @NonNull
  public final RelativeLayout myTopLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each view only after its
   * null check. That is what lets callers use every public field without a null check of their
   * own.
   */
  private MyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImageView,
      @NonNull LinearLayout collectionView, @NonNull LinearLayout historyView,
      @NonNull LinearLayout myAppStatus, @NonNull Button myCancel,
      @NonNull TextView myCarFollowTitle, @NonNull TextView myCollect, @NonNull Button myFeedback,
      @NonNull TextView myHeaderCover, @NonNull ImageView myHeaderImage, @NonNull Button myLogout,
      @NonNull TextView myNickNameText, @NonNull TextView myNotify, @NonNull Button myPrivacy,
      @NonNull TextView myProfileText, @NonNull JoRecyclerView myRecyclerView1,
      @NonNull JoRecyclerView myRecyclerView2, @NonNull Button myService,
      @NonNull TextView myService1, @NonNull TextView myService2, @NonNull TextView myService3,
      @NonNull TextView myService4, @NonNull TextView myToEdit,
      @NonNull RelativeLayout myTopLayout) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.collectionView = collectionView;
    this.historyView = historyView;
    this.myAppStatus = myAppStatus;
    this.myCancel = myCancel;
    this.myCarFollowTitle = myCarFollowTitle;
    this.myCollect = myCollect;
    this.myFeedback = myFeedback;
    this.myHeaderCover = myHeaderCover;
    this.myHeaderImage = myHeaderImage;
    this.myLogout = myLogout;
    this.myNickNameText = myNickNameText;
    this.myNotify = myNotify;
    this.myPrivacy = myPrivacy;
    this.myProfileText = myProfileText;
    this.myRecyclerView1 = myRecyclerView1;
    this.myRecyclerView2 = myRecyclerView2;
    this.myService = myService;
    this.myService1 = myService1;
    this.myService2 = myService2;
    this.myService3 = myService3;
    this.myService4 = myService4;
    this.myToEdit = myToEdit;
    this.myTopLayout = myTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // With the one-argument inflate the root is left detached, so the caller has to place it in a
    // window or container itself.
    return rootView;
  }

  @NonNull
  public static MyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout parameters for the
    // root. Attaching is done below with addView, because inflate would otherwise return the
    // parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.my, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing view still throws even though the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static MyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code after it. The
    // successful path returns from inside the block, so reaching the code after it always means
    // some view was not found.
    missingId: {
      // Lookups run in this order and stop at the first null, so only the first absent view is
      // reported. For example, if both my_cancel and my_logout are absent, id holds R.id.my_cancel
      // when the block is left, and my_logout is never looked up.
      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.collectionView;
      LinearLayout collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.historyView;
      LinearLayout historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.my_app_status;
      LinearLayout myAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (myAppStatus == null) {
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

      id = R.id.my_collect;
      TextView myCollect = ViewBindings.findChildViewById(rootView, id);
      if (myCollect == null) {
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

      id = R.id.my_notify;
      TextView myNotify = ViewBindings.findChildViewById(rootView, id);
      if (myNotify == null) {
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

      id = R.id.my_service_1;
      TextView myService1 = ViewBindings.findChildViewById(rootView, id);
      if (myService1 == null) {
        break missingId;
      }

      id = R.id.my_service_2;
      TextView myService2 = ViewBindings.findChildViewById(rootView, id);
      if (myService2 == null) {
        break missingId;
      }

      id = R.id.my_service_3;
      TextView myService3 = ViewBindings.findChildViewById(rootView, id);
      if (myService3 == null) {
        break missingId;
      }

      id = R.id.my_service_4;
      TextView myService4 = ViewBindings.findChildViewById(rootView, id);
      if (myService4 == null) {
        break missingId;
      }

      id = R.id.my_to_edit;
      TextView myToEdit = ViewBindings.findChildViewById(rootView, id);
      if (myToEdit == null) {
        break missingId;
      }

      id = R.id.my_top_layout;
      RelativeLayout myTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTopLayout == null) {
        break missingId;
      }

      // All twenty-four views have passed their null checks by this point. The cast to
      // RelativeLayout happens only now, so a root of another type fails with a ClassCastException
      // after the lookups, not before.
      return new MyBinding((RelativeLayout) rootView, adImageView, collectionView, historyView,
          myAppStatus, myCancel, myCarFollowTitle, myCollect, myFeedback, myHeaderCover,
          myHeaderImage, myLogout, myNickNameText, myNotify, myPrivacy, myProfileText,
          myRecyclerView1, myRecyclerView2, myService, myService1, myService2, myService3,
          myService4, myToEdit, myTopLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/my_cancel, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
