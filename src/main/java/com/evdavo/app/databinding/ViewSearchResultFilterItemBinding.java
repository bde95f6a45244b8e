/*
 * Wraps the view_search_result_filter_item layout, a RelativeLayout root holding a TextView tab
 * label and a plain View at tv_tab and view_bottom. bind checks tv_tab then view_bottom and throws
 * NullPointerException naming the first id it cannot find. Only when both exist does it cast the
 * root and build the binding, whose getRoot returns that root.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class ViewSearchResultFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final View viewBottom;

  private ViewSearchResultFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTab, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchResultFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_result_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed as View, so whatever widget class the layout uses at view_bottom is accepted without
      // a cast.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      return new ViewSearchResultFilterItemBinding((RelativeLayout) rootView, tvTab, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
