/*
 * Binds the dev page layout: three buttons, a title bar and two edit fields under a LinearLayout
 * root. Both inflate overloads end in bind, which looks the six views up by id in a fixed order.
 * The first one it cannot find raises a NullPointerException carrying its resource name. Otherwise
 * the private constructor stores them all.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.CommonTitleBar;
import com.evdavo.app.R;

public final class ActivityDevPageBinding implements ViewBinding {
  /**
   * The root stays private; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCleanProxy;

  @NonNull
  public final Button btnProxy;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EditText editIp;

  @NonNull
  public final EditText editPort;

  private ActivityDevPageBinding(@NonNull LinearLayout rootView, @NonNull Button btnCleanProxy,
      @NonNull Button btnProxy, @NonNull Button btnReload, @NonNull CommonTitleBar commonTitleBar,
      @NonNull EditText editIp, @NonNull EditText editPort) {
    this.rootView = rootView;
    this.btnCleanProxy = btnCleanProxy;
    this.btnProxy = btnProxy;
    this.btnReload = btnReload;
    this.commonTitleBar = commonTitleBar;
    this.editIp = editIp;
    this.editPort = editPort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added by hand, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_dev_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevPageBinding bind(@NonNull View rootView) {
    int id;
    // If only edit_port is absent, the first five lookups succeed and the break comes at the last
    // check with id equal to R.id.edit_port.
    missingId: {
      id = R.id.btn_clean_proxy;
      Button btnCleanProxy = rootView.findViewById(id);
      if (btnCleanProxy == null) {
        break missingId;
      }

      id = R.id.btn_proxy;
      Button btnProxy = rootView.findViewById(id);
      if (btnProxy == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      Button btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.edit_ip;
      EditText editIp = rootView.findViewById(id);
      if (editIp == null) {
        break missingId;
      }

      id = R.id.edit_port;
      EditText editPort = rootView.findViewById(id);
      if (editPort == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a layout with another root type fails here.
      return new ActivityDevPageBinding((LinearLayout) rootView, btnCleanProxy, btnProxy,
          btnReload, commonTitleBar, editIp, editPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides which id is reported when several views are missing: only the first
    // gap is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
