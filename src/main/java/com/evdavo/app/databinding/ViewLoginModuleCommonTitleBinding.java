/*
 * Binds view_login_module_common_title, a layout made of one ImageView that is both the root and
 * llBannerLayout. bind performs no id lookups, so unlike the other bindings it cannot fail with a
 * missing-view error.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class ViewLoginModuleCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView llBannerLayout;

  private ViewLoginModuleCommonTitleBinding(@NonNull ImageView rootView,
      @NonNull ImageView llBannerLayout) {
    this.rootView = rootView;
    this.llBannerLayout = llBannerLayout;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginModuleCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginModuleCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_module_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginModuleCommonTitleBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llBannerLayout and rootView end up as the same ImageView; a root of any other type throws
    // ClassCastException here.
    ImageView llBannerLayout = (ImageView) rootView;

    return new ViewLoginModuleCommonTitleBinding((ImageView) rootView, llBannerLayout);
  }
}
