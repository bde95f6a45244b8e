/*
 * Gives typed access to the views of the common title bar layout. The two inflate methods build
 * the layout and hand its root to bind, which looks up each required child by ID and stores it in
 * a final field. If any lookup returns null, bind throws a NullPointerException that names the
 * missing resource. The root view is cast to RelativeLayout and serves as both getRoot() and
 * rlRoot.
 */
package com.android.ext.app.biz.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.R;

public final class UiCommonTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCenterContainer;

  @NonNull
  public final LinearLayout flLeftContainer;

  @NonNull
  public final LinearLayout flRightContainer;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDebugUrl;

  @NonNull
  public final View viewTitleBarDriverLine;

  private UiCommonTitleBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCenterContainer, @NonNull LinearLayout flLeftContainer,
      @NonNull LinearLayout flRightContainer, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvBack, @NonNull TextView tvOptions, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDebugUrl, @NonNull View viewTitleBarDriverLine) {
    this.rootView = rootView;
    this.flCenterContainer = flCenterContainer;
    this.flLeftContainer = flLeftContainer;
    this.flRightContainer = flRightContainer;
    this.rlRoot = rlRoot;
    this.tvBack = tvBack;
    this.tvOptions = tvOptions;
    this.tvTitle = tvTitle;
    this.tvTitleDebugUrl = tvTitleDebugUrl;
    this.viewTitleBarDriverLine = viewTitleBarDriverLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the parent is used only to
    // build fitting layout params. When attachToParent is true the parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.ui_common_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCommonTitleBarLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break out of the block it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.fl_center_container;
      FrameLayout flCenterContainer = rootView.findViewById(id);
      if (flCenterContainer == null) {
        break missingId;
      }

      id = R.id.fl_left_container;
      LinearLayout flLeftContainer = rootView.findViewById(id);
      if (flLeftContainer == null) {
        break missingId;
      }

      id = R.id.fl_right_container;
      LinearLayout flRightContainer = rootView.findViewById(id);
      if (flRightContainer == null) {
        break missingId;
      }

      // The root is the view itself, so it needs no lookup. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView tvOptions = rootView.findViewById(id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_debug_url;
      TextView tvTitleDebugUrl = rootView.findViewById(id);
      if (tvTitleDebugUrl == null) {
        break missingId;
      }

      id = R.id.view_title_bar_driver_line;
      View viewTitleBarDriverLine = rootView.findViewById(id);
      if (viewTitleBarDriverLine == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and rlRoot refer to one view.
      return new UiCommonTitleBarLayoutBinding((RelativeLayout) rootView, flCenterContainer,
          flLeftContainer, flRightContainer, rlRoot, tvBack, tvOptions, tvTitle, tvTitleDebugUrl,
          viewTitleBarDriverLine);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
