/*
 * Gives typed access to the views of the activity_select_area_list layout. There are four image
 * views, three text views, a SuperRecyclerView, a LinearLayout and two plain views. inflate builds
 * the tree, optionally attaches it, and passes the root to bind. bind resolves all eleven children
 * in a fixed order and builds an instance only if every one is found. Otherwise it throws for the
 * first missing ID.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.container.SuperRelativeLayout;
import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.evdavo.app.R;

public final class ActivitySelectAreaListBinding implements ViewBinding {
  /**
   * The root is a SuperRelativeLayout, and bind casts to that type. A layout with a different root
   * type fails there with a ClassCastException.
   */
  private final SuperRelativeLayout rootView;

  public final ImageView ivArea;

  public final ImageView ivCity;

  public final ImageView ivClosed;

  public final ImageView ivProvince;

  public final SuperRecyclerView recyclerView;

  public final LinearLayout rvIndex;

  public final TextView tvArea;

  public final TextView tvCity;

  public final TextView tvProvince;

  /**
   * viewLine and viewLine2 are typed as plain View, so the binding offers only View methods on
   * them.
   */
  public final View viewLine;

  public final View viewLine2;

  private ActivitySelectAreaListBinding(SuperRelativeLayout rootView, ImageView ivArea,
      ImageView ivCity, ImageView ivClosed, ImageView ivProvince, SuperRecyclerView recyclerView,
      LinearLayout rvIndex, TextView tvArea, TextView tvCity, TextView tvProvince, View viewLine,
      View viewLine2) {
    this.rootView = rootView;
    this.ivArea = ivArea;
    this.ivCity = ivCity;
    this.ivClosed = ivClosed;
    this.ivProvince = ivProvince;
    this.recyclerView = recyclerView;
    this.rvIndex = rvIndex;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  public SuperRelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectAreaListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectAreaListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectAreaListBinding bind(View rootView) {
    int id;
    // Each step assigns id before searching, so a break reports the exact view that was absent.
    // For example, if the four image views and the recycler view resolve but rv_index does not,
    // the exception names rv_index. The five lookups after it are skipped.
    missingId: {
      id = R.id.iv_area;
      ImageView ivArea = rootView.findViewById(id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_closed;
      ImageView ivClosed = rootView.findViewById(id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.iv_province;
      ImageView ivProvince = rootView.findViewById(id);
      if (ivProvince == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_index;
      LinearLayout rvIndex = rootView.findViewById(id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Every one of the eleven lookups has to succeed before this constructor runs, so an
      // instance never holds a null view.
      return new ActivitySelectAreaListBinding((SuperRelativeLayout) rootView, ivArea, ivCity,
          ivClosed, ivProvince, recyclerView, rvIndex, tvArea, tvCity, tvProvince, viewLine,
          viewLine2);
    }
    // getResourceName converts the ID kept from the failed lookup into a resource name. The
    // NullPointerException then carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
