/*
 * Collects the live player screen's views from view_live_player into one holder of typed final
 * fields. These cover the video view, message area, room and user info, shop and product controls,
 * counters, and nested panels. inflate builds the layout and passes its root to bind. bind looks
 * up each required child in a fixed order and returns the holder only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing id. Two children,
 * layout_cant_view and layout_go_away, are wrapped in their own binding classes, so their views
 * are reached through layoutCantView and layoutGoAway. The root must be a FrameLayout for the
 * final cast to succeed.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.image.RoundedImageView;
import com.fq.live.R;
import com.fq.live.im.live_message.MessageView;
import com.fq.live.view.LiveBookView;
import com.fq.live.view.LiveEndView;
import com.fq.live.view.like.ChristmasView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The constructor is private, so instances come only from bind, and every field is assigned once
 * and never reassigned.
 */
public final class ViewLivePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clShowView;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLandscape;

  @NonNull
  public final RoundedImageView ivLike;

  @NonNull
  public final RoundedImageView ivMore;

  @NonNull
  public final RoundedImageView ivPlayGood;

  @NonNull
  public final RoundedImageView ivPost;

  @NonNull
  public final ImageView ivQiang;

  @NonNull
  public final RoundedImageView ivShopList;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final LiveBookView layoutBookLive;

  /**
   * Holds a nested binding rather than a plain View; it is built by ViewLiveCantViewBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final ViewLiveCantViewBinding layoutCantView;

  @NonNull
  public final LiveEndView layoutEndLive;

  /**
   * Holds a nested binding whose getRoot is the RelativeLayout found under layout_go_away, built
   * by ViewLiveGoAwayBinding.bind.
   */
  @NonNull
  public final ViewLiveGoAwayBinding layoutGoAway;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llOnlineUser;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final MessageView msv;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlCloseWindows;

  @NonNull
  public final RelativeLayout rlPlayGoodShop;

  /**
   * Declared as ConstraintLayout, so the view under rl_room_info must be a ConstraintLayout or its
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlRoomInfo;

  @NonNull
  public final RelativeLayout rlSellOut;

  @NonNull
  public final RelativeLayout rlSmallWindows;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvHotSellView;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvIvPlayGoodTitle;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvPinnedMoney;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvShoppingView;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWatchCount;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final ChristmasView viewLikeContainer;

  @NonNull
  public final View viewMsgBottom;

  /**
   * Receives views that bind has already verified, in the same order bind looks them up; nothing
   * is checked here, so it relies on bind having rejected every null.
   */
  private ViewLivePlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clShowView,
      @NonNull FrameLayout flMessage, @NonNull ImageView ivBg, @NonNull ImageView ivLandscape,
      @NonNull RoundedImageView ivLike, @NonNull RoundedImageView ivMore,
      @NonNull RoundedImageView ivPlayGood, @NonNull RoundedImageView ivPost,
      @NonNull ImageView ivQiang, @NonNull RoundedImageView ivShopList,
      @NonNull ImageView ivShopLogo, @NonNull LiveBookView layoutBookLive,
      @NonNull ViewLiveCantViewBinding layoutCantView, @NonNull LiveEndView layoutEndLive,
      @NonNull ViewLiveGoAwayBinding layoutGoAway, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llOnlineUser, @NonNull LinearLayout llUserInfo, @NonNull MessageView msv,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlCloseWindows,
      @NonNull RelativeLayout rlPlayGoodShop, @NonNull ConstraintLayout rlRoomInfo,
      @NonNull RelativeLayout rlSellOut, @NonNull RelativeLayout rlSmallWindows,
      @NonNull RecyclerView rvUser, @NonNull TextView tvFocus, @NonNull TextView tvGoodNum,
      @NonNull TextView tvHotSellView, @NonNull TextView tvInput,
      @NonNull TextView tvIvPlayGoodTitle, @NonNull TextView tvLikeNum, @NonNull TextView tvNewMsg,
      @NonNull TextView tvOnlineNum, @NonNull TextView tvPinnedMoney, @NonNull TextView tvPlay,
      @NonNull TextView tvShoppingView, @NonNull TextView tvTimeDown, @NonNull TextView tvUserName,
      @NonNull TextView tvWatchCount, @NonNull TXCloudVideoView videoView,
      @NonNull ChristmasView viewLikeContainer, @NonNull View viewMsgBottom) {
    this.rootView = rootView;
    this.clShowView = clShowView;
    this.flMessage = flMessage;
    this.ivBg = ivBg;
    this.ivLandscape = ivLandscape;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivPlayGood = ivPlayGood;
    this.ivPost = ivPost;
    this.ivQiang = ivQiang;
    this.ivShopList = ivShopList;
    this.ivShopLogo = ivShopLogo;
    this.layoutBookLive = layoutBookLive;
    this.layoutCantView = layoutCantView;
    this.layoutEndLive = layoutEndLive;
    this.layoutGoAway = layoutGoAway;
    this.llBottomView = llBottomView;
    this.llOnlineUser = llOnlineUser;
    this.llUserInfo = llUserInfo;
    this.msv = msv;
    this.rlClose = rlClose;
    this.rlCloseWindows = rlCloseWindows;
    this.rlPlayGoodShop = rlPlayGoodShop;
    this.rlRoomInfo = rlRoomInfo;
    this.rlSellOut = rlSellOut;
    this.rlSmallWindows = rlSmallWindows;
    this.rvUser = rvUser;
    this.tvFocus = tvFocus;
    this.tvGoodNum = tvGoodNum;
    this.tvHotSellView = tvHotSellView;
    this.tvInput = tvInput;
    this.tvIvPlayGoodTitle = tvIvPlayGoodTitle;
    this.tvLikeNum = tvLikeNum;
    this.tvNewMsg = tvNewMsg;
    this.tvOnlineNum = tvOnlineNum;
    this.tvPinnedMoney = tvPinnedMoney;
    this.tvPlay = tvPlay;
    this.tvShoppingView = tvShoppingView;
    this.tvTimeDown = tvTimeDown;
    this.tvUserName = tvUserName;
    this.tvWatchCount = tvWatchCount;
    this.videoView = videoView;
    this.viewLikeContainer = viewLikeContainer;
    this.viewMsgBottom = viewMsgBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from the view it was given, which after inflate is
    // the inflated layout root.
    return rootView;
  }

  @NonNull
  public static ViewLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent still supplies layout params
    // while the add is done explicitly below; with true, inflate would return the parent, not this
    // layout's root.
    View root = inflater.inflate(R.layout.view_live_player, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found,
    // skipping the return and reaching the throw at the end.
    missingId: {
      id = R.id.cl_show_view;
      // findViewById is generic, so each assignment casts to the declared field type; a view of
      // another class under an id throws ClassCastException instead of reaching the missing-id
      // path.
      FrameLayout clShowView = rootView.findViewById(id);
      if (clShowView == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_landscape;
      ImageView ivLandscape = rootView.findViewById(id);
      if (ivLandscape == null) {
        break missingId;
      }

      id = R.id.iv_like;
      RoundedImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      RoundedImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_good;
      RoundedImageView ivPlayGood = rootView.findViewById(id);
      if (ivPlayGood == null) {
        break missingId;
      }

      id = R.id.iv_post;
      RoundedImageView ivPost = rootView.findViewById(id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.iv_qiang;
      ImageView ivQiang = rootView.findViewById(id);
      if (ivQiang == null) {
        break missingId;
      }

      id = R.id.iv_shop_list;
      RoundedImageView ivShopList = rootView.findViewById(id);
      if (ivShopList == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      ImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.layout_book_live;
      LiveBookView layoutBookLive = rootView.findViewById(id);
      if (layoutBookLive == null) {
        break missingId;
      }

      id = R.id.layout_cant_view;
      // Fetched as a plain View because only its presence is checked here; its children are bound
      // by the nested binding below.
      View layoutCantView = rootView.findViewById(id);
      if (layoutCantView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates out of
      // this method before later ids are checked.
      ViewLiveCantViewBinding binding_layoutCantView = ViewLiveCantViewBinding.bind(layoutCantView);

      id = R.id.layout_end_live;
      // LiveEndView is kept as the view itself, not wrapped in a binding, so its children are not
      // exposed through this holder.
      LiveEndView layoutEndLive = rootView.findViewById(id);
      if (layoutEndLive == null) {
        break missingId;
      }

      id = R.id.layout_go_away;
      // As with layout_cant_view, only presence is checked here before the nested binding is
      // built.
      View layoutGoAway = rootView.findViewById(id);
      if (layoutGoAway == null) {
        break missingId;
      }
      // ViewLiveGoAwayBinding.bind only checks null and casts, so the view under layout_go_away
      // must be a RelativeLayout or a ClassCastException is thrown.
      ViewLiveGoAwayBinding binding_layoutGoAway = ViewLiveGoAwayBinding.bind(layoutGoAway);

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_online_user;
      LinearLayout llOnlineUser = rootView.findViewById(id);
      if (llOnlineUser == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.msv;
      MessageView msv = rootView.findViewById(id);
      if (msv == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_close_windows;
      RelativeLayout rlCloseWindows = rootView.findViewById(id);
      if (rlCloseWindows == null) {
        break missingId;
      }

      id = R.id.rl_play_good_shop;
      RelativeLayout rlPlayGoodShop = rootView.findViewById(id);
      if (rlPlayGoodShop == null) {
        break missingId;
      }

      id = R.id.rl_room_info;
      // The lookup type is ConstraintLayout, matching the field, so a different layout class under
      // rl_room_info fails the cast here.
      ConstraintLayout rlRoomInfo = rootView.findViewById(id);
      if (rlRoomInfo == null) {
        break missingId;
      }

      id = R.id.rl_sell_out;
      RelativeLayout rlSellOut = rootView.findViewById(id);
      if (rlSellOut == null) {
        break missingId;
      }

      id = R.id.rl_small_windows;
      RelativeLayout rlSmallWindows = rootView.findViewById(id);
      if (rlSmallWindows == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      TextView tvGoodNum = rootView.findViewById(id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tv_hot_sell_view;
      TextView tvHotSellView = rootView.findViewById(id);
      if (tvHotSellView == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_iv_play_good_title;
      TextView tvIvPlayGoodTitle = rootView.findViewById(id);
      if (tvIvPlayGoodTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_new_msg;
      TextView tvNewMsg = rootView.findViewById(id);
      if (tvNewMsg == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_pinned_money;
      TextView tvPinnedMoney = rootView.findViewById(id);
      if (tvPinnedMoney == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_shopping_view;
      TextView tvShoppingView = rootView.findViewById(id);
      if (tvShoppingView == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = rootView.findViewById(id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView tvWatchCount = rootView.findViewById(id);
      if (tvWatchCount == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The video view must be present for the holder to be built; no lookup is skipped as
      // optional.
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_like_container;
      ChristmasView viewLikeContainer = rootView.findViewById(id);
      if (viewLikeContainer == null) {
        break missingId;
      }

      id = R.id.view_msg_bottom;
      // Final lookup; since the declared type is plain View, only absence can fail here.
      View viewMsgBottom = rootView.findViewById(id);
      if (viewMsgBottom == null) {
        break missingId;
      }

      // Casts the root to FrameLayout and passes arguments in constructor order, with the two
      // nested bindings in place of their raw views; a root of another type throws
      // ClassCastException.
      return new ViewLivePlayerBinding((FrameLayout) rootView, clShowView, flMessage, ivBg,
          ivLandscape, ivLike, ivMore, ivPlayGood, ivPost, ivQiang, ivShopList, ivShopLogo,
          layoutBookLive, binding_layoutCantView, layoutEndLive, binding_layoutGoAway, llBottomView,
          llOnlineUser, llUserInfo, msv, rlClose, rlCloseWindows, rlPlayGoodShop, rlRoomInfo,
          rlSellOut, rlSmallWindows, rvUser, tvFocus, tvGoodNum, tvHotSellView, tvInput,
          tvIvPlayGoodTitle, tvLikeNum, tvNewMsg, tvOnlineNum, tvPinnedMoney, tvPlay,
          tvShoppingView, tvTimeDown, tvUserName, tvWatchCount, videoView, viewLikeContainer,
          viewMsgBottom);
    }
    // Converts the missing id to its full resource name, e.g. com.fq.live:id/tv_play when tv_play
    // is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a partial holder, so callers never see a
    // binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
