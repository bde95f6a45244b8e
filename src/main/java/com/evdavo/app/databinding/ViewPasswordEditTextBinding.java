/*
 * Gives typed access to the views of the view_password_edit_text layout: a RelativeLayout root
 * holding an image button and a ClearEditText. inflate builds the layout, adds it to a parent only
 * when asked, then hands it to bind. bind finds each child by id and throws NullPointerException
 * naming the first id not found. includeHead is the root cast rather than a child, so it and
 * getRoot return the same view.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;
import com.evdavo.app.widget.ClearEditText;

public final class ViewPasswordEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnPassword;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final RelativeLayout includeHead;

  private ViewPasswordEditTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnPassword, @NonNull ClearEditText etPassword,
      @NonNull RelativeLayout includeHead) {
    this.rootView = rootView;
    this.btnPassword = btnPassword;
    this.etPassword = etPassword;
    this.includeHead = includeHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view separately, so root is the layout itself rather
    // than the parent; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_password_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordEditTextBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.btn_password;
      AppCompatImageView btnPassword = rootView.findViewById(id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      ClearEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // No lookup here: includeHead is the root itself, and a root that is not a RelativeLayout
      // fails at this cast with ClassCastException.
      RelativeLayout includeHead = (RelativeLayout) rootView;

      return new ViewPasswordEditTextBinding((RelativeLayout) rootView, btnPassword, etPassword,
          includeHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
