/*
 * Binds the dialog_app_upgrade layout, a RelativeLayout root holding a SuperTextView, a
 * CommonButton, an ImageView, three LinearLayouts, an AppUpgradeView and three TextViews. inflate
 * creates the tree without attaching it during inflation, then bind checks ten ids in order. Only
 * when all ten resolve does bind build the binding; otherwise it throws with the first missing
 * id's name. The fields are public and final, so callers read the views directly but cannot
 * replace them.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.android.ext.app.biz.theme.CommonButton;
import com.evdavo.app.R;
import com.evdavo.app.component.upgrade.AppUpgradeView;

public final class DialogAppUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView btnCancel;

  @NonNull
  public final CommonButton btnEnter;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final LinearLayout lineProgressBarLayout;

  @NonNull
  public final LinearLayout llFailLayout;

  @NonNull
  public final LinearLayout llOperation;

  /**
   * Typed as AppUpgradeView, so code using this field gets that class's API rather than a standard
   * ProgressBar's.
   */
  @NonNull
  public final AppUpgradeView progressBar1;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvRichText;

  /**
   * Private, so bind is the only place an instance is created.
   */
  private DialogAppUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView btnCancel, @NonNull CommonButton btnEnter, @NonNull ImageView ivClosed,
      @NonNull LinearLayout lineProgressBarLayout, @NonNull LinearLayout llFailLayout,
      @NonNull LinearLayout llOperation, @NonNull AppUpgradeView progressBar1,
      @NonNull TextView tvHello, @NonNull TextView tvNewVersion, @NonNull TextView tvRichText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnter = btnEnter;
    this.ivClosed = ivClosed;
    this.lineProgressBarLayout = lineProgressBarLayout;
    this.llFailLayout = llFailLayout;
    this.llOperation = llOperation;
    this.progressBar1 = progressBar1;
    this.tvHello = tvHello;
    this.tvNewVersion = tvNewVersion;
    this.tvRichText = tvRichText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * After inflating with attachToRoot false, the root is added to parent only when attachToParent
   * is true, and parent must then be non-null.
   */
  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching, so the inflater can derive the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.dialog_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if ll_fail_layout is missing, the four lookups from btn_cancel to
    // line_progress_bar_layout succeed, id then holds R.id.ll_fail_layout, the break skips the
    // other five lookups, and the exception names ll_fail_layout.
    missingId: {
      id = R.id.btn_cancel;
      SuperTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      CommonButton btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.iv_closed;
      ImageView ivClosed = rootView.findViewById(id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.line_progress_bar_layout;
      LinearLayout lineProgressBarLayout = rootView.findViewById(id);
      if (lineProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_fail_layout;
      LinearLayout llFailLayout = rootView.findViewById(id);
      if (llFailLayout == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      AppUpgradeView progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_rich_text;
      TextView tvRichText = rootView.findViewById(id);
      if (tvRichText == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-RelativeLayout root throws ClassCastException
      // here after every lookup has passed.
      return new DialogAppUpgradeBinding((RelativeLayout) rootView, btnCancel, btnEnter, ivClosed,
          lineProgressBarLayout, llFailLayout, llOperation, progressBar1, tvHello, tvNewVersion,
          tvRichText);
    }
    // A missing view surfaces as a NullPointerException whose message carries the resource name,
    // not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
