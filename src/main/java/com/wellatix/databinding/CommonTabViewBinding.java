/*
 * Wraps the common_tab_view layout, made of an icon ImageView, a title TextView and an indicator
 * view under a LinearLayout root. The inflate overloads build the tree and pass it to bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one not
 * found.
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

public final class CommonTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTab;

  /**
   * indicatorView is typed as a plain View, so any view class carrying that id satisfies bind.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView titleTab;

  private CommonTabViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconTab,
      @NonNull View indicatorView, @NonNull TextView titleTab) {
    this.rootView = rootView;
    this.iconTab = iconTab;
    this.indicatorView = indicatorView;
    this.titleTab = titleTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is icon_tab, indicatorView, title_tab. If the icon is missing, the later
      // two are never searched.
      id = R.id.icon_tab;
      ImageView iconTab = ViewBindings.findChildViewById(rootView, id);
      if (iconTab == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.title_tab;
      TextView titleTab = ViewBindings.findChildViewById(rootView, id);
      if (titleTab == null) {
        break missingId;
      }

      // Reaching this line means all three children were found, so every field of the binding is
      // non-null.
      return new CommonTabViewBinding((LinearLayout) rootView, iconTab, indicatorView, titleTab);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
