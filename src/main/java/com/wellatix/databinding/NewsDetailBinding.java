/*
 * Collects typed references to the 34 required views of the news_detail layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind searches the root's descendants one id at
 * a time, in alphabetical order of id name, and stops at the first id it cannot find. Only when
 * every lookup succeeds does bind call the private constructor, so the final public fields are set
 * exactly once and callers never see a partly filled binding. A gap in the layout surfaces as a
 * NullPointerException naming the first missing id in that order.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoRecyclerView;
import jo.android.view.JoWebView;

public final class NewsDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; every public field below refers to a descendant of this
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields, the constructor parameters, the lookups in bind and the constructor call all
   * follow alphabetical id order. Adding a view means adding it in all four places at matching
   * positions.
   */
  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final Button carAboutAskPrice;

  @NonNull
  public final ImageView carAboutImage;

  @NonNull
  public final LinearLayout carAboutLayout;

  @NonNull
  public final TextView carAboutSeriesName;

  @NonNull
  public final TextView carAboutShowPrice;

  /**
   * commentRecyclerView, dealerRecyclerView and recommendRecyclerView share the JoRecyclerView
   * type, so the compiler cannot catch them being passed in each other's positions.
   */
  @NonNull
  public final JoRecyclerView commentRecyclerView;

  @NonNull
  public final LinearLayout dealerMoreLayout;

  @NonNull
  public final JoRecyclerView dealerRecyclerView;

  @NonNull
  public final TextView homeNewsCount;

  @NonNull
  public final TextView homeNewsRemark;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView newsAboutCarSeriesTitle;

  @NonNull
  public final TextView newsAboutDealerTitle;

  /**
   * newsCollect (a TextView) and newsCollect2 (an ImageView) use separate ids, as do the newsShare
   * and newsVote pairs below. Each of the six is required on its own.
   */
  @NonNull
  public final TextView newsCollect;

  @NonNull
  public final ImageView newsCollect2;

  /**
   * NewsCommitDialogBinding has a field with the same name and id; each binding resolves it under
   * its own root, so each points into its own layout tree.
   */
  @NonNull
  public final TextView newsCommentCount;

  @NonNull
  public final EditText newsCommentEdit;

  @NonNull
  public final TextView newsMore;

  @NonNull
  public final TextView newsRecommend;

  @NonNull
  public final TextView newsShare;

  @NonNull
  public final ImageView newsShare2;

  @NonNull
  public final TextView newsTextAuthor;

  @NonNull
  public final TextView newsTextTime;

  @NonNull
  public final LinearLayout newsTextTitleLayout;

  @NonNull
  public final TextView newsTextType;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final FrameLayout newsVideoLayout;

  @NonNull
  public final LinearLayout newsVideoTitleLayout;

  @NonNull
  public final TextView newsVote;

  @NonNull
  public final ImageView newsVote2;

  @NonNull
  public final JoWebView newsWebView;

  @NonNull
  public final JoRecyclerView recommendRecyclerView;

  /**
   * Called only from bind, with arguments already checked non-null. The 35 parameters are
   * positional, and many share the TextView type, so two swapped arguments still compile but bind
   * the wrong views.
   */
  private NewsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImageView,
      @NonNull FrameLayout adView, @NonNull Button carAboutAskPrice,
      @NonNull ImageView carAboutImage, @NonNull LinearLayout carAboutLayout,
      @NonNull TextView carAboutSeriesName, @NonNull TextView carAboutShowPrice,
      @NonNull JoRecyclerView commentRecyclerView, @NonNull LinearLayout dealerMoreLayout,
      @NonNull JoRecyclerView dealerRecyclerView, @NonNull TextView homeNewsCount,
      @NonNull TextView homeNewsRemark, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView newsAboutCarSeriesTitle, @NonNull TextView newsAboutDealerTitle,
      @NonNull TextView newsCollect, @NonNull ImageView newsCollect2,
      @NonNull TextView newsCommentCount, @NonNull EditText newsCommentEdit,
      @NonNull TextView newsMore, @NonNull TextView newsRecommend, @NonNull TextView newsShare,
      @NonNull ImageView newsShare2, @NonNull TextView newsTextAuthor,
      @NonNull TextView newsTextTime, @NonNull LinearLayout newsTextTitleLayout,
      @NonNull TextView newsTextType, @NonNull TextView newsTitle,
      @NonNull FrameLayout newsVideoLayout, @NonNull LinearLayout newsVideoTitleLayout,
      @NonNull TextView newsVote, @NonNull ImageView newsVote2, @NonNull JoWebView newsWebView,
      @NonNull JoRecyclerView recommendRecyclerView) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.adView = adView;
    this.carAboutAskPrice = carAboutAskPrice;
    this.carAboutImage = carAboutImage;
    this.carAboutLayout = carAboutLayout;
    this.carAboutSeriesName = carAboutSeriesName;
    this.carAboutShowPrice = carAboutShowPrice;
    this.commentRecyclerView = commentRecyclerView;
    this.dealerMoreLayout = dealerMoreLayout;
    this.dealerRecyclerView = dealerRecyclerView;
    this.homeNewsCount = homeNewsCount;
    this.homeNewsRemark = homeNewsRemark;
    this.nestedScrollView = nestedScrollView;
    this.newsAboutCarSeriesTitle = newsAboutCarSeriesTitle;
    this.newsAboutDealerTitle = newsAboutDealerTitle;
    this.newsCollect = newsCollect;
    this.newsCollect2 = newsCollect2;
    this.newsCommentCount = newsCommentCount;
    this.newsCommentEdit = newsCommentEdit;
    this.newsMore = newsMore;
    this.newsRecommend = newsRecommend;
    this.newsShare = newsShare;
    this.newsShare2 = newsShare2;
    this.newsTextAuthor = newsTextAuthor;
    this.newsTextTime = newsTextTime;
    this.newsTextTitleLayout = newsTextTitleLayout;
    this.newsTextType = newsTextType;
    this.newsTitle = newsTitle;
    this.newsVideoLayout = newsVideoLayout;
    this.newsVideoTitleLayout = newsVideoTitleLayout;
    this.newsVote = newsVote;
    this.newsVote2 = newsVote2;
    this.newsWebView = newsWebView;
    this.recommendRecyclerView = recommendRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams built from its layout_ attributes and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. Attaching is a separate step that needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    // The first null lookup breaks out past the return, leaving id set to that lookup's id. For
    // example, if news_share2 is the only absent id, the first 22 lookups succeed, the 23rd breaks
    // with id equal to R.id.news_share2, and the remaining 11 are never tried.
    missingId: {
      id = R.id.ad_image_view;
      // findChildViewById searches the descendants of rootView at any depth. If two descendants
      // share an id, the first found in child order is bound. A view of another class under a
      // known id throws ClassCastException at the assignment instead of reaching the labeled exit.
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.car_about_ask_price;
      Button carAboutAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (carAboutAskPrice == null) {
        break missingId;
      }

      id = R.id.car_about_image;
      ImageView carAboutImage = ViewBindings.findChildViewById(rootView, id);
      if (carAboutImage == null) {
        break missingId;
      }

      id = R.id.car_about_layout;
      LinearLayout carAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (carAboutLayout == null) {
        break missingId;
      }

      id = R.id.car_about_series_name;
      TextView carAboutSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (carAboutSeriesName == null) {
        break missingId;
      }

      id = R.id.car_about_show_price;
      TextView carAboutShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carAboutShowPrice == null) {
        break missingId;
      }

      id = R.id.comment_recycler_view;
      JoRecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.dealer_more_layout;
      LinearLayout dealerMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerMoreLayout == null) {
        break missingId;
      }

      id = R.id.dealer_recycler_view;
      JoRecyclerView dealerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealerRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_news_count;
      TextView homeNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsCount == null) {
        break missingId;
      }

      id = R.id.home_news_remark;
      TextView homeNewsRemark = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsRemark == null) {
        break missingId;
      }

      // Looked up like any other descendant; bind places no requirement on which views sit inside
      // this scroll view.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.news_about_car_series_title;
      TextView newsAboutCarSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsAboutCarSeriesTitle == null) {
        break missingId;
      }

      id = R.id.news_about_dealer_title;
      TextView newsAboutDealerTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsAboutDealerTitle == null) {
        break missingId;
      }

      id = R.id.news_collect;
      TextView newsCollect = ViewBindings.findChildViewById(rootView, id);
      if (newsCollect == null) {
        break missingId;
      }

      id = R.id.news_collect2;
      ImageView newsCollect2 = ViewBindings.findChildViewById(rootView, id);
      if (newsCollect2 == null) {
        break missingId;
      }

      id = R.id.news_comment_count;
      TextView newsCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (newsCommentCount == null) {
        break missingId;
      }

      id = R.id.news_comment_edit;
      EditText newsCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (newsCommentEdit == null) {
        break missingId;
      }

      id = R.id.news_more;
      TextView newsMore = ViewBindings.findChildViewById(rootView, id);
      if (newsMore == null) {
        break missingId;
      }

      id = R.id.news_recommend;
      TextView newsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (newsRecommend == null) {
        break missingId;
      }

      id = R.id.news_share;
      TextView newsShare = ViewBindings.findChildViewById(rootView, id);
      if (newsShare == null) {
        break missingId;
      }

      id = R.id.news_share2;
      ImageView newsShare2 = ViewBindings.findChildViewById(rootView, id);
      if (newsShare2 == null) {
        break missingId;
      }

      id = R.id.news_text_author;
      TextView newsTextAuthor = ViewBindings.findChildViewById(rootView, id);
      if (newsTextAuthor == null) {
        break missingId;
      }

      id = R.id.news_text_time;
      TextView newsTextTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTextTime == null) {
        break missingId;
      }

      id = R.id.news_text_title_layout;
      LinearLayout newsTextTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTextTitleLayout == null) {
        break missingId;
      }

      id = R.id.news_text_type;
      TextView newsTextType = ViewBindings.findChildViewById(rootView, id);
      if (newsTextType == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_video_layout;
      FrameLayout newsVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsVideoLayout == null) {
        break missingId;
      }

      id = R.id.news_video_title_layout;
      LinearLayout newsVideoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsVideoTitleLayout == null) {
        break missingId;
      }

      id = R.id.news_vote;
      TextView newsVote = ViewBindings.findChildViewById(rootView, id);
      if (newsVote == null) {
        break missingId;
      }

      id = R.id.news_vote2;
      ImageView newsVote2 = ViewBindings.findChildViewById(rootView, id);
      if (newsVote2 == null) {
        break missingId;
      }

      // bind does no setup on any view it finds. The web view, recycler views and edit text come
      // back exactly as the layout inflated them.
      id = R.id.news_web_view;
      JoWebView newsWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsWebView == null) {
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      JoRecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      // The cast here means a root that is not a LinearLayout is rejected with ClassCastException,
      // and only after all 34 lookups have passed.
      return new NewsDetailBinding((LinearLayout) rootView, adImageView, adView, carAboutAskPrice,
          carAboutImage, carAboutLayout, carAboutSeriesName, carAboutShowPrice, commentRecyclerView,
          dealerMoreLayout, dealerRecyclerView, homeNewsCount, homeNewsRemark, nestedScrollView,
          newsAboutCarSeriesTitle, newsAboutDealerTitle, newsCollect, newsCollect2,
          newsCommentCount, newsCommentEdit, newsMore, newsRecommend, newsShare, newsShare2,
          newsTextAuthor, newsTextTime, newsTextTitleLayout, newsTextType, newsTitle,
          newsVideoLayout, newsVideoTitleLayout, newsVote, newsVote2, newsWebView,
          recommendRecyclerView);
    }
    // Reached only through a break, so id names the failed lookup; in the example above the
    // message ends in id/news_share2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
