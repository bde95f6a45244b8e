/*
 * Binds the dialog_privacy_splash_content layout, whose LinearLayout root doubles as
 * llBannerLayout and must contain a tv_rich_text TextView. bind casts the root first and then
 * performs the single id lookup.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class DialogPrivacySplashContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBannerLayout;

  @NonNull
  public final TextView tvRichText;

  private DialogPrivacySplashContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBannerLayout, @NonNull TextView tvRichText) {
    this.rootView = rootView;
    this.llBannerLayout = llBannerLayout;
    this.tvRichText = tvRichText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacySplashContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflating.
   */
  @NonNull
  public static DialogPrivacySplashContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_splash_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacySplashContentBinding bind(@NonNull View rootView) {
    // The root view itself is the banner layout.
    LinearLayout llBannerLayout = (LinearLayout) rootView;

    // Only tv_rich_text needs a lookup; the root cast above has already run, so a non-LinearLayout
    // root fails with ClassCastException before this check.
    int id;
    missingId: {
      id = R.id.tv_rich_text;
      TextView tvRichText = rootView.findViewById(id);
      if (tvRichText == null) {
        break missingId;
      }

      // rootView and llBannerLayout are the same object, passed in twice.
      return new DialogPrivacySplashContentBinding((LinearLayout) rootView, llBannerLayout,
          tvRichText);
    }
    // Reached only when tv_rich_text is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
