/*
 * Binds the item_list_select layout, checking for a TextView and a line view under a
 * RelativeLayout root. bind returns a binding only if both ids resolve; otherwise it throws naming
 * the missing one. inflate builds the tree and delegates to bind.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class ItemListSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  /**
   * This is typed as plain View, so any view class under view_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private ItemListSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tv = tv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. attachToParent true requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv is looked up first, so if both ids are absent the exception names tv.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a wrong root type is
      // reported as ClassCastException.
      return new ItemListSelectBinding((RelativeLayout) rootView, tv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
