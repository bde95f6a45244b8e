/*
 * Wraps the view_search_histroy_item layout: a LinearLayout root, exposed both by getRoot and as
 * llBannerLayout, holding a TextView found by the tv_title id. inflate creates the view detached,
 * attaches it when attachToParent is true, and passes it to bind. bind throws NullPointerException
 * naming tv_title when that view is absent.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class ViewSearchHistroyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBannerLayout;

  @NonNull
  public final TextView tvTitle;

  private ViewSearchHistroyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBannerLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBannerLayout = llBannerLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistroyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistroyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_histroy_item, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistroyItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // llBannerLayout is the root cast rather than a child, so both fields refer to one view.
      LinearLayout llBannerLayout = (LinearLayout) rootView;

      // This is the only child lookup; if it returns null, id still holds R.id.tv_title for the
      // error message below.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSearchHistroyItemBinding((LinearLayout) rootView, llBannerLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
