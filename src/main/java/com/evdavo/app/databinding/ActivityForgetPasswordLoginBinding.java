/*
 * Binds the forgot-password layout to seven typed fields: a title bar, a phone field, two password
 * fields, a code field, a text view and a button. The inflate overloads load the layout and call
 * bind. bind checks each view by id in declaration order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise the views go to the private constructor.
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

import com.android.ext.app.biz.theme.CommonButton;
import com.android.ext.app.biz.theme.CommonTitleBar;
import com.evdavo.app.R;
import com.evdavo.app.module.login.widget.PasswordEditText;
import com.evdavo.app.widget.ClearEditText;
import com.evdavo.app.widget.FormatMobileEditText;

public final class ActivityForgetPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final FormatMobileEditText editPhone;

  @NonNull
  public final PasswordEditText editPwd;

  /**
   * Same PasswordEditText type as editPwd; only its id, edit_pwd_align, tells the two apart, so
   * swapping them would compile silently.
   */
  @NonNull
  public final PasswordEditText editPwdAlign;

  @NonNull
  public final ClearEditText editVerCode;

  @NonNull
  public final TextView tvGetVerCode;

  /**
   * A CommonButton despite the tv prefix, so callers get that class's methods rather than only
   * TextView ones.
   */
  @NonNull
  public final CommonButton tvNext;

  private ActivityForgetPasswordLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull FormatMobileEditText editPhone,
      @NonNull PasswordEditText editPwd, @NonNull PasswordEditText editPwdAlign,
      @NonNull ClearEditText editVerCode, @NonNull TextView tvGetVerCode,
      @NonNull CommonButton tvNext) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.editPwdAlign = editPwdAlign;
    this.editVerCode = editVerCode;
    this.tvGetVerCode = tvGetVerCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. With attachToParent true, the root is
    // then added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_forget_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the first view that
    // was not found.
    missingId: {
      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      FormatMobileEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      PasswordEditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_pwd_align;
      PasswordEditText editPwdAlign = rootView.findViewById(id);
      if (editPwdAlign == null) {
        // Example: with both password fields present but edit_ver_code missing, the break comes at
        // the next check, and tv_get_ver_code and tv_next are never looked up.
        break missingId;
      }

      id = R.id.edit_ver_code;
      ClearEditText editVerCode = rootView.findViewById(id);
      if (editVerCode == null) {
        break missingId;
      }

      id = R.id.tv_get_ver_code;
      TextView tvGetVerCode = rootView.findViewById(id);
      if (tvGetVerCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      CommonButton tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new ActivityForgetPasswordLoginBinding((LinearLayout) rootView, commonTitleBar,
          editPhone, editPwd, editPwdAlign, editVerCode, tvGetVerCode, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps every field non-null for callers once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
