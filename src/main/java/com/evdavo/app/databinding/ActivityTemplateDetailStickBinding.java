/*
 * Binds the activity_template_detail_stick layout by collecting its app bar, title bar,
 * coordinator, indicator, scroll header, pager, list, refresh layout, background layout and state
 * view into public final fields. A caller inflates through inflate, which passes the new root to
 * bind, or calls bind on a tree it already holds. bind looks the views up one by one and stops at
 * the first absent one with a NullPointerException naming it. The constructor runs only when every
 * lookup succeeded. The RelativeLayout root is kept as rootView for getRoot and again as rlRoot.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.ext.app.biz.theme.CommonTitleBar;
import com.android.ext.app.biz.theme.widget.state.RefreshStateView;
import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.evdavo.app.R;
import com.evdavo.app.module.home.widget.HomeIndicatorTabView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTemplateDetailStickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HomeIndicatorTabView indicatorRecommend;

  @NonNull
  public final LinearLayout llScrollHeader;

  @NonNull
  public final ViewPager2 recommendViewPager;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBgColor;

  /**
   * Holds the root view itself rather than a child found by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RefreshStateView stateLayout;

  /**
   * Only bind calls this, so every field is set once to a view that was found.
   */
  private ActivityTemplateDetailStickBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CommonTitleBar commonTitleBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull HomeIndicatorTabView indicatorRecommend,
      @NonNull LinearLayout llScrollHeader, @NonNull ViewPager2 recommendViewPager,
      @NonNull SuperRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBgColor, @NonNull RelativeLayout rlRoot,
      @NonNull RefreshStateView stateLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commonTitleBar = commonTitleBar;
    this.coordinatorLayout = coordinatorLayout;
    this.indicatorRecommend = indicatorRecommend;
    this.llScrollHeader = llScrollHeader;
    this.recommendViewPager = recommendViewPager;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBgColor = rlBgColor;
    this.rlRoot = rlRoot;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityTemplateDetailStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is never attached during inflation; if attachToParent is true it is added afterwards,
   * and parent must then be non-null.
   */
  @NonNull
  public static ActivityTemplateDetailStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_template_detail_stick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailStickBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in declaration order, and each one that finds nothing breaks out with id
    // still set to its own resource id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.indicatorRecommend;
      HomeIndicatorTabView indicatorRecommend = rootView.findViewById(id);
      if (indicatorRecommend == null) {
        break missingId;
      }

      id = R.id.ll_scroll_header;
      LinearLayout llScrollHeader = rootView.findViewById(id);
      if (llScrollHeader == null) {
        break missingId;
      }

      id = R.id.recommendViewPager;
      ViewPager2 recommendViewPager = rootView.findViewById(id);
      if (recommendViewPager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_bg_color;
      RelativeLayout rlBgColor = rootView.findViewById(id);
      if (rlBgColor == null) {
        break missingId;
      }

      // Cast rather than looked up, so it needs no id; a root of another type throws
      // ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.state_layout;
      RefreshStateView stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      // All ten id lookups succeeded by this point; the root is cast again for the rootView field.
      return new ActivityTemplateDetailStickBinding((RelativeLayout) rootView, appBarLayout,
          commonTitleBar, coordinatorLayout, indicatorRecommend, llScrollHeader, recommendViewPager,
          recyclerView, refreshLayout, rlBgColor, rlRoot, stateLayout);
    }
    // For example, if only state_layout is missing, the nine earlier lookups and the rlRoot cast
    // succeed, id holds R.id.state_layout, and the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
