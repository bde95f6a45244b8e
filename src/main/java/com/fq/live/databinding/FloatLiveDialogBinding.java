/*
 * Binds the float_live_dialog layout, which holds a TXCloudVideoView plus three container views.
 * inflate creates the tree and passes its root to bind. bind resolves each required id in turn and
 * either returns a binding or throws naming the first missing id. The root is cast to
 * ConstraintLayout only after all lookups succeed.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FloatLiveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFull;

  /**
   * The field is typed RelativeLayout, and bind assigns the ll_layout lookup to it. A view of
   * another class under that id throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final RelativeLayout rlClose;

  /**
   * The video surface is reached only through this field. Its reference is fixed for the life of
   * the binding.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  private FloatLiveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llFull,
      @NonNull RelativeLayout llLayout, @NonNull RelativeLayout rlClose,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.llFull = llFull;
    this.llLayout = llLayout;
    this.rlClose = rlClose;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching is done separately below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.float_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLiveDialogBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it identifies exactly the view that
    // returned null.
    int id;
    missingId: {
      id = R.id.ll_full;
      LinearLayout llFull = rootView.findViewById(id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findViewById searches the root and its descendants. If video_view exists but is not a
      // TXCloudVideoView, the implicit cast throws ClassCastException rather than taking the
      // missing-id path.
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new FloatLiveDialogBinding((ConstraintLayout) rootView, llFull, llLayout, rlClose,
          videoView);
    }
    // This point is reached only through a break. It converts the numeric id to its resource name
    // and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
