/*
 * Binds the four views of the my_info_sex_choose_dialog layout to final fields: inflate builds the
 * layout and hands its root to bind, which requires each id under a LinearLayout root and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

/**
 * Fields are set once by the private constructor and are non-null because bind only constructs
 * after all four lookups succeed.
 */
public final class MyInfoSexChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mySex1;

  @NonNull
  public final TextView mySex2;

  @NonNull
  public final TextView mySexClose;

  @NonNull
  public final Button mySexSave;

  private MyInfoSexChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView mySex1,
      @NonNull TextView mySex2, @NonNull TextView mySexClose, @NonNull Button mySexSave) {
    this.rootView = rootView;
    this.mySex1 = mySex1;
    this.mySex2 = mySex2;
    this.mySexClose = mySexClose;
    this.mySexSave = mySexSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoSexChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoSexChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.my_info_sex_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoSexChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order my_sex_1, my_sex_2, my_sex_close, my_sex_save; with my_sex_close
    // missing, id stays at that value and the exception names it.
    missingId: {
      id = R.id.my_sex_1;
      TextView mySex1 = ViewBindings.findChildViewById(rootView, id);
      if (mySex1 == null) {
        break missingId;
      }

      id = R.id.my_sex_2;
      TextView mySex2 = ViewBindings.findChildViewById(rootView, id);
      if (mySex2 == null) {
        break missingId;
      }

      id = R.id.my_sex_close;
      TextView mySexClose = ViewBindings.findChildViewById(rootView, id);
      if (mySexClose == null) {
        break missingId;
      }

      id = R.id.my_sex_save;
      Button mySexSave = ViewBindings.findChildViewById(rootView, id);
      if (mySexSave == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has succeeded.
      return new MyInfoSexChooseDialogBinding((LinearLayout) rootView, mySex1, mySex2, mySexClose,
          mySexSave);
    }
    // Reached only through a break, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
