/*
 * Binds the view_list_item_group_goods_type_1 layout, whose root is a SuperLinearLayout holding a
 * CartAddItemView, a rounded cover image, a price row and several text views. Callers get the tree
 * from an inflate overload, which inflates it and attaches it if asked, or pass an already
 * inflated view to bind. bind looks up all ten children by id in declaration order. It either
 * returns a binding with every field set or throws for the first missing id, so field access never
 * meets null.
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

import com.android.ext.app.ui.kit.container.SuperLinearLayout;
import com.android.ext.app.ui.kit.image.RoundedImageView;
import com.evdavo.app.R;
import com.evdavo.app.module.cart.CartAddItemView;

public final class ViewListItemGroupGoodsType1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to SuperLinearLayout, so the layout must use that
   * type at its top.
   */
  @NonNull
  private final SuperLinearLayout rootView;

  @NonNull
  public final CartAddItemView cartItemView;

  @NonNull
  public final TextView ivDesc;

  @NonNull
  public final RoundedImageView ivRoundCover;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout linePriceLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPriceLeft;

  @NonNull
  public final TextView tvPriceRight;

  @NonNull
  public final TextView tvSales;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ViewListItemGroupGoodsType1Binding(@NonNull SuperLinearLayout rootView,
      @NonNull CartAddItemView cartItemView, @NonNull TextView ivDesc,
      @NonNull RoundedImageView ivRoundCover, @NonNull TextView ivTitle,
      @NonNull LinearLayout linePriceLayout, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice2, @NonNull TextView tvPriceLeft, @NonNull TextView tvPriceRight,
      @NonNull TextView tvSales) {
    this.rootView = rootView;
    this.cartItemView = cartItemView;
    this.ivDesc = ivDesc;
    this.ivRoundCover = ivRoundCover;
    this.ivTitle = ivTitle;
    this.linePriceLayout = linePriceLayout;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPriceLeft = tvPriceLeft;
    this.tvPriceRight = tvPriceRight;
    this.tvSales = tvSales;
  }

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemGroupGoodsType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach: the view comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemGroupGoodsType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the item view rather than parent. attachToParent
    // is handled just below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_list_item_group_goods_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemGroupGoodsType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, then leaves the block on null, so the id left behind is the
    // one reported. If the first nine resolve and tv_sales does not, id is R.id.tv_sales.
    missingId: {
      id = R.id.cart_item_view;
      CartAddItemView cartItemView = rootView.findViewById(id);
      if (cartItemView == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      TextView ivDesc = rootView.findViewById(id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_round_cover;
      RoundedImageView ivRoundCover = rootView.findViewById(id);
      if (ivRoundCover == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.line_price_layout;
      LinearLayout linePriceLayout = rootView.findViewById(id);
      if (linePriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_left;
      TextView tvPriceLeft = rootView.findViewById(id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_price_right;
      TextView tvPriceRight = rootView.findViewById(id);
      if (tvPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      return new ViewListItemGroupGoodsType1Binding((SuperLinearLayout) rootView, cartItemView,
          ivDesc, ivRoundCover, ivTitle, linePriceLayout, tvPrice, tvPrice2, tvPriceLeft,
          tvPriceRight, tvSales);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
