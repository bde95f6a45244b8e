/*
 * Wraps the view_gif_image layout, whose root is itself an ImageView. The root is exposed both
 * through getRoot and through the iv field, and bind performs no child lookups.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class ViewGifImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as the root, not a child view.
   */
  @NonNull
  public final ImageView iv;

  private ViewGifImageBinding(@NonNull ImageView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGifImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGifImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is separate, so bind receives the
    // ImageView root.
    View root = inflater.inflate(R.layout.view_gif_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGifImageBinding bind(@NonNull View rootView) {
    // The only guard against a null root; without it, both casts would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as iv; a root that is not an ImageView throws ClassCastException
    // here.
    ImageView iv = (ImageView) rootView;

    return new ViewGifImageBinding((ImageView) rootView, iv);
  }
}
