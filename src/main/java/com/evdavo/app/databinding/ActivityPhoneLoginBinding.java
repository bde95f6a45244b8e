/*
 * Gives typed access to the views of the activity_phone_login layout. inflate creates the view
 * tree, optionally adds it to a parent, and passes the root to bind. bind resolves six children in
 * order and builds an instance only when every one of them is present. Otherwise it throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.CommonButton;
import com.android.ext.app.biz.theme.CommonTitleBar;
import com.evdavo.app.R;
import com.evdavo.app.module.login.widget.PrivateProtocolView;
import com.evdavo.app.widget.FormatMobileEditText;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CommonTitleBar commonTitleBar;

  public final FormatMobileEditText etPhone;

  public final TextView passwordLogin;

  public final PrivateProtocolView protocolView;

  public final TextView title;

  public final CommonButton tvNext;

  private ActivityPhoneLoginBinding(RelativeLayout rootView, CommonTitleBar commonTitleBar,
      FormatMobileEditText etPhone, TextView passwordLogin, PrivateProtocolView protocolView,
      TextView title, CommonButton tvNext) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.etPhone = etPhone;
    this.passwordLogin = passwordLogin;
    this.protocolView = protocolView;
    this.title = title;
    this.tvNext = tvNext;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPhoneLoginBinding inflate(LayoutInflater inflater) {
    // The single-argument form has no parent to take layout parameters from and never attaches.
    // The root can then be placed by the caller, for example through setContentView.
    return inflate(inflater, null, false);
  }

  public static ActivityPhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhoneLoginBinding bind(View rootView) {
    int id;
    // Only the ID stored last in id survives a break. If common_title_bar resolves but et_phone
    // does not, the error names et_phone, and password_login, protocol_view, title and tv_next are
    // never looked up.
    missingId: {
      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_phone;
      FormatMobileEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = rootView.findViewById(id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.protocol_view;
      PrivateProtocolView protocolView = rootView.findViewById(id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_next;
      CommonButton tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast depends on the layout's root being a RelativeLayout. Another root type throws a
      // ClassCastException instead of the missing-view error.
      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, commonTitleBar, etPhone,
          passwordLogin, protocolView, title, tvNext);
    }
    // This line is reached only through a break, so id always holds the ID of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
