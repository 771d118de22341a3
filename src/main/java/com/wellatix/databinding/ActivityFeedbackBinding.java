/*
 * Holds typed references to the seven required child views of the activity_feedback layout: two
 * EditTexts, two ImageViews, two TextViews and a RecyclerView. Inflation creates the root view and
 * passes it to bind, which checks each child in turn. The binding is built only when all seven are
 * found; the first missing one ends the lookup with an exception naming it. getRoot returns the
 * same view that bind received, cast to LinearLayout.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the incoming root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final ImageView hasImageIv;

  @NonNull
  public final TextView lengthTv;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final ImageView uploadIv;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackContent, @NonNull ImageView hasImageIv, @NonNull TextView lengthTv,
      @NonNull EditText mobileEt, @NonNull RecyclerView recycler, @NonNull TextView submitBtn,
      @NonNull ImageView uploadIv) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.hasImageIv = hasImageIv;
    this.lengthTv = lengthTv;
    this.mobileEt = mobileEt;
    this.recycler = recycler;
    this.submitBtn = submitBtn;
    this.uploadIv = uploadIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attach is false. The optional
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, from feedback_content to uploadIv. id is reassigned before
    // each lookup so that a break leaves it on the view that failed. If only uploadIv is absent,
    // six lookups succeed and the seventh breaks out with id equal to R.id.uploadIv.
    missingId: {
      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.hasImageIv;
      ImageView hasImageIv = ViewBindings.findChildViewById(rootView, id);
      if (hasImageIv == null) {
        break missingId;
      }

      id = R.id.lengthTv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.mobileEt;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.uploadIv;
      ImageView uploadIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadIv == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackContent, hasImageIv,
          lengthTv, mobileEt, recycler, submitBtn, uploadIv);
    }
    // getResourceName gives the full name, for example "com.wellatix:id/submitBtn", which
    // becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
