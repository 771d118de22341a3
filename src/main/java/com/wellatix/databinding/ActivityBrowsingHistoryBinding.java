/*
 * Gives typed access to the views of the activity_browsing_history layout, so callers need no
 * lookups of their own. Either inflate method creates the layout and passes the new root to bind.
 * bind looks up six required child views in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. A binding is only built after every lookup
 * succeeds, so each public field is non-null and stays fixed for the binding's lifetime.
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
import androidx.viewpager2.widget.ViewPager2;

import com.wellatix.R;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityBrowsingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView gotoHome;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityBrowsingHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView clearTv,
      @NonNull LinearLayout emptyView, @NonNull TextView gotoHome, @NonNull TabLayout mTabLayout,
      @NonNull SwipeRecyclerView recyclerView, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.emptyView = emptyView;
    this.gotoHome = gotoHome;
    this.mTabLayout = mTabLayout;
    this.recyclerView = recyclerView;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-based layout parameters and leaves it detached from
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only uses it to build the
    // root's layout parameters; attaching happens separately below. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_browsing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the view that was missing. For example, if clearTv and emptyView are found but
    // goto_home is not, the message ends with the resource name of goto_home.
    missingId: {
      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.goto_home;
      TextView gotoHome = ViewBindings.findChildViewById(rootView, id);
      if (gotoHome == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new ActivityBrowsingHistoryBinding((LinearLayout) rootView, clearTv, emptyView,
          gotoHome, mTabLayout, recyclerView, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
