/*
 * Binds the about-us layout's views to typed fields so callers can reach them without their own
 * lookups. Either inflate overload loads the layout and passes its root to bind. bind looks up
 * twelve views by id in a fixed order and stops at the first one it cannot find. A complete set
 * goes into the private constructor; a gap ends in a NullPointerException naming the missing id.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.CommonTitleBar;
import com.android.ext.app.ui.kit.container.SuperRelativeLayout;
import com.evdavo.app.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRelativeLayout btnGr;

  @NonNull
  public final SuperRelativeLayout btnPrivacy;

  @NonNull
  public final SuperRelativeLayout btnQingdan;

  @NonNull
  public final SuperRelativeLayout btnQx;

  @NonNull
  public final SuperRelativeLayout btnSdk;

  @NonNull
  public final SuperRelativeLayout btnVersionCheck;

  @NonNull
  public final SuperRelativeLayout btnVersionCheck2;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * Declared and looked up as a TextView, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView llBannerLayout;

  @NonNull
  public final TextView tvUserDelete;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersion2;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRelativeLayout btnGr, @NonNull SuperRelativeLayout btnPrivacy,
      @NonNull SuperRelativeLayout btnQingdan, @NonNull SuperRelativeLayout btnQx,
      @NonNull SuperRelativeLayout btnSdk, @NonNull SuperRelativeLayout btnVersionCheck,
      @NonNull SuperRelativeLayout btnVersionCheck2, @NonNull CommonTitleBar commonTitleBar,
      @NonNull TextView llBannerLayout, @NonNull TextView tvUserDelete, @NonNull TextView tvVersion,
      @NonNull TextView tvVersion2) {
    this.rootView = rootView;
    this.btnGr = btnGr;
    this.btnPrivacy = btnPrivacy;
    this.btnQingdan = btnQingdan;
    this.btnQx = btnQx;
    this.btnSdk = btnSdk;
    this.btnVersionCheck = btnVersionCheck;
    this.btnVersionCheck2 = btnVersionCheck2;
    this.commonTitleBar = commonTitleBar;
    this.llBannerLayout = llBannerLayout;
    this.tvUserDelete = tvUserDelete;
    this.tvVersion = tvVersion;
    this.tvVersion2 = tvVersion2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and attach must be false
    // because there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException before
    // any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it identifies the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path below
    // it.
    missingId: {
      id = R.id.btn_gr;
      SuperRelativeLayout btnGr = rootView.findViewById(id);
      if (btnGr == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      SuperRelativeLayout btnPrivacy = rootView.findViewById(id);
      // Example: if btn_gr is found but btn_privacy is not, the break runs with id equal to
      // R.id.btn_privacy, and the remaining ten lookups are never made.
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_qingdan;
      SuperRelativeLayout btnQingdan = rootView.findViewById(id);
      if (btnQingdan == null) {
        break missingId;
      }

      id = R.id.btn_qx;
      SuperRelativeLayout btnQx = rootView.findViewById(id);
      if (btnQx == null) {
        break missingId;
      }

      id = R.id.btn_sdk;
      SuperRelativeLayout btnSdk = rootView.findViewById(id);
      if (btnSdk == null) {
        break missingId;
      }

      id = R.id.btn_version_check;
      SuperRelativeLayout btnVersionCheck = rootView.findViewById(id);
      if (btnVersionCheck == null) {
        break missingId;
      }

      id = R.id.btn_version_check2;
      SuperRelativeLayout btnVersionCheck2 = rootView.findViewById(id);
      if (btnVersionCheck2 == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_banner_layout;
      TextView llBannerLayout = rootView.findViewById(id);
      if (llBannerLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_delete;
      TextView tvUserDelete = rootView.findViewById(id);
      if (tvUserDelete == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version2;
      TextView tvVersion2 = rootView.findViewById(id);
      if (tvVersion2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type gives a
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, btnGr, btnPrivacy, btnQingdan,
          btnQx, btnSdk, btnVersionCheck, btnVersionCheck2, commonTitleBar, llBannerLayout,
          tvUserDelete, tvVersion, tvVersion2);
    }
    // getResourceName gives the full name, such as "com.evdavo.app:id/btn_gr", so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so every public field
    // is set once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
