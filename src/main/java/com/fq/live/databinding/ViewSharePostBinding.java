/*
 * Binds the view_share_post layout, rooted in a RelativeLayout, to fifteen typed fields: two
 * constraint Groups, image views, text views, a nested RelativeLayout and two plain Views. The
 * inflate overloads inflate that layout and hand it to bind, which looks each view up by id in the
 * order the fields are declared and stops at the first miss. A binding exists only when every
 * lookup succeeded, so each field is non-null for the lifetime of the instance.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.image.RoundedImageView;
import com.fq.live.R;

public final class ViewSharePostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Group is a View subclass, so bind finds it with findViewById like the other children.
   */
  @NonNull
  public final Group groupPlaying;

  @NonNull
  public final Group groupPre;

  @NonNull
  public final RoundedImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadPlaying;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final RoundedImageView ivQr;

  /**
   * A container inside the root, found by its own id rather than being the root.
   */
  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePlaying;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewShadowEnd;

  @NonNull
  public final View viewShadowTop;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private ViewSharePostBinding(@NonNull RelativeLayout rootView, @NonNull Group groupPlaying,
      @NonNull Group groupPre, @NonNull RoundedImageView ivContent, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeadPlaying, @NonNull ImageView ivPlaying, @NonNull ImageView ivPre,
      @NonNull RoundedImageView ivQr, @NonNull RelativeLayout rlQrCode,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvPlayTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePlaying, @NonNull View viewShadowEnd,
      @NonNull View viewShadowTop) {
    this.rootView = rootView;
    this.groupPlaying = groupPlaying;
    this.groupPre = groupPre;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.ivHeadPlaying = ivHeadPlaying;
    this.ivPlaying = ivPlaying;
    this.ivPre = ivPre;
    this.ivQr = ivQr;
    this.rlQrCode = rlQrCode;
    this.tvInviteTitle = tvInviteTitle;
    this.tvPlayTitle = tvPlayTitle;
    this.tvTitle = tvTitle;
    this.tvTitlePlaying = tvTitlePlaying;
    this.viewShadowEnd = viewShadowEnd;
    this.viewShadowTop = viewShadowTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_share_post, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePostBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.group_playing;
      // findViewById is generic, so a view with this id that is not a Group fails with
      // ClassCastException at this assignment rather than the missing-id error.
      Group groupPlaying = rootView.findViewById(id);
      if (groupPlaying == null) {
        break missingId;
      }

      id = R.id.group_pre;
      Group groupPre = rootView.findViewById(id);
      if (groupPre == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundedImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_playing;
      ImageView ivHeadPlaying = rootView.findViewById(id);
      if (ivHeadPlaying == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      RoundedImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      RelativeLayout rlQrCode = rootView.findViewById(id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = rootView.findViewById(id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_title;
      TextView tvPlayTitle = rootView.findViewById(id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_playing;
      TextView tvTitlePlaying = rootView.findViewById(id);
      if (tvTitlePlaying == null) {
        break missingId;
      }

      id = R.id.view_shadow_end;
      View viewShadowEnd = rootView.findViewById(id);
      if (viewShadowEnd == null) {
        break missingId;
      }

      id = R.id.view_shadow_top;
      View viewShadowTop = rootView.findViewById(id);
      if (viewShadowTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed in is not a RelativeLayout.
      return new ViewSharePostBinding((RelativeLayout) rootView, groupPlaying, groupPre, ivContent,
          ivHead, ivHeadPlaying, ivPlaying, ivPre, ivQr, rlQrCode, tvInviteTitle, tvPlayTitle,
          tvTitle, tvTitlePlaying, viewShadowEnd, viewShadowTop);
    }
    // For example, when the layout has the seven views before iv_qr but lacks iv_qr, id is
    // R.id.iv_qr here and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
