/*
 * Binds the dialog_share_post layout, whose root must be a RelativeLayout. bind checks for three
 * child views below the root and builds the binding only when all are found. Otherwise it throws
 * naming the first absent id. clRoot is not looked up; it is the root itself, so clRoot and
 * getRoot() return the same object.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;
import com.fq.live.view.LiveSharePosterView;

public final class DialogSharePostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final LiveSharePosterView clRootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlSavePost;

  private DialogSharePostBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot,
      @NonNull LiveSharePosterView clRootView, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlSavePost) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clRootView = clRootView;
    this.ivDelete = ivDelete;
    this.rlSavePost = rlSavePost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_share_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child view exists.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.cl_root_view;
      // findViewById infers its return type from the variable. A view with this id that is not a
      // LiveSharePosterView fails with ClassCastException here instead of breaking out.
      LiveSharePosterView clRootView = rootView.findViewById(id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_save_post;
      RelativeLayout rlSavePost = rootView.findViewById(id);
      if (rlSavePost == null) {
        break missingId;
      }

      return new DialogSharePostBinding((RelativeLayout) rootView, clRoot, clRootView, ivDelete,
          rlSavePost);
    }
    // Reached only via a break, when id holds the absent view's id. getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
