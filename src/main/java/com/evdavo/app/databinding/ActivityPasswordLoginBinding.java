/*
 * Gives typed access to the views of the activity_password_login layout: a password field, a phone
 * field, a title bar, a protocol view, two text views and a button. inflate builds the tree and
 * optionally attaches it, then always ends in bind. bind finds the seven children in a fixed order
 * and stops at the first one missing. The resulting instance only holds references and does no
 * further lookups.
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
import com.evdavo.app.module.login.widget.PasswordEditText;
import com.evdavo.app.module.login.widget.PrivateProtocolView;
import com.evdavo.app.widget.FormatMobileEditText;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final PasswordEditText editPwd;

  public final FormatMobileEditText etPhone;

  public final CommonTitleBar ivBack;

  public final PrivateProtocolView protocolView;

  public final TextView tvFindPassword;

  public final CommonButton tvNext;

  public final TextView tvVerCodeLogin;

  private ActivityPasswordLoginBinding(RelativeLayout rootView, PasswordEditText editPwd,
      FormatMobileEditText etPhone, CommonTitleBar ivBack, PrivateProtocolView protocolView,
      TextView tvFindPassword, CommonButton tvNext, TextView tvVerCodeLogin) {
    this.rootView = rootView;
    this.editPwd = editPwd;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.protocolView = protocolView;
    this.tvFindPassword = tvFindPassword;
    this.tvNext = tvNext;
    this.tvVerCodeLogin = tvVerCodeLogin;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPasswordLoginBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout parameters from the layout file have
    // no parent to resolve against. The caller must supply them when the view is added later.
    return inflate(inflater, null, false);
  }

  public static ActivityPasswordLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation so that the inflated root, not the parent, reaches
    // bind. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPasswordLoginBinding bind(View rootView) {
    int id;
    // id is set before each findViewById, which searches the root and its descendants. A null
    // result breaks out of the block with id still holding the ID that was not found. For example,
    // if edit_pwd, et_phone and iv_back resolve but protocol_view does not, the message names
    // protocol_view.
    missingId: {
      id = R.id.edit_pwd;
      PasswordEditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.et_phone;
      FormatMobileEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      CommonTitleBar ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.protocol_view;
      PrivateProtocolView protocolView = rootView.findViewById(id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = rootView.findViewById(id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_next;
      CommonButton tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ver_code_login;
      TextView tvVerCodeLogin = rootView.findViewById(id);
      if (tvVerCodeLogin == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityPasswordLoginBinding((RelativeLayout) rootView, editPwd, etPhone, ivBack,
          protocolView, tvFindPassword, tvNext, tvVerCodeLogin);
    }
    // getResourceName turns the ID left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
