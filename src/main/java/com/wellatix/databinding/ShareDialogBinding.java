/*
 * Gives typed access to the root LinearLayout of the share_dialog layout and its eight TextView
 * children. Both inflate overloads build the tree from R.layout.share_dialog and pass it to bind.
 * bind looks up every child by ID and either returns a complete binding or throws, so a caller
 * never holds a partly filled one. The constructor is private, so bind is the only way to get an
 * instance.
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

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareClose;

  @NonNull
  public final TextView shareCopyLink;

  @NonNull
  public final TextView shareHaibao;

  @NonNull
  public final TextView shareToQq;

  @NonNull
  public final TextView shareToQzone;

  @NonNull
  public final TextView shareToSina;

  @NonNull
  public final TextView shareToWx;

  @NonNull
  public final TextView shareToWxQuan;

  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView shareClose,
      @NonNull TextView shareCopyLink, @NonNull TextView shareHaibao, @NonNull TextView shareToQq,
      @NonNull TextView shareToQzone, @NonNull TextView shareToSina, @NonNull TextView shareToWx,
      @NonNull TextView shareToWxQuan) {
    this.rootView = rootView;
    this.shareClose = shareClose;
    this.shareCopyLink = shareCopyLink;
    this.shareHaibao = shareHaibao;
    this.shareToQq = shareToQq;
    this.shareToQzone = shareToQzone;
    this.shareToSina = shareToSina;
    this.shareToWx = shareToWx;
    this.shareToWxQuan = shareToWxQuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, while a given parent still supplies its layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so at the first null the break leaves it holding that
    // view's ID; if share_copy_link is absent, the six later lookups never run.
    missingId: {
      id = R.id.share_close;
      TextView shareClose = ViewBindings.findChildViewById(rootView, id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.share_copy_link;
      TextView shareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (shareCopyLink == null) {
        break missingId;
      }

      id = R.id.share_haibao;
      TextView shareHaibao = ViewBindings.findChildViewById(rootView, id);
      if (shareHaibao == null) {
        break missingId;
      }

      id = R.id.share_to_qq;
      TextView shareToQq = ViewBindings.findChildViewById(rootView, id);
      if (shareToQq == null) {
        break missingId;
      }

      id = R.id.share_to_qzone;
      TextView shareToQzone = ViewBindings.findChildViewById(rootView, id);
      if (shareToQzone == null) {
        break missingId;
      }

      id = R.id.share_to_sina;
      TextView shareToSina = ViewBindings.findChildViewById(rootView, id);
      if (shareToSina == null) {
        break missingId;
      }

      id = R.id.share_to_wx;
      TextView shareToWx = ViewBindings.findChildViewById(rootView, id);
      if (shareToWx == null) {
        break missingId;
      }

      id = R.id.share_to_wx_quan;
      TextView shareToWxQuan = ViewBindings.findChildViewById(rootView, id);
      if (shareToWxQuan == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
      return new ShareDialogBinding((LinearLayout) rootView, shareClose, shareCopyLink, shareHaibao,
          shareToQq, shareToQzone, shareToSina, shareToWx, shareToWxQuan);
    }
    // getResourceName turns the int ID into its "package:id/name" form, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
