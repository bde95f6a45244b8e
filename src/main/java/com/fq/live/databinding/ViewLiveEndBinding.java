/*
 * Binds the view_live_end layout's views to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * finds each of the eight required children by id and builds the holder only when all of them
 * exist, so a holder never has a null field. getRoot returns the root, which must be a
 * LinearLayout because bind casts it.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

/**
 * Instances come only from bind because the constructor is private, and every field is set once.
 */
public final class ViewLiveEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLikeViews;

  @NonNull
  public final LinearLayout llTotalComment;

  @NonNull
  public final LinearLayout llTotalViews;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvLikeViews;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvTotalComment;

  @NonNull
  public final TextView tvTotalViews;

  private ViewLiveEndBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLikeViews,
      @NonNull LinearLayout llTotalComment, @NonNull LinearLayout llTotalViews,
      @NonNull TextView tvGoHome, @NonNull TextView tvLikeViews, @NonNull TextView tvLiveTime,
      @NonNull TextView tvTotalComment, @NonNull TextView tvTotalViews) {
    this.rootView = rootView;
    this.llLikeViews = llLikeViews;
    this.llTotalComment = llTotalComment;
    this.llTotalViews = llTotalViews;
    this.tvGoHome = tvGoHome;
    this.tvLikeViews = tvLikeViews;
    this.tvLiveTime = tvLiveTime;
    this.tvTotalComment = tvTotalComment;
    this.tvTotalViews = tvTotalViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent still supplies layout params
    // but the add happens explicitly below; with true, inflate would return the parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.view_live_end, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // which skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.ll_like_views;
      LinearLayout llLikeViews = rootView.findViewById(id);
      if (llLikeViews == null) {
        break missingId;
      }

      id = R.id.ll_total_comment;
      LinearLayout llTotalComment = rootView.findViewById(id);
      if (llTotalComment == null) {
        break missingId;
      }

      id = R.id.ll_total_views;
      LinearLayout llTotalViews = rootView.findViewById(id);
      if (llTotalViews == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = rootView.findViewById(id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_like_views;
      TextView tvLikeViews = rootView.findViewById(id);
      if (tvLikeViews == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_total_comment;
      TextView tvTotalComment = rootView.findViewById(id);
      if (tvTotalComment == null) {
        break missingId;
      }

      id = R.id.tv_total_views;
      TextView tvTotalViews = rootView.findViewById(id);
      if (tvTotalViews == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new ViewLiveEndBinding((LinearLayout) rootView, llLikeViews, llTotalComment,
          llTotalViews, tvGoHome, tvLikeViews, tvLiveTime, tvTotalComment, tvTotalViews);
    }
    // Turns the missing id into its full resource name, in package:type/entry form such as
    // com.fq.live:id/tv_live_time, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
