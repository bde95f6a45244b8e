/*
 * Binds the fragment_home_recommend layout, whose root is a RelativeLayout, exposing ten views
 * plus one nested binding as final fields. bind looks up each child by ID in declaration order.
 * For recommend_stick it finds the included root view and delegates to
 * FragmentHomeRecommendStickBinding.bind, so the nested binding's own checks run in the middle of
 * this one. The constructor stores the nested binding rather than the raw view, so callers reach
 * the included views through recommendStick.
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

import com.android.ext.app.biz.theme.widget.state.RefreshStateView;
import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.evdavo.app.R;
import com.evdavo.app.module.home.widget.HomeIndicatorTabView;
import com.evdavo.app.module.home.widget.HomeSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RefreshStateView commonRefreshStateView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HomeSearchView homeSearch;

  @NonNull
  public final HomeIndicatorTabView indicatorRecommend;

  @NonNull
  public final LinearLayout llScrollHeader;

  /**
   * Not a view but the binding of the included block; its getRoot gives the view found under
   * R.id.recommend_stick.
   */
  @NonNull
  public final FragmentHomeRecommendStickBinding recommendStick;

  @NonNull
  public final ViewPager2 recommendViewPager;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBgColor;

  private FragmentHomeRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RefreshStateView commonRefreshStateView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull HomeSearchView homeSearch,
      @NonNull HomeIndicatorTabView indicatorRecommend, @NonNull LinearLayout llScrollHeader,
      @NonNull FragmentHomeRecommendStickBinding recommendStick,
      @NonNull ViewPager2 recommendViewPager, @NonNull SuperRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBgColor) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commonRefreshStateView = commonRefreshStateView;
    this.coordinatorLayout = coordinatorLayout;
    this.homeSearch = homeSearch;
    this.indicatorRecommend = indicatorRecommend;
    this.llScrollHeader = llScrollHeader;
    this.recommendStick = recommendStick;
    this.recommendViewPager = recommendViewPager;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBgColor = rlBgColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root here. The root is attached afterwards if
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several views are missing: only the
      // first null in this sequence is named.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.common_refresh_stateView;
      RefreshStateView commonRefreshStateView = rootView.findViewById(id);
      if (commonRefreshStateView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.home_search;
      HomeSearchView homeSearch = rootView.findViewById(id);
      if (homeSearch == null) {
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

      id = R.id.recommend_stick;
      // Fetched as a plain View because its type is checked by the nested bind, which casts it to
      // FrameLayout.
      View recommendStick = rootView.findViewById(id);
      if (recommendStick == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming one of ll_search, ll_search2,
      // ll_search_content, rl_search_content or view_search_bg, if the included block lacks one,
      // and the outer id is then never used. Its lookups search only inside recommendStick, and a
      // recommend_stick view that is not a FrameLayout fails with ClassCastException.
      FragmentHomeRecommendStickBinding binding_recommendStick = FragmentHomeRecommendStickBinding.bind(recommendStick);

      id = R.id.recommendViewPager;
      ViewPager2 recommendViewPager = rootView.findViewById(id);
      if (recommendViewPager == null) {
        break missingId;
      }

      // The same ID appears in other layouts, but each lookup is scoped to this rootView, so only
      // a view inside this tree can satisfy it.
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

      // All ten views and the nested binding are known non-null here. The root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentHomeRecommendBinding((RelativeLayout) rootView, appBarLayout,
          commonRefreshStateView, coordinatorLayout, homeSearch, indicatorRecommend, llScrollHeader,
          binding_recommendStick, recommendViewPager, recyclerView, refreshLayout, rlBgColor);
    }
    // Example: with every view present except rl_bg_color, all earlier checks pass, id is
    // R.id.rl_bg_color at the break, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
