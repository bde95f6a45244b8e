/*
 * Binds the view_live_cant_view layout: a RelativeLayout root holding the text views
 * tv_cant_view_reason and tv_know. Inflation ends in bind, which looks up both in that order. It
 * builds the holder only when both are found and otherwise throws a NullPointerException naming
 * the first missing ID.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class ViewLiveCantViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCantViewReason;

  @NonNull
  public final TextView tvKnow;

  /**
   * Private; bind calls it only after both text views are found.
   */
  private ViewLiveCantViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCantViewReason, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvCantViewReason = tvCantViewReason;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveCantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens next, when requested.
    View root = inflater.inflate(R.layout.view_live_cant_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveCantViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are absent, the message names tv_cant_view_reason.
      id = R.id.tv_cant_view_reason;
      TextView tvCantViewReason = rootView.findViewById(id);
      if (tvCantViewReason == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.tv_know at the break.
      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ViewLiveCantViewBinding((RelativeLayout) rootView, tvCantViewReason, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
