/*
 * Binds the activity_test_activity layout, whose RelativeLayout root must contain a btn_live
 * AppCompatButton; inflate builds the tree and passes it to bind, which checks that one id before
 * constructing the binding.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class ActivityTestActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLive;

  private ActivityTestActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLive) {
    this.rootView = rootView;
    this.btnLive = btnLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent by hand after inflating, so parent
   * must then be non-null.
   */
  @NonNull
  public static ActivityTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_live;
      AppCompatButton btnLive = rootView.findViewById(id);
      if (btnLive == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException even though btn_live was found.
      return new ActivityTestActivityBinding((RelativeLayout) rootView, btnLive);
    }
    // Reached only when btn_live is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
