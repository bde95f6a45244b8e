/*
 * Binds the dialog_jump_mini_program layout: a ConstraintLayout root, an inner ConstraintLayout, a
 * LinearLayout around a YFCheckBox, a Guideline and three TextViews. Both inflate overloads
 * delegate to bind, which looks up seven ids in a fixed order. bind returns a fully populated
 * object only when all seven are present, and otherwise throws with the first missing id's name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;
import com.fq.live.view.YFCheckBox;

public final class DialogJumpMiniProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llCheckBox;

  /**
   * A Guideline is bound like any other child, so the layout must keep it under this id even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpenMiniProgram;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YFCheckBox yfCheckBox;

  private DialogJumpMiniProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llCheckBox,
      @NonNull Guideline topGuideline, @NonNull TextView tvCancel,
      @NonNull TextView tvOpenMiniProgram, @NonNull TextView tvTitle,
      @NonNull YFCheckBox yfCheckBox) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llCheckBox = llCheckBox;
    this.topGuideline = topGuideline;
    this.tvCancel = tvCancel;
    this.tvOpenMiniProgram = tvOpenMiniProgram;
    this.tvTitle = tvTitle;
    this.yfCheckBox = yfCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJumpMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumpMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the explicit addView below, so a true attachToParent with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_jump_mini_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJumpMiniProgramBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one escape path: the first null result breaks out, so later ids are
    // never searched.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayout llCheckBox = rootView.findViewById(id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open_mini_program;
      TextView tvOpenMiniProgram = rootView.findViewById(id);
      if (tvOpenMiniProgram == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The check box is bound as YFCheckBox, so the view under yf_check_box must be that type or
      // a subclass.
      id = R.id.yf_check_box;
      YFCheckBox yfCheckBox = rootView.findViewById(id);
      if (yfCheckBox == null) {
        break missingId;
      }

      // Only reached when all seven children were found; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new DialogJumpMiniProgramBinding((ConstraintLayout) rootView, clRoot, llCheckBox,
          topGuideline, tvCancel, tvOpenMiniProgram, tvTitle, yfCheckBox);
    }
    // For example, a layout lacking both tv_cancel and tv_title reports tv_cancel, because it is
    // searched first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
