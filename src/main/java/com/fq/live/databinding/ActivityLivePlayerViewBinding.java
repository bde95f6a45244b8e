/*
 * Binds the activity_live_player_view layout, whose RelativeLayout root holds a single ViewPager2
 * in vp2. Inflating passes the inflated view to bind, which performs the one id lookup and then
 * either builds the object or throws naming the missing id.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fq.live.R;

public final class ActivityLivePlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityLivePlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters; the root is added to it afterwards
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_live_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, a break can only come from this lookup, so the error always
      // names vp2.
      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // A root view of any type other than RelativeLayout makes this cast throw
      // ClassCastException.
      return new ActivityLivePlayerViewBinding((RelativeLayout) rootView, vp2);
    }
    // getResourceName turns the numeric id into the package:type/entry form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
