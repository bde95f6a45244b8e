/*
 * Binds the login layout to two text views, an image view and a title bar under a RelativeLayout
 * root. The inflate overloads load the layout and call bind. bind looks each view up by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * builds the binding through the private constructor.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.CommonTitleBar;
import com.evdavo.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnPhone;

  /**
   * An ImageView, unlike btnOther and btnPhone, which are TextViews, so it offers no text methods.
   */
  @NonNull
  public final ImageView btnWechat;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOther,
      @NonNull TextView btnPhone, @NonNull ImageView btnWechat,
      @NonNull CommonTitleBar commonTitleBar) {
    this.rootView = rootView;
    this.btnOther = btnOther;
    this.btnPhone = btnPhone;
    this.btnWechat = btnWechat;
    this.commonTitleBar = commonTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. When attachToParent is true, the root
    // is then added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // If btn_phone is missing, btn_other is found first, the break runs with id equal to
    // R.id.btn_phone, and btn_wechat and common_title_bar are never looked up.
    missingId: {
      id = R.id.btn_other;
      TextView btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      TextView btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      ImageView btnWechat = rootView.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnOther, btnPhone, btnWechat,
          commonTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so a layout missing several views needs several runs
    // to reveal them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
