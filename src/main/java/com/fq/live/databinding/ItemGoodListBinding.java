/*
 * Binds the item_good_list layout to fifteen typed child views under a ConstraintLayout root.
 * inflate creates the tree and forwards its root to bind. bind looks the views up one by one in a
 * fixed order and stops at the first id that finds nothing. It then throws with that id's resource
 * name; otherwise it builds a binding holding all fifteen. The fields are final, so a binding
 * stays tied to the one tree it was made from. Custom view classes such as FlowLayout,
 * GifImageView, MoneyText and RoundedImageView must match the layout's declared classes, or the
 * typed lookups fail with ClassCastException.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.image.RoundedImageView;
import com.fq.live.R;
import com.fq.live.view.FlowLayout;
import com.fq.live.view.GifImageView;
import com.fq.live.view.MoneyText;

public final class ItemGoodListBinding implements ViewBinding {
  /**
   * This is the root passed to bind, held apart from clRoot, which is found by id among the root's
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is resolved by the cl_root id, not taken from the root. It may or may not be the same
   * view as getRoot(), depending on the layout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSpeaking;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final GifImageView ivZhibo;

  @NonNull
  public final LinearLayout llGoShop;

  @NonNull
  public final LinearLayout llHotSell;

  @NonNull
  public final LinearLayout llShopSellOut;

  @NonNull
  public final MoneyText moneyText;

  @NonNull
  public final RoundedImageView rim;

  @NonNull
  public final RelativeLayout rlIndex;

  @NonNull
  public final TextView tvHotSell;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLiveSpeak;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the order of the lookups in bind. A reordered call would silently
   * assign views to the wrong fields wherever neighbouring types are the same, as with the five
   * TextViews.
   */
  private ItemGoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSpeaking,
      @NonNull FlowLayout flowLayout, @NonNull GifImageView ivZhibo, @NonNull LinearLayout llGoShop,
      @NonNull LinearLayout llHotSell, @NonNull LinearLayout llShopSellOut,
      @NonNull MoneyText moneyText, @NonNull RoundedImageView rim, @NonNull RelativeLayout rlIndex,
      @NonNull TextView tvHotSell, @NonNull TextView tvIndex, @NonNull TextView tvLiveSpeak,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clSpeaking = clSpeaking;
    this.flowLayout = flowLayout;
    this.ivZhibo = ivZhibo;
    this.llGoShop = llGoShop;
    this.llHotSell = llHotSell;
    this.llShopSellOut = llShopSellOut;
    this.moneyText = moneyText;
    this.rim = rim;
    this.rlIndex = rlIndex;
    this.tvHotSell = tvHotSell;
    this.tvIndex = tvIndex;
    this.tvLiveSpeak = tvLiveSpeak;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that the parent only supplies layout params.
    // This matters when the binding is used for list rows that a container adds itself.
    View root = inflater.inflate(R.layout.item_good_list, parent, false);
    // Attaching here requires a non-null parent. List adapters usually pass false and let the
    // container add the row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodListBinding bind(@NonNull View rootView) {
    // id carries the most recently requested id out of the labeled block. It identifies the
    // missing view because each lookup sets it first and breaks immediately on null.
    int id;
    missingId: {
      id = R.id.cl_root;
      // All fifteen lookups run for every bind call, so binding one row costs fifteen tree
      // searches. Keeping the binding avoids repeating them.
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_speaking;
      ConstraintLayout clSpeaking = rootView.findViewById(id);
      if (clSpeaking == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_zhibo;
      GifImageView ivZhibo = rootView.findViewById(id);
      if (ivZhibo == null) {
        break missingId;
      }

      id = R.id.ll_go_shop;
      LinearLayout llGoShop = rootView.findViewById(id);
      if (llGoShop == null) {
        break missingId;
      }

      id = R.id.ll_hot_sell;
      LinearLayout llHotSell = rootView.findViewById(id);
      if (llHotSell == null) {
        break missingId;
      }

      id = R.id.ll_shop_sell_out;
      LinearLayout llShopSellOut = rootView.findViewById(id);
      if (llShopSellOut == null) {
        break missingId;
      }

      id = R.id.money_text;
      MoneyText moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.rim;
      // For example, if rim is absent, the nine lookups before it have succeeded and the six after
      // it never run. The message then names rim rather than any later missing view.
      RoundedImageView rim = rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.rl_index;
      RelativeLayout rlIndex = rootView.findViewById(id);
      if (rlIndex == null) {
        break missingId;
      }

      id = R.id.tv_hot_sell;
      TextView tvHotSell = rootView.findViewById(id);
      if (tvHotSell == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_live_speak;
      TextView tvLiveSpeak = rootView.findViewById(id);
      if (tvLiveSpeak == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor is reached only when every lookup is non-null, which is what lets all the
      // @NonNull fields hold. The root cast at this point throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemGoodListBinding((ConstraintLayout) rootView, clRoot, clSpeaking, flowLayout,
          ivZhibo, llGoShop, llHotSell, llShopSellOut, moneyText, rim, rlIndex, tvHotSell, tvIndex,
          tvLiveSpeak, tvSubTitle, tvTitle);
    }
    // This line runs only after a break. getResourceName expects id to be a valid resource id,
    // which it is, since it came from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
