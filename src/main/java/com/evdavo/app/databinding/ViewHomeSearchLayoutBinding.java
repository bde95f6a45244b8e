/*
 * Binds the view_home_search_layout tree: the search button, back icon and ClearEditText input are
 * found under a LinearLayout root, which doubles as llBannerLayout. The inflate overloads inflate
 * without attaching, add the view to parent if asked, and pass it to bind. bind checks btn_search,
 * iv_back and tv_input in that order and throws for the first one that is absent.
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

import com.evdavo.app.R;
import com.evdavo.app.widget.ClearEditText;

public final class ViewHomeSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBannerLayout;

  @NonNull
  public final ClearEditText tvInput;

  private ViewHomeSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBannerLayout,
      @NonNull ClearEditText tvInput) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivBack = ivBack;
    this.llBannerLayout = llBannerLayout;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_search_layout, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // llBannerLayout is the root cast to LinearLayout rather than a found child, so no id is set
      // for it and it cannot trigger the missing-view error.
      LinearLayout llBannerLayout = (LinearLayout) rootView;

      // Example: with btn_search and iv_back present but tv_input absent, the break leaves id at
      // R.id.tv_input and the exception names that id.
      id = R.id.tv_input;
      ClearEditText tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      return new ViewHomeSearchLayoutBinding((LinearLayout) rootView, btnSearch, ivBack,
          llBannerLayout, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
