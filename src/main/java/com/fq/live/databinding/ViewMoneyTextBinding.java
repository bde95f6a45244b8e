/*
 * Binds the view_money_text layout, whose root is a LinearLayout, to four TextView fields. The
 * inflate overloads inflate that layout and pass it to bind, which looks the four views up in
 * order and either returns a binding holding all of them or throws naming the first missing id.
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

public final class ViewMoneyTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoneyIcon;

  @NonNull
  public final TextView tvMoneyIcon2;

  @NonNull
  public final TextView tvMoneyOne;

  @NonNull
  public final TextView tvMoneyTwo;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ViewMoneyTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoneyIcon,
      @NonNull TextView tvMoneyIcon2, @NonNull TextView tvMoneyOne, @NonNull TextView tvMoneyTwo) {
    this.rootView = rootView;
    this.tvMoneyIcon = tvMoneyIcon;
    this.tvMoneyIcon2 = tvMoneyIcon2;
    this.tvMoneyOne = tvMoneyOne;
    this.tvMoneyTwo = tvMoneyTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_money_text, parent, false);
    // A null parent with attachToParent true throws at addView; with attachToParent false the
    // parent only shapes the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyTextBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_money_icon;
      // findViewById is generic, so a view with this id that is not a TextView fails with
      // ClassCastException here.
      TextView tvMoneyIcon = rootView.findViewById(id);
      if (tvMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tv_money_icon2;
      TextView tvMoneyIcon2 = rootView.findViewById(id);
      if (tvMoneyIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_money_one;
      TextView tvMoneyOne = rootView.findViewById(id);
      if (tvMoneyOne == null) {
        break missingId;
      }

      id = R.id.tv_money_two;
      TextView tvMoneyTwo = rootView.findViewById(id);
      if (tvMoneyTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found.
      return new ViewMoneyTextBinding((LinearLayout) rootView, tvMoneyIcon, tvMoneyIcon2,
          tvMoneyOne, tvMoneyTwo);
    }
    // id still holds the failed lookup; for example, if tv_money_icon and tv_money_icon2 are found
    // but tv_money_one is not, the message names tv_money_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
