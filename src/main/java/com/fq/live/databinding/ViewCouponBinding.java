/*
 * Binds the view_coupon layout: a LinearLayout root holding two text views, tv_coupon and
 * tv_speaking_coupon. Inflation ends in bind, which looks up both in that order. It builds the
 * holder only when both are found and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class ViewCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvSpeakingCoupon;

  /**
   * Private; only bind creates instances, after both text views are found.
   */
  private ViewCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoupon,
      @NonNull TextView tvSpeakingCoupon) {
    this.rootView = rootView;
    this.tvCoupon = tvCoupon;
    this.tvSpeakingCoupon = tvSpeakingCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is attached in the next step when
    // requested.
    View root = inflater.inflate(R.layout.view_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are absent the message names tv_coupon.
      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.tv_speaking_coupon at the break, and the message names
      // it.
      id = R.id.tv_speaking_coupon;
      TextView tvSpeakingCoupon = rootView.findViewById(id);
      if (tvSpeakingCoupon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown after both lookups
      // succeed.
      return new ViewCouponBinding((LinearLayout) rootView, tvCoupon, tvSpeakingCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
