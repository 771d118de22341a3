/*
 * Gives typed, final references to the views of the my_info_edit layout. inflate inflates
 * R.layout.my_info_edit and passes the root to bind, or bind is called directly on an existing
 * root. bind requires 15 child ids in field order, stops at the first absent one and throws with
 * its resource name, and constructs only when all are found and the root is a LinearLayout, so no
 * partly filled binding is ever returned.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

/**
 * Each public field is non-null after construction because bind is the only caller of the private
 * constructor.
 */
public final class MyInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ScrollView found inside the root, not the root itself, which stays the LinearLayout returned
   * by getRoot.
   */
  @NonNull
  public final ScrollView appLayoutContent;

  @NonNull
  public final LinearLayout myCityLayout;

  @NonNull
  public final Button myEditSubmit;

  @NonNull
  public final TextView myInfoCityText;

  @NonNull
  public final ImageView myInfoHeaderImage;

  @NonNull
  public final TextView myInfoNickname;

  @NonNull
  public final TextView myInfoPhoneText;

  @NonNull
  public final TextView myInfoProfileCountText;

  /**
   * The only EditText here; bind requires an editable view under my_info_profile_edit, while the
   * neighbouring profile count field is a plain TextView.
   */
  @NonNull
  public final EditText myInfoProfileEdit;

  @NonNull
  public final TextView myInfoSexText;

  /**
   * The three verify fields differ in type: the first is a TextView and the second and third are
   * ImageViews, so the layout must match each one.
   */
  @NonNull
  public final TextView myInfoVerify1;

  @NonNull
  public final ImageView myInfoVerify2;

  @NonNull
  public final ImageView myInfoVerify3;

  @NonNull
  public final LinearLayout myNickNameLayout;

  @NonNull
  public final LinearLayout mySexLayout;

  /**
   * Stores references only; all checking happens in bind before this runs.
   */
  private MyInfoEditBinding(@NonNull LinearLayout rootView, @NonNull ScrollView appLayoutContent,
      @NonNull LinearLayout myCityLayout, @NonNull Button myEditSubmit,
      @NonNull TextView myInfoCityText, @NonNull ImageView myInfoHeaderImage,
      @NonNull TextView myInfoNickname, @NonNull TextView myInfoPhoneText,
      @NonNull TextView myInfoProfileCountText, @NonNull EditText myInfoProfileEdit,
      @NonNull TextView myInfoSexText, @NonNull TextView myInfoVerify1,
      @NonNull ImageView myInfoVerify2, @NonNull ImageView myInfoVerify3,
      @NonNull LinearLayout myNickNameLayout, @NonNull LinearLayout mySexLayout) {
    this.rootView = rootView;
    this.appLayoutContent = appLayoutContent;
    this.myCityLayout = myCityLayout;
    this.myEditSubmit = myEditSubmit;
    this.myInfoCityText = myInfoCityText;
    this.myInfoHeaderImage = myInfoHeaderImage;
    this.myInfoNickname = myInfoNickname;
    this.myInfoPhoneText = myInfoPhoneText;
    this.myInfoProfileCountText = myInfoProfileCountText;
    this.myInfoProfileEdit = myInfoProfileEdit;
    this.myInfoSexText = myInfoSexText;
    this.myInfoVerify1 = myInfoVerify1;
    this.myInfoVerify2 = myInfoVerify2;
    this.myInfoVerify3 = myInfoVerify3;
    this.myNickNameLayout = myNickNameLayout;
    this.mySexLayout = mySexLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static MyInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, which bind
    // needs, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.my_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path after the labeled block can report it.
    int id;
    // Any break here skips the constructor call; if my_info_phone_text is missing, the six earlier
    // lookups succeed, id is left at R.id.my_info_phone_text, and only that name appears in the
    // exception.
    missingId: {
      id = R.id.app_layout_content;
      ScrollView appLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutContent == null) {
        break missingId;
      }

      id = R.id.my_city_layout;
      LinearLayout myCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCityLayout == null) {
        break missingId;
      }

      id = R.id.my_edit_submit;
      Button myEditSubmit = ViewBindings.findChildViewById(rootView, id);
      if (myEditSubmit == null) {
        break missingId;
      }

      id = R.id.my_info_city_text;
      TextView myInfoCityText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoCityText == null) {
        break missingId;
      }

      id = R.id.my_info_header_image;
      ImageView myInfoHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (myInfoHeaderImage == null) {
        break missingId;
      }

      id = R.id.my_info_nickname;
      TextView myInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (myInfoNickname == null) {
        break missingId;
      }

      id = R.id.my_info_phone_text;
      TextView myInfoPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoPhoneText == null) {
        break missingId;
      }

      id = R.id.my_info_profile_count_text;
      TextView myInfoProfileCountText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoProfileCountText == null) {
        break missingId;
      }

      id = R.id.my_info_profile_edit;
      // A plain TextView under this id would make this assignment throw ClassCastException rather
      // than reach the missing-id path.
      EditText myInfoProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (myInfoProfileEdit == null) {
        break missingId;
      }

      id = R.id.my_info_sex_text;
      TextView myInfoSexText = ViewBindings.findChildViewById(rootView, id);
      if (myInfoSexText == null) {
        break missingId;
      }

      id = R.id.my_info_verify_1;
      TextView myInfoVerify1 = ViewBindings.findChildViewById(rootView, id);
      if (myInfoVerify1 == null) {
        break missingId;
      }

      id = R.id.my_info_verify_2;
      ImageView myInfoVerify2 = ViewBindings.findChildViewById(rootView, id);
      if (myInfoVerify2 == null) {
        break missingId;
      }

      id = R.id.my_info_verify_3;
      ImageView myInfoVerify3 = ViewBindings.findChildViewById(rootView, id);
      if (myInfoVerify3 == null) {
        break missingId;
      }

      id = R.id.my_nick_name_layout;
      LinearLayout myNickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myNickNameLayout == null) {
        break missingId;
      }

      id = R.id.my_sex_layout;
      LinearLayout mySexLayout = ViewBindings.findChildViewById(rootView, id);
      if (mySexLayout == null) {
        break missingId;
      }

      // The cast of rootView runs only after all 15 lookups, so a non-LinearLayout root is
      // detected last and reported as ClassCastException.
      return new MyInfoEditBinding((LinearLayout) rootView, appLayoutContent, myCityLayout,
          myEditSubmit, myInfoCityText, myInfoHeaderImage, myInfoNickname, myInfoPhoneText,
          myInfoProfileCountText, myInfoProfileEdit, myInfoSexText, myInfoVerify1, myInfoVerify2,
          myInfoVerify3, myNickNameLayout, mySexLayout);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which becomes the
    // message of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
