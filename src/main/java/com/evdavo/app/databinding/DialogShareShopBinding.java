/*
 * Holds typed references to the views of the dialog_share_shop layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind casts the root, looks up six child views by ID in a fixed order and passes them all to the
 * private constructor. A caller that already has an inflated tree can call bind directly. Every
 * field is final and set once, and no binding is built unless every required view is found.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.image.RoundedImageView;
import com.evdavo.app.R;

public final class DialogShareShopBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same view here and in clRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final RelativeLayout clRootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RoundedImageView ivQr;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlSavePost;

  @NonNull
  public final TextView tvLogo;

  private DialogShareShopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot,
      @NonNull RelativeLayout clRootView, @NonNull RoundedImageView ivHead,
      @NonNull RoundedImageView ivQr, @NonNull ImageView logo,
      @NonNull RelativeLayout rlSavePost, @NonNull TextView tvLogo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clRootView = clRootView;
    this.ivHead = ivHead;
    this.ivQr = ivQr;
    this.logo = logo;
    this.rlSavePost = rlSavePost;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater take layout parameters from the
    // parent without attaching to it. Attaching is done by hand below, so bind sees the same tree
    // either way.
    View root = inflater.inflate(R.layout.dialog_share_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout root is itself the view bound as clRoot, so no lookup is made. A root that is
      // not a RelativeLayout fails here with ClassCastException before any child is checked.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      // id is set before each lookup so that, when a break leaves the block, it still holds the ID
      // that was not found.
      id = R.id.cl_root_view;
      RelativeLayout clRootView = rootView.findViewById(id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      RoundedImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_save_post;
      RelativeLayout rlSavePost = rootView.findViewById(id);
      if (rlSavePost == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      return new DialogShareShopBinding((RelativeLayout) rootView, clRoot, clRootView, ivHead, ivQr,
          logo, rlSavePost, tvLogo);
    }
    // Example: if iv_qr is absent, id is still R.id.iv_qr, getResourceName yields a name of the
    // form package:id/iv_qr, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
