/*
 * Binds the list_item_live_top layout, whose root RelativeLayout holds a calendar icon and text, a
 * top background image, and a nested normal live item under bottom_item. The inflate overloads end
 * in bind, which checks the four children in order. It hands bottom_item to
 * ListItemLiveNormalBinding.bind, so the nested item's children are checked as well. The holder is
 * built only after everything is found.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class ListItemLiveTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a full nested binding rather than a raw view, so callers reach the inner children
   * through this field.
   */
  @NonNull
  public final ListItemLiveNormalBinding bottomItem;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvCalendar;

  private ListItemLiveTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ListItemLiveNormalBinding bottomItem, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivTopBg, @NonNull TextView tvCalendar) {
    this.rootView = rootView;
    this.bottomItem = bottomItem;
    this.ivCalendar = ivCalendar;
    this.ivTopBg = ivTopBg;
    this.tvCalendar = tvCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLiveTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches separately, so bind receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_live_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLiveTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_item;
      View bottomItem = rootView.findViewById(id);
      if (bottomItem == null) {
        break missingId;
      }
      // Runs before iv_calendar is checked; a child missing inside bottom_item throws the nested
      // class's own exception naming that inner ID and never reaches this method's missingId path.
      ListItemLiveNormalBinding bindingBottomItem = ListItemLiveNormalBinding.bind(bottomItem);

      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      return new ListItemLiveTopBinding((RelativeLayout) rootView, bindingBottomItem, ivCalendar,
          ivTopBg, tvCalendar);
    }
    // For example, if only tv_calendar is absent, id equals R.id.tv_calendar at the break and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
