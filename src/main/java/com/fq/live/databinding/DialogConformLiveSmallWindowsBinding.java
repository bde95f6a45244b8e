/*
 * Binds the dialog_conform_live_small_windows layout, exposing only its ConstraintLayout root and
 * no child views. Inflating hands the new view to bind, which checks it is non-null and casts it.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class DialogConformLiveSmallWindowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogConformLiveSmallWindowsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConformLiveSmallWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConformLiveSmallWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and a null parent in that case
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_conform_live_small_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConformLiveSmallWindowsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard on the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new DialogConformLiveSmallWindowsBinding((ConstraintLayout) rootView);
  }
}
