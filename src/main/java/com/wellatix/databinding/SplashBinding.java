/*
 * Binds the splash layout, whose root is a FrameLayout holding an ImageView, a LinearLayout and a
 * TextView. inflate creates the tree and always finishes through bind, which resolves the three
 * children in order. bind returns a binding only if all three are found.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final LinearLayout splashFinish;

  @NonNull
  public final TextView splashTime;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImageView,
      @NonNull LinearLayout splashFinish, @NonNull TextView splashTime) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.splashFinish = splashFinish;
    this.splashTime = splashTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Gives back the FrameLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; it is attached below, and only on request.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If ad_image_view is missing, the loop stops before splash_finish is searched, so id still
      // names ad_image_view in the exception.
      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.splash_finish;
      LinearLayout splashFinish = ViewBindings.findChildViewById(rootView, id);
      if (splashFinish == null) {
        break missingId;
      }

      id = R.id.splash_time;
      TextView splashTime = ViewBindings.findChildViewById(rootView, id);
      if (splashTime == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the splash layout's root is a FrameLayout.
      return new SplashBinding((FrameLayout) rootView, adImageView, splashFinish, splashTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
