/*
 * Wraps the fragments_live_content layout, whose ConstraintLayout root is the only view it
 * references. With no children to check, bind only rejects a null root and casts it.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class FragmentsLiveContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentsLiveContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragments_live_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsLiveContentBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at run time, so this check throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new FragmentsLiveContentBinding((ConstraintLayout) rootView);
  }
}
