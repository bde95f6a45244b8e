/*
 * Wraps the view_live_go_away layout, which has no child views here, so the holder keeps only the
 * root RelativeLayout. inflate creates the layout and hands its root to bind, which rejects null
 * and casts.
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

public final class ViewLiveGoAwayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewLiveGoAwayBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGoAwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGoAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and the addView below attaches the root only when asked; attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_live_go_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGoAwayBinding bind(@NonNull View rootView) {
    // This class has no child lookups that could fail first, so it checks null explicitly; the
    // cast below throws ClassCastException if the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLiveGoAwayBinding((RelativeLayout) rootView);
  }
}
