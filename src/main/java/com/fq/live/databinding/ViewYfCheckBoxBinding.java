/*
 * Binds the view_yf_check_box layout, a LinearLayout root, to its single ImageView. inflate builds
 * the layout and passes it to bind, which returns a binding only when that view is found and
 * otherwise throws naming its id.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class ViewYfCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  private ViewYfCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYfCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYfCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_yf_check_box, parent, false);
    // A null parent here throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYfCheckBoxBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewYfCheckBoxBinding((LinearLayout) rootView, ivCheck);
    }
    // The only break is for iv_check, so id always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
