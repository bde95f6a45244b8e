/*
 * Binds the view_home_recommend_head layout, rooted at a LinearLayout, to typed fields for its
 * Banner and SuperLinearLayout children. inflate builds the view tree without attaching it, adds
 * it to parent if asked, then hands it to bind. bind resolves the ids in order and throws on the
 * first one that is absent. includeHead is not looked up: it is the root view itself.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.container.SuperLinearLayout;
import com.evdavo.app.R;
import com.youth.banner.Banner;

public final class ViewHomeRecommendHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout includeHead;

  @NonNull
  public final SuperLinearLayout llBannerLayout;

  private ViewHomeRecommendHeadBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout includeHead, @NonNull SuperLinearLayout llBannerLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.includeHead = includeHead;
    this.llBannerLayout = llBannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated view, not parent, comes back for bind; with a null parent
    // the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.view_home_recommend_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRecommendHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // includeHead is the same object as rootView, so it equals getRoot() and can never be
      // reported missing.
      LinearLayout includeHead = (LinearLayout) rootView;

      // id is reassigned before each lookup, so if banner exists but ll_banner_layout does not, id
      // still holds R.id.ll_banner_layout when the block is left and the message names it.
      id = R.id.ll_banner_layout;
      SuperLinearLayout llBannerLayout = rootView.findViewById(id);
      if (llBannerLayout == null) {
        break missingId;
      }

      return new ViewHomeRecommendHeadBinding((LinearLayout) rootView, banner, includeHead, llBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
