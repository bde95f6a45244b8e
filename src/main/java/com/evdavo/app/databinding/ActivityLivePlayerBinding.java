/*
 * Binds the live player layout: a FrameLayout and a player view under a ConstraintLayout root.
 * Both inflate overloads pass the root to bind. bind finds the two views by id and throws a
 * NullPointerException naming whichever one it cannot find first.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;
import com.fq.live.view.LivePlayerView;

public final class ActivityLivePlayerBinding implements ViewBinding {
  /**
   * A ConstraintLayout, so getRoot returns that type, not a LinearLayout as in the other bindings.
   */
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
    // Inflating with attach false returns the layout root. When attachToParent is true, the root
    // is then added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
    int id;
    // If fl_live_content is missing, the break runs with id still R.id.fl_live_content, and the
    // player lookup is skipped.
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

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityLivePlayerBinding((ConstraintLayout) rootView, flLiveContent,
          lpvLivePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means both public fields are non-null whenever bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
