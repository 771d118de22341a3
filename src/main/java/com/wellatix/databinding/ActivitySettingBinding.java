/*
 * Binds the activity_setting layout, giving typed access to several LinearLayout rows, a divider
 * view, a version TextView and an included title section wrapped in LayoutCommonTitle2Binding.
 * Inflation passes the root to bind. bind looks up the ten children in order, builds the title's
 * nested binding as soon as that view is found, and constructs the outer binding only when every
 * lookup has succeeded. A missing child ends the process with an exception naming that id.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreementView;

  @NonNull
  public final LinearLayout disableAccountView;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final LinearLayout ipcView;

  /**
   * Declared as a plain View, so its lookup accepts a view of any class under that id.
   */
  @NonNull
  public final View logoutDivider;

  @NonNull
  public final LinearLayout logoutView;

  @NonNull
  public final LinearLayout privacyView;

  /**
   * A nested binding rather than a view; the title section's own children are reached through it.
   */
  @NonNull
  public final LayoutCommonTitle2Binding titleView;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final LinearLayout versionView;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agreementView, @NonNull LinearLayout disableAccountView,
      @NonNull LinearLayout feedbackView, @NonNull LinearLayout ipcView,
      @NonNull View logoutDivider, @NonNull LinearLayout logoutView,
      @NonNull LinearLayout privacyView, @NonNull LayoutCommonTitle2Binding titleView,
      @NonNull TextView versionTv, @NonNull LinearLayout versionView) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.disableAccountView = disableAccountView;
    this.feedbackView = feedbackView;
    this.ipcView = ipcView;
    this.logoutDivider = logoutDivider;
    this.logoutView = logoutView;
    this.privacyView = privacyView;
    this.titleView = titleView;
    this.versionTv = versionTv;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout parameters to the new root. When
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups start at agreementView and end at versionView, with id reassigned before each one.
    // For example, if ipcView is absent, the four lookups after it never run, and the exception
    // names ipcView.
    missingId: {
      id = R.id.agreementView;
      LinearLayout agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.disableAccountView;
      LinearLayout disableAccountView = ViewBindings.findChildViewById(rootView, id);
      if (disableAccountView == null) {
        break missingId;
      }

      id = R.id.feedbackView;
      LinearLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.ipcView;
      LinearLayout ipcView = ViewBindings.findChildViewById(rootView, id);
      if (ipcView == null) {
        break missingId;
      }

      id = R.id.logoutDivider;
      View logoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (logoutDivider == null) {
        break missingId;
      }

      id = R.id.logoutView;
      LinearLayout logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.privacyView;
      LinearLayout privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The title is found as an untyped View and wrapped right away. This nested bind runs before
      // versionTv and versionView are checked, so whatever it does happens even if a later lookup
      // then fails.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutCommonTitle2Binding binding_titleView = LayoutCommonTitle2Binding.bind(titleView);

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.versionView;
      LinearLayout versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // Requires activity_setting's root to be a LinearLayout; any other root type makes this cast
      // throw ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, agreementView, disableAccountView,
          feedbackView, ipcView, logoutDivider, logoutView, privacyView, binding_titleView,
          versionTv, versionView);
    }
    // id still holds the first id that failed, for example "com.wellatix:id/versionTv" if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
