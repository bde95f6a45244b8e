/*
 * Gives typed access to the views of the activity_search_history layout. bind finds a clear
 * button, a FlowLayout and a history container, then finds one included layout and wraps it with
 * ViewHomeSearchLayoutBinding. The result holds that nested binding instead of the bare view.
 * inflate builds the tree, optionally attaches it, and always ends in bind.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;
import com.evdavo.app.module.search.widget.FlowLayout;

public final class ActivitySearchHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnClear;

  public final FlowLayout flow;

  public final RelativeLayout rlHistory;

  /**
   * This holds the binding of the included search layout rather than the view, so its inner views
   * are reached through this field.
   */
  public final ViewHomeSearchLayoutBinding viewSearchLayout;

  private ActivitySearchHistoryBinding(LinearLayout rootView, ImageView btnClear,
      FlowLayout flow, RelativeLayout rlHistory, ViewHomeSearchLayoutBinding viewSearchLayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.flow = flow;
    this.rlHistory = rlHistory;
    this.viewSearchLayout = viewSearchLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.flow;
      FlowLayout flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.view_search_layout;
      // The include is located as a plain View first. A null here breaks out with id set to
      // view_search_layout, before any nested binding is attempted.
      View viewSearchLayout = rootView.findViewById(id);
      if (viewSearchLayout == null) {
        break missingId;
      }
      // Inner views are resolved inside the included view only. Any exception thrown by the nested
      // bind is not caught here and leaves this method directly.
      ViewHomeSearchLayoutBinding binding_viewSearchLayout = ViewHomeSearchLayoutBinding.bind(viewSearchLayout);

      return new ActivitySearchHistoryBinding((LinearLayout) rootView, btnClear, flow, rlHistory,
          binding_viewSearchLayout);
    }
    // Only the outer lookups lead here. A failure inside the nested bind never reaches this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
