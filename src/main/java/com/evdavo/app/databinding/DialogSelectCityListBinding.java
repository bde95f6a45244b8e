/*
 * Binds the dialog_select_city_list layout and exposes a close ImageView, a SuperRecyclerView and
 * a LinearLayout named rvIndex, all under a LinearLayout root. inflate builds the tree and bind
 * checks the three ids in order, constructing the binding only when all of them exist.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.evdavo.app.R;

public final class DialogSelectCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final SuperRecyclerView recyclerView;

  /**
   * Typed as a plain LinearLayout, so callers work with it as a layout container.
   */
  @NonNull
  public final LinearLayout rvIndex;

  private DialogSelectCityListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClosed,
      @NonNull SuperRecyclerView recyclerView, @NonNull LinearLayout rvIndex) {
    this.rootView = rootView;
    this.ivClosed = ivClosed;
    this.recyclerView = recyclerView;
    this.rvIndex = rvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached to parent only after inflation and only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static DialogSelectCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCityListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if recyclerView is missing, iv_closed is found, id becomes R.id.recyclerView,
    // the break skips the rv_index lookup, and the exception names recyclerView.
    missingId: {
      id = R.id.iv_closed;
      ImageView ivClosed = rootView.findViewById(id);
      if (ivClosed == null) {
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

      // The unchecked root cast throws ClassCastException if the root is not a LinearLayout, even
      // after all three lookups succeeded.
      return new DialogSelectCityListBinding((LinearLayout) rootView, ivClosed, recyclerView,
          rvIndex);
    }
    // The resource name of whichever id caused the break is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
