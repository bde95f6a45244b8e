/*
 * Binds the fragment_home_recommend_list layout: a RelativeLayout root with a SuperRecyclerView, a
 * SmartRefreshLayout and a RefreshStateView found by ID. Both inflate overloads create the tree
 * and pass it to bind. bind fills the final fields only when all three lookups succeed, so a
 * binding never holds a null view.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.widget.state.RefreshStateView;
import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.evdavo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeRecommendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RefreshStateView stateLayout;

  private FragmentHomeRecommendListBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RefreshStateView stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true the root is added to parent afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendListBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still set to the ID just looked up, and the
    // code after the block uses it to build the message.
    missingId: {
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

      id = R.id.state_layout;
      RefreshStateView stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      // Example: for a tree with recyclerView and refresh_layout but no state_layout, the third
      // check breaks with id equal to R.id.state_layout and no binding is built. A root that is
      // not a RelativeLayout fails here with ClassCastException.
      return new FragmentHomeRecommendListBinding((RelativeLayout) rootView, recyclerView,
          refreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
