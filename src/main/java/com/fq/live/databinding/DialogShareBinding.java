/*
 * Binds the dialog_share layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up five required child views by id and returns a binding holding them, or
 * throws if one is absent. The root must be a ConstraintLayout, and every field is final, so a
 * binding always refers to one inflated tree.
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

public final class DialogShareBinding implements ViewBinding {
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

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCopyLink,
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
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params match the parent's
    // type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, and each break leaves the block with it. The exception therefore
    // names the first missing view in lookup order. For example, with ll_root absent, the message
    // carries that id's resource name and the three later lookups never run.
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

      // The root cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new DialogShareBinding((ConstraintLayout) rootView, llCopyLink, llRoot, llSharePost,
          llShareWechat, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
