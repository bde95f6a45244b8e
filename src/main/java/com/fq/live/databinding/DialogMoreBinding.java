/*
 * Binds the dialog_more layout: a ConstraintLayout root with four LinearLayout rows and a cancel
 * TextView. Both inflate overloads end in bind, which searches for five ids in a fixed order.
 * Every field is set only when all five are found; the first missing id instead produces a
 * NullPointerException carrying its resource name.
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

public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llArt;

  @NonNull
  public final LinearLayout llClearText;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCancel;

  private DialogMoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llArt,
      @NonNull LinearLayout llClearText, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llArt = llArt;
    this.llClearText = llClearText;
    this.llReport = llReport;
    this.llRoot = llRoot;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; the root is attached after inflation and only if
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block with id set to that lookup's id.
    missingId: {
      id = R.id.ll_art;
      LinearLayout llArt = rootView.findViewById(id);
      if (llArt == null) {
        break missingId;
      }

      id = R.id.ll_clear_text;
      LinearLayout llClearText = rootView.findViewById(id);
      if (llClearText == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      // ll_root is searched after the three option rows, so if one of those rows is missing as
      // well, the row's id is reported instead of ll_root.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached when all five children are non-null; the root must be a ConstraintLayout or
      // this cast throws.
      return new DialogMoreBinding((ConstraintLayout) rootView, llArt, llClearText, llReport,
          llRoot, tvCancel);
    }
    // The numeric id is turned into its package:type/entry name so the exception states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
