/*
 * Gives typed access to the views of the activity_search_result layout. bind finds four views: a
 * refresh state view, a tab row, a SuperRecyclerView and a SmartRefreshLayout. It then finds an
 * included search layout and binds that through ViewHomeSearchLayoutBinding. inflate creates the
 * tree and passes its root to bind. The first missing ID stops binding with a NullPointerException
 * naming that ID.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.widget.state.RefreshStateView;
import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.evdavo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RefreshStateView commonRefreshStateView;

  public final LinearLayout llTab;

  public final SuperRecyclerView recyclerView;

  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds the nested binding of the included search layout, created only after all other lookups
   * have succeeded.
   */
  public final ViewHomeSearchLayoutBinding viewSearchLayout;

  private ActivitySearchResultBinding(LinearLayout rootView,
      RefreshStateView commonRefreshStateView, LinearLayout llTab, SuperRecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, ViewHomeSearchLayoutBinding viewSearchLayout) {
    this.rootView = rootView;
    this.commonRefreshStateView = commonRefreshStateView;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewSearchLayout = viewSearchLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchResultBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order. For example, if common_refresh_stateView and ll_tab are
      // found but recyclerView is not, id stays R.id.recyclerView. smart_refresh_layout and the
      // include are then never searched.
      id = R.id.common_refresh_stateView;
      RefreshStateView commonRefreshStateView = rootView.findViewById(id);
      if (commonRefreshStateView == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_search_layout;
      View viewSearchLayout = rootView.findViewById(id);
      if (viewSearchLayout == null) {
        break missingId;
      }
      // The nested bind searches only under the included view. It runs last, so it runs only when
      // the four outer lookups have succeeded. Its exceptions are not handled here.
      ViewHomeSearchLayoutBinding binding_viewSearchLayout = ViewHomeSearchLayoutBinding.bind(viewSearchLayout);

      // The root must be a LinearLayout for this cast to succeed. Another root type throws a
      // ClassCastException at this point.
      return new ActivitySearchResultBinding((LinearLayout) rootView, commonRefreshStateView, llTab,
          recyclerView, smartRefreshLayout, binding_viewSearchLayout);
    }
    // Reached only through a break. getResourceName converts the stored ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
