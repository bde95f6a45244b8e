/*
 * Wraps the activity_live_player layout in an object whose fields hold its ConstraintLayout root,
 * a FrameLayout content area and a LivePlayerView. Both inflate overloads funnel into bind, which
 * looks each child up by id and builds the object only when every lookup succeeds. Otherwise bind
 * throws with the resource name of the first id it failed to find.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;
import com.fq.live.view.LivePlayerView;

public final class ActivityLivePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLiveContent;

  @NonNull
  public final LivePlayerView lpvLivePlayer;

  private ActivityLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLiveContent, @NonNull LivePlayerView lpvLivePlayer) {
    this.rootView = rootView;
    this.flLiveContent = flLiveContent;
    this.lpvLivePlayer = lpvLivePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout parameters; attaching is done
    // explicitly below, which means a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view:
    // if fl_live_content is found but lpv_live_player is not, the message names lpv_live_player.
    missingId: {
      id = R.id.fl_live_content;
      FrameLayout flLiveContent = rootView.findViewById(id);
      if (flLiveContent == null) {
        break missingId;
      }

      id = R.id.lpv_live_player;
      LivePlayerView lpvLivePlayer = rootView.findViewById(id);
      if (lpvLivePlayer == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityLivePlayerBinding((ConstraintLayout) rootView, flLiveContent,
          lpvLivePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
