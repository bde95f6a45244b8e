/*
 * Binds the views of the list_item_live_normal layout into one holder, so callers reach each child
 * through a typed field instead of repeated lookups. Both inflate overloads end in bind, and
 * callers can also pass an already inflated root straight to bind. bind looks up the eighteen
 * required children in a fixed order and builds the holder only when all are found. The first
 * absent child ends the search and raises a NullPointerException naming that ID. The top-item
 * binding nests this holder for its bottom_item child.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.image.RoundedImageView;
import com.fq.live.R;
import com.fq.live.manager.TXLivePlayView;
import com.fq.live.view.GifImageView;

/**
 * All fields are final and set once by the private constructor, so a holder never points at a
 * partly found view tree.
 */
public final class ListItemLiveNormalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind cast the
   * root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView ivActionLoading;

  @NonNull
  public final RoundedImageView ivContent;

  @NonNull
  public final GifImageView ivContentLoadingCenter;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentLive;

  @NonNull
  public final LinearLayout llPrePlayView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContentLivePlaying;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPrePlayView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewNum;

  @NonNull
  public final ImageView viewCirclePre;

  @NonNull
  public final TextView viewLine;

  @NonNull
  public final TXLivePlayView viewLivePlay;

  /**
   * Private, so bind is the only way to create an instance, which ensures every argument was found
   * before construction.
   */
  private ListItemLiveNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView ivActionLoading, @NonNull RoundedImageView ivContent,
      @NonNull GifImageView ivContentLoadingCenter, @NonNull ImageView ivUser,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentLive, @NonNull LinearLayout llPrePlayView,
      @NonNull TextView tvAction, @NonNull TextView tvContentLivePlaying, @NonNull TextView tvLine,
      @NonNull TextView tvPrePlayView, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvViewNum, @NonNull ImageView viewCirclePre, @NonNull TextView viewLine,
      @NonNull TXLivePlayView viewLivePlay) {
    this.rootView = rootView;
    this.ivActionLoading = ivActionLoading;
    this.ivContent = ivContent;
    this.ivContentLoadingCenter = ivContentLoadingCenter;
    this.ivUser = ivUser;
    this.llAction = llAction;
    this.llContent = llContent;
    this.llContentLive = llContentLive;
    this.llPrePlayView = llPrePlayView;
    this.tvAction = tvAction;
    this.tvContentLivePlaying = tvContentLivePlaying;
    this.tvLine = tvLine;
    this.tvPrePlayView = tvPrePlayView;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvViewNum = tvViewNum;
    this.viewCirclePre = viewCirclePre;
    this.viewLine = viewLine;
    this.viewLivePlay = viewLivePlay;
  }

  /**
   * Returns the same view that was passed to bind; adding it to a container places the whole item
   * with all its children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from; use the
   * three-argument form when the target parent is known.
   */
  @NonNull
  public static ListItemLiveNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLiveNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it while
    // still returning the inflated root; with attach set to true the inflater would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_live_normal, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLiveNormalBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the child that
    // was not found.
    int id;
    // A break from this labelled block skips the return and falls through to the error code below,
    // with id still set.
    missingId: {
      // For example, if tv_title is absent, the first twelve lookups succeed, id equals
      // R.id.tv_title when the break happens, and the exception message names that resource.
      id = R.id.iv_action_loading;
      // findViewById checks the root itself and its descendants; assigning the result to
      // GifImageView throws ClassCastException if a view of another type carries this ID.
      GifImageView ivActionLoading = rootView.findViewById(id);
      if (ivActionLoading == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundedImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_loading_center;
      GifImageView ivContentLoadingCenter = rootView.findViewById(id);
      if (ivContentLoadingCenter == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_live;
      LinearLayout llContentLive = rootView.findViewById(id);
      if (llContentLive == null) {
        break missingId;
      }

      id = R.id.ll_pre_play_view;
      LinearLayout llPrePlayView = rootView.findViewById(id);
      if (llPrePlayView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content_live_playing;
      TextView tvContentLivePlaying = rootView.findViewById(id);
      if (tvContentLivePlaying == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_pre_play_view;
      TextView tvPrePlayView = rootView.findViewById(id);
      if (tvPrePlayView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      id = R.id.view_circle_pre;
      ImageView viewCirclePre = rootView.findViewById(id);
      if (viewCirclePre == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_live_play;
      TXLivePlayView viewLivePlay = rootView.findViewById(id);
      if (viewLivePlay == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ListItemLiveNormalBinding((RelativeLayout) rootView, ivActionLoading, ivContent,
          ivContentLoadingCenter, ivUser, llAction, llContent, llContentLive, llPrePlayView,
          tvAction, tvContentLivePlaying, tvLine, tvPrePlayView, tvTitle, tvUserName, tvViewNum,
          viewCirclePre, viewLine, viewLivePlay);
    }
    // Converts the numeric ID into its full resource name, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers are not forced to catch it and a layout mismatch fails as
    // soon as the item is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
