/*
 * Binds the view_play_empty layout, a ConstraintLayout root holding one TXCloudVideoView found by
 * id. inflate creates the layout and delegates to bind, which either returns a binding with that
 * video view or throws naming its id.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ViewPlayEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView videoView;

  private ViewPlayEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_play_empty, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayEmptyBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.video_view;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewPlayEmptyBinding((ConstraintLayout) rootView, videoView);
    }
    // With a single lookup, id here is always R.id.video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
