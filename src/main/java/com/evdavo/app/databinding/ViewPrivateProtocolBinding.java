/*
 * Gives typed access to the views of the view_private_protocol layout, whose root is a
 * LinearLayout. inflate creates the layout detached, adds it to the parent only when asked, and
 * then calls bind. bind looks up the image, the inner LinearLayout and the text view by id in that
 * order, stops at the first one missing and throws NullPointerException with that id's resource
 * name. includeHead is not looked up: it is the root cast to LinearLayout, the same object getRoot
 * returns.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class ViewPrivateProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout includeHead;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final TextView tvRegisterProtocol;

  private ViewPrivateProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout includeHead, @NonNull ImageView ivPrivacyPolicy,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull TextView tvRegisterProtocol) {
    this.rootView = rootView;
    this.includeHead = includeHead;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.tvRegisterProtocol = tvRegisterProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root's layout params are created against it, even though it is
    // not attached at this point.
    View root = inflater.inflate(R.layout.view_private_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivateProtocolBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child exists.
      LinearLayout includeHead = (LinearLayout) rootView;

      id = R.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = rootView.findViewById(id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register_protocol;
      TextView tvRegisterProtocol = rootView.findViewById(id);
      if (tvRegisterProtocol == null) {
        break missingId;
      }

      return new ViewPrivateProtocolBinding((LinearLayout) rootView, includeHead, ivPrivacyPolicy,
          llPrivacyPolicy, tvRegisterProtocol);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the entry, such as tv_register_protocol, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
