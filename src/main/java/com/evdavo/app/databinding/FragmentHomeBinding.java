/*
 * Gives typed, final references to the nine child views of the fragment_home layout, whose root is
 * a LinearLayout. The inflate overloads create the tree from the layout and defer to bind. bind
 * finds each child by ID in turn and returns a binding only when all nine are present. Otherwise
 * it throws, naming the first ID it could not find.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.widget.state.RefreshStateView;
import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.evdavo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RefreshStateView stateLayout;

  @NonNull
  public final TextView tvShareShop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivShare, @NonNull LinearLayout llShare,
      @NonNull SuperRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RefreshStateView stateLayout, @NonNull TextView tvShareShop,
      @NonNull TextView tvTitle, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tvShareShop = tvShareShop;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no layout parameters
    // from a parent and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is read only after a break, to name the missing
    // view.
    int id;
    // Each null result breaks out of this labelled block, skipping the constructor call at its end
    // and falling through to the throw below. The first missing view stops the checks, so later
    // views are never looked at.
    missingId: {
      id = R.id.iv_logo;
      // findViewById searches rootView and all of its descendants, so a view with this ID anywhere
      // in the tree satisfies the check.
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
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

      id = R.id.state_layout;
      RefreshStateView stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_share_shop;
      TextView tvShareShop = rootView.findViewById(id);
      if (tvShareShop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // ClassCastException, after all nine children were found.
      return new FragmentHomeBinding((LinearLayout) rootView, ivLogo, ivShare, llShare, recyclerView,
          refreshLayout, stateLayout, tvShareShop, tvTitle, tvView);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of returning a partly filled
    // binding, so every public field can be relied on as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
