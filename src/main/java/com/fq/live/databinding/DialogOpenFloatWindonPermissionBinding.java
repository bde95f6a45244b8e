/*
 * Binds the dialog_open_float_windon_permission layout, whose field set matches the jump dialog
 * binding: a ConstraintLayout root, an inner ConstraintLayout, a LinearLayout around a YFCheckBox,
 * a Guideline and three TextViews. Both inflate overloads pass the inflated view to bind, which
 * resolves seven ids in order. The object is built only when every lookup succeeds; otherwise the
 * first missing id's name is thrown in a NullPointerException.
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

public final class DialogOpenFloatWindonPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llCheckBox;

  /**
   * The Guideline is a required binding like the visible views, so removing it from the layout
   * makes bind fail.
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

  private DialogOpenFloatWindonPermissionBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogOpenFloatWindonPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenFloatWindonPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through the explicit branch below; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_open_float_windon_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenFloatWindonPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null ends the block, so ids after it are never searched.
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

      // The id tv_open_mini_program is looked up here as in the jump dialog, so this layout must
      // define a TextView under that id too.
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

      id = R.id.yf_check_box;
      YFCheckBox yfCheckBox = rootView.findViewById(id);
      if (yfCheckBox == null) {
        break missingId;
      }

      // Reached once all seven children are non-null; the root must be a ConstraintLayout for the
      // cast.
      return new DialogOpenFloatWindonPermissionBinding((ConstraintLayout) rootView, clRoot,
          llCheckBox, topGuideline, tvCancel, tvOpenMiniProgram, tvTitle, yfCheckBox);
    }
    // For example, if only yf_check_box is absent, every earlier lookup passes and id ends as
    // R.id.yf_check_box, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
