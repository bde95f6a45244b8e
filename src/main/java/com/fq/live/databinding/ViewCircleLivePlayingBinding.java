/*
 * Wraps the view_circle_live_playing layout and exposes no child views, only its root
 * RelativeLayout. Inflation ends in bind, which rejects a null root and casts the root to
 * RelativeLayout.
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

public final class ViewCircleLivePlayingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores only the root, since this layout has no children bound by ID.
   */
  private ViewCircleLivePlayingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleLivePlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleLivePlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is attached separately so that bind
    // receives it rather than the parent.
    View root = inflater.inflate(R.layout.view_circle_live_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleLivePlayingBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is what stops a null root from being stored; the cast
    // below would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ViewCircleLivePlayingBinding((RelativeLayout) rootView);
  }
}
