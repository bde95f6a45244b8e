/*
 * Binds the list_item_address_list layout, a SuperLinearLayout root with an ImageView and two
 * TextViews found by ID. The root is also exposed as llBannerLayout, so getRoot and llBannerLayout
 * return the same object. inflate builds the tree, and bind checks it before the constructor
 * stores all the references.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.container.SuperLinearLayout;
import com.evdavo.app.R;

public final class ListItemAddressListBinding implements ViewBinding {
  @NonNull
  private final SuperLinearLayout rootView;

  @NonNull
  public final ImageView ivTopIcon;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final SuperLinearLayout llBannerLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvArea2;

  private ListItemAddressListBinding(@NonNull SuperLinearLayout rootView,
      @NonNull ImageView ivTopIcon, @NonNull SuperLinearLayout llBannerLayout,
      @NonNull TextView tvArea, @NonNull TextView tvArea2) {
    this.rootView = rootView;
    this.ivTopIcon = ivTopIcon;
    this.llBannerLayout = llBannerLayout;
    this.tvArea = tvArea;
    this.tvArea2 = tvArea2;
  }

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true, addView needs it to
    // be non-null.
    View root = inflater.inflate(R.layout.list_item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_icon;
      ImageView ivTopIcon = rootView.findViewById(id);
      if (ivTopIcon == null) {
        break missingId;
      }

      // The cast comes after the iv_top_icon check, so a tree missing iv_top_icon reports that ID
      // even when its root has the wrong type. Otherwise a root that is not a SuperLinearLayout
      // fails here with ClassCastException.
      SuperLinearLayout llBannerLayout = (SuperLinearLayout) rootView;

      // The two area texts are checked in order. Example: with both tv_area and tv_area2 absent,
      // only tv_area is named, because the first break ends the checks.
      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area2;
      TextView tvArea2 = rootView.findViewById(id);
      if (tvArea2 == null) {
        break missingId;
      }

      return new ListItemAddressListBinding((SuperLinearLayout) rootView, ivTopIcon, llBannerLayout,
          tvArea, tvArea2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
