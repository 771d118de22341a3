/*
 * Holds typed references to the eight child views that the news_comment_item layout must contain,
 * under a LinearLayout root. Callers can inflate the layout, and the new root is then handed to
 * bind. They can also pass an already inflated root straight to bind. Both routes end in the
 * private constructor, so every public field is set once and is non-null after construction. A
 * missing child makes bind throw instead of returning a partly filled binding.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoTextView;

public final class NewsCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JoTextView commentContent;

  @NonNull
  public final TextView commentExpand;

  @NonNull
  public final ImageView commentHeadImage;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentUserNickname;

  @NonNull
  public final TextView commentVerify;

  @NonNull
  public final TextView commentVoteCount;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * non-null.
   */
  private NewsCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull JoTextView commentContent, @NonNull TextView commentExpand,
      @NonNull ImageView commentHeadImage, @NonNull TextView commentReply,
      @NonNull TextView commentTime, @NonNull TextView commentUserNickname,
      @NonNull TextView commentVerify, @NonNull TextView commentVoteCount) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentExpand = commentExpand;
    this.commentHeadImage = commentHeadImage;
    this.commentReply = commentReply;
    this.commentTime = commentTime;
    this.commentUserNickname = commentUserNickname;
    this.commentVerify = commentVerify;
    this.commentVoteCount = commentVoteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build LayoutParams for the
    // root's layout_ attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here; attaching is done separately, so the same
    // root always reaches bind. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.news_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    // A break on the first null lookup skips the return and lands at the exception with id still
    // holding that lookup's id. For example, if comment_expand is absent, id equals
    // R.id.comment_expand and the six ids after it are never searched.
    missingId: {
      id = R.id.comment_content;
      JoTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_expand;
      TextView commentExpand = ViewBindings.findChildViewById(rootView, id);
      if (commentExpand == null) {
        break missingId;
      }

      id = R.id.comment_head_image;
      ImageView commentHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (commentHeadImage == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user_nickname;
      TextView commentUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNickname == null) {
        break missingId;
      }

      id = R.id.comment_verify;
      TextView commentVerify = ViewBindings.findChildViewById(rootView, id);
      if (commentVerify == null) {
        break missingId;
      }

      id = R.id.comment_vote_count;
      TextView commentVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (commentVoteCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new NewsCommentItemBinding((LinearLayout) rootView, commentContent, commentExpand,
          commentHeadImage, commentReply, commentTime, commentUserNickname, commentVerify,
          commentVoteCount);
    }
    // getResourceName gives the package:type/entry form, so in the example above the message ends
    // in id/comment_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
