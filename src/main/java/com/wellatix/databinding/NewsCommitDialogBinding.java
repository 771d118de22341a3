/*
 * Binds the news_commit_dialog layout, a LinearLayout root with one required TextView found by the
 * news_comment_count id. Inflation and direct binding both pass through bind, which either returns
 * a binding with that view set or throws, naming the missing id.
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

public final class NewsCommitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsCommentCount;

  private NewsCommitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newsCommentCount) {
    this.rootView = rootView;
    this.newsCommentCount = newsCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCommitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCommitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching happens next, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_commit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCommitDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    // With a single lookup, a break here always reports news_comment_count.
    missingId: {
      id = R.id.news_comment_count;
      TextView newsCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (newsCommentCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new NewsCommitDialogBinding((LinearLayout) rootView, newsCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
