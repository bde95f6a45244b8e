/*
 * Binds the dialog_good_list layout: a RelativeLayout root holding a content frame, a loading area
 * with a GifImageView, three LinearLayout rows, a SmartRefreshLayout around a SuperRecyclerView, a
 * RefreshStateView and a title TextView. Both inflate overloads end in bind, which searches the
 * root for eleven ids in a fixed order. Only when every one is found is the object built; the
 * first missing id stops the search and is reported by resource name in a NullPointerException.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.widget.state.RefreshStateView;
import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.fq.live.R;
import com.fq.live.view.GifImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogGoodListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final GifImageView ivImageLoading;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llShopCar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  /**
   * Kept separate from rootView: it is the view found under the rl_root id, and nothing here
   * requires it to be the same object as the root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SuperRecyclerView rv;

  @NonNull
  public final RefreshStateView stateLayout;

  @NonNull
  public final TextView tvShopTitle;

  private DialogGoodListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull GifImageView ivImageLoading,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llOrder, @NonNull LinearLayout llShopCar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlRoot, @NonNull SuperRecyclerView rv,
      @NonNull RefreshStateView stateLayout, @NonNull TextView tvShopTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivImageLoading = ivImageLoading;
    this.llKefu = llKefu;
    this.llOrder = llOrder;
    this.llShopCar = llShopCar;
    this.refreshLayout = refreshLayout;
    this.rlLoading = rlLoading;
    this.rlRoot = rlRoot;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvShopTitle = tvShopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; the root is attached below only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block allows any failed lookup to jump straight to the error path, leaving all
    // later lookups unrun.
    missingId: {
      // Lookup order matters for diagnostics: if both ll_order and rv are absent, the break
      // happens at ll_order, so only that name appears in the exception.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_image_loading;
      GifImageView ivImageLoading = rootView.findViewById(id);
      if (ivImageLoading == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_shop_car;
      LinearLayout llShopCar = rootView.findViewById(id);
      if (llShopCar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // The list is looked up as SuperRecyclerView, so the layout view with this id must be of
      // that type or a subclass, or the implicit cast throws.
      id = R.id.rv;
      SuperRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.state_layout;
      RefreshStateView stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = rootView.findViewById(id);
      if (tvShopTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every public field is non-null; the root
      // itself must be a RelativeLayout or the cast throws.
      return new DialogGoodListBinding((RelativeLayout) rootView, flContent, ivImageLoading,
          llKefu, llOrder, llShopCar, refreshLayout, rlLoading, rlRoot, rv, stateLayout,
          tvShopTitle);
    }
    // id still holds the last id assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
