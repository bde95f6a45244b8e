/*
 * Binds the activity_verify_code layout, whose root is a LinearLayout, and exposes its title bar,
 * code input field, three TextViews and CommonButton as final fields. inflate produces the tree
 * and forwards its root to bind. bind looks up six ids in order and constructs the binding only
 * when all are found; otherwise it throws, naming the first absent one.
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
import com.jkb.vcedittext.VerificationCodeEditText;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final VerificationCodeEditText etVerificationCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final CommonButton tvNext;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, after every argument has passed a null check.
   */
  private ActivityVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitleBar,
      @NonNull VerificationCodeEditText etVerificationCode, @NonNull TextView title,
      @NonNull TextView tvMobile, @NonNull CommonButton tvNext, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.etVerificationCode = etVerificationCode;
    this.title = title;
    this.tvMobile = tvMobile;
    this.tvNext = tvNext;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The reported id is the earliest missing one, not every missing one: if both tv_mobile and
    // tv_send are absent, only tv_mobile is named and tv_send is never looked up.
    missingId: {
      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      VerificationCodeEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_next;
      CommonButton tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here after all six lookups succeed.
      return new ActivityVerifyCodeBinding((LinearLayout) rootView, commonTitleBar, etVerificationCode,
          title, tvMobile, tvNext, tvSend);
    }
    // getResourceName turns the stored int id back into its resource name, so the message reads as
    // a name such as one ending in id/tv_next rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
