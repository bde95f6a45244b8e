/*
 * Binds the list_item_recommend_header_banner layout, whose root is a SuperLinearLayout holding a
 * Banner. The inflate overloads end in bind, which requires the banner child and otherwise throws
 * a NullPointerException naming its ID. The root is exposed twice, as getRoot and as
 * llBannerLayout.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.container.SuperLinearLayout;
import com.fq.live.R;
import com.youth.banner.Banner;

public final class ListItemRecommendHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final SuperLinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * The same object as the root returned by getRoot, not a separate child; changes through either
   * reference affect one view.
   */
  @NonNull
  public final SuperLinearLayout llBannerLayout;

  private ListItemRecommendHeaderBannerBinding(@NonNull SuperLinearLayout rootView,
      @NonNull Banner banner, @NonNull SuperLinearLayout llBannerLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.llBannerLayout = llBannerLayout;
  }

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecommendHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecommendHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.list_item_recommend_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecommendHeaderBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if it fails, id is still R.id.banner, and that name appears in the
      // exception.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup; a root of another type throws
      // ClassCastException here.
      SuperLinearLayout llBannerLayout = (SuperLinearLayout) rootView;

      return new ListItemRecommendHeaderBannerBinding((SuperLinearLayout) rootView, banner,
          llBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
