/*
 * Binds the dialog_shop_list layout through the same five ids that the share dialog binding uses.
 * Those ids are ll_copy_link, ll_root, ll_share_post, ll_share_wechat and tv_cancel. inflate hands
 * the new root to bind, and bind returns a binding only when every id resolves under a
 * ConstraintLayout root. Callers get the same field set from either layout, but the two bindings
 * are distinct types.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class DialogShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSharePost;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final TextView tvCancel;

  private DialogShopListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCopyLink,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSharePost,
      @NonNull LinearLayout llShareWechat, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llCopyLink = llCopyLink;
    this.llRoot = llRoot;
    this.llSharePost = llSharePost;
    this.llShareWechat = llShareWechat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding's only difference from the share dialog binding is the layout resource inflated
    // here. The lookups in bind are identical.
    View root = inflater.inflate(R.layout.dialog_shop_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopListBinding bind(@NonNull View rootView) {
    // The labeled block makes any null lookup skip straight to the throw with id still set. For
    // example, if ll_share_post is missing, ll_copy_link and ll_root were already found, but
    // ll_share_wechat and tv_cancel are never searched.
    int id;
    missingId: {
      id = R.id.ll_copy_link;
      LinearLayout llCopyLink = rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_share_post;
      LinearLayout llSharePost = rootView.findViewById(id);
      if (llSharePost == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = rootView.findViewById(id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // This is the sole successful exit, reached only when none of the five lookups returned
      // null.
      return new DialogShopListBinding((ConstraintLayout) rootView, llCopyLink, llRoot, llSharePost,
          llShareWechat, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
