/*
 * Binds the my_collect_recycler_item layout, a LinearLayout holding four text views and two image
 * views. bind looks them up in a fixed order: cancel text, count, image, play-start image, title
 * and type. It builds the binding only after all six are found. The first absent view stops the
 * lookups and is reported by its resource name in a NullPointerException, and both inflate methods
 * lead to the same bind.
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

public final class MyCollectRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsCollectCancel;

  @NonNull
  public final TextView newsCount;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ImageView newsPlayStart;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsType;

  /**
   * Private, so only bind builds an instance, and bind passes each view only after that view's
   * null check; callers can use all six fields without checking for null.
   */
  private MyCollectRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newsCollectCancel, @NonNull TextView newsCount,
      @NonNull ImageView newsImage, @NonNull ImageView newsPlayStart, @NonNull TextView newsTitle,
      @NonNull TextView newsType) {
    this.rootView = rootView;
    this.newsCollectCancel = newsCollectCancel;
    this.newsCount = newsCount;
    this.newsImage = newsImage;
    this.newsPlayStart = newsPlayStart;
    this.newsTitle = newsTitle;
    this.newsType = newsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters. Attaching is left to addView, so bind always gets the
    // inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_collect_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectRecyclerItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      // As an example of the order: if news_image and news_title are both absent, the cancel and
      // count lookups succeed, the image lookup returns null, and the error names news_image.
      // news_title is never looked up.
      id = R.id.news_collect_cancel;
      TextView newsCollectCancel = ViewBindings.findChildViewById(rootView, id);
      if (newsCollectCancel == null) {
        break missingId;
      }

      id = R.id.news_count;
      TextView newsCount = ViewBindings.findChildViewById(rootView, id);
      if (newsCount == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_play_start;
      ImageView newsPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (newsPlayStart == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_type;
      TextView newsType = ViewBindings.findChildViewById(rootView, id);
      if (newsType == null) {
        break missingId;
      }

      return new MyCollectRecyclerItemBinding((LinearLayout) rootView, newsCollectCancel, newsCount,
          newsImage, newsPlayStart, newsTitle, newsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
