/*
 * Binds the fragment_home_recommend_stick layout, a FrameLayout root with five child views found
 * by ID. It can be built alone through inflate, and FragmentHomeRecommendBinding.bind also calls
 * bind here with the included view it found. Both paths end in bind, so the same checks and the
 * same exception apply however the tree was built.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.container.SuperRelativeLayout;
import com.evdavo.app.R;

public final class FragmentHomeRecommendStickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperRelativeLayout llSearch;

  @NonNull
  public final SuperRelativeLayout llSearch2;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final RelativeLayout rlSearchContent;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View viewSearchBg;

  private FragmentHomeRecommendStickBinding(@NonNull FrameLayout rootView,
      @NonNull SuperRelativeLayout llSearch, @NonNull SuperRelativeLayout llSearch2,
      @NonNull LinearLayout llSearchContent, @NonNull RelativeLayout rlSearchContent,
      @NonNull View viewSearchBg) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.llSearch2 = llSearch2;
    this.llSearchContent = llSearchContent;
    this.rlSearchContent = rlSearchContent;
    this.viewSearchBg = viewSearchBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attachment is done by addView below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_recommend_stick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendStickBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, it holds the ID that came back
    // null.
    int id;
    missingId: {
      // When called from FragmentHomeRecommendBinding, rootView is the included view, so these
      // lookups search only inside it.
      id = R.id.ll_search;
      SuperRelativeLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search2;
      SuperRelativeLayout llSearch2 = rootView.findViewById(id);
      if (llSearch2 == null) {
        break missingId;
      }

      id = R.id.ll_search_content;
      LinearLayout llSearchContent = rootView.findViewById(id);
      if (llSearchContent == null) {
        break missingId;
      }

      id = R.id.rl_search_content;
      RelativeLayout rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.view_search_bg;
      View viewSearchBg = rootView.findViewById(id);
      if (viewSearchBg == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check. A root of another type passes every lookup and
      // then fails here with ClassCastException, not the missing-view exception.
      return new FragmentHomeRecommendStickBinding((FrameLayout) rootView, llSearch, llSearch2,
          llSearchContent, rlSearchContent, viewSearchBg);
    }
    // Example: if ll_search2 is absent, the second check breaks with id equal to R.id.ll_search2,
    // so the message names ll_search2 even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
