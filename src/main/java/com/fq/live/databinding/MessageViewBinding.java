/*
 * Binds the message_view layout: a ConstraintLayout root holding a RecyclerView and a text view
 * with the ID tv_more_msg. Inflation ends in bind, which looks up both children in order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class MessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holder sets no adapter or layout manager on the RecyclerView; callers attach those after
   * binding.
   */
  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final TextView tvMoreMsg;

  private MessageViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rl,
      @NonNull TextView tvMoreMsg) {
    this.rootView = rootView;
    this.rl = rl;
    this.tvMoreMsg = tvMoreMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are absent, the message names rl rather than
      // tv_more_msg.
      id = R.id.rl;
      RecyclerView rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // Reached only when rl was found; if this lookup fails, id equals R.id.tv_more_msg at the
      // break.
      id = R.id.tv_more_msg;
      TextView tvMoreMsg = rootView.findViewById(id);
      if (tvMoreMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown after both lookups succeed.
      return new MessageViewBinding((ConstraintLayout) rootView, rl, tvMoreMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
