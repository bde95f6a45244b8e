/*
 * Wraps the view_home_list_search_banner layout, rooted at a RelativeLayout, and exposes its
 * banner image and cover view as typed fields. Both inflate overloads end in bind, which finds
 * each child by id. bind either builds the binding or throws naming the first id it could not
 * find, so an instance never holds a null child.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class ViewHomeListSearchBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Typed as plain View, so any widget that carries iv_cover satisfies the lookup.
   */
  @NonNull
  public final View ivCover;

  private ViewHomeListSearchBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBanner, @NonNull View ivCover) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeListSearchBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeListSearchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for its layout params. Attach stays false so the call returns the
    // inflated view itself, which bind needs, and the view is attached by hand below.
    View root = inflater.inflate(R.layout.view_home_list_search_banner, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeListSearchBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      View ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ViewHomeListSearchBannerBinding((RelativeLayout) rootView, ivBanner, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
