/*
 * Wraps the view_circle_live_pre layout and exposes no child views, only its root RelativeLayout.
 * Inflation ends in bind, which rejects a null root and casts it to RelativeLayout.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class ViewCircleLivePreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds just the root, because no child of this layout is bound by ID.
   */
  private ViewCircleLivePreBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleLivePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleLivePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.view_circle_live_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleLivePreBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, since there are no
    // lookups to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new ViewCircleLivePreBinding((RelativeLayout) rootView);
  }
}
