/*
 * Gives typed access to the views of the activity_protocol_web layout: a title bar, a progress bar
 * and a WebView. inflate builds the tree and hands the root to bind, which looks up those three
 * children by ID. bind throws if any child is missing.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.CommonTitleBar;
import com.evdavo.app.R;

public final class ActivityProtocolWebBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. bind casts to that type, so it fails if the layout's root changes.
   */
  private final LinearLayout rootView;

  public final CommonTitleBar commonTitleBar;

  public final ProgressBar pb;

  public final WebView webview;

  private ActivityProtocolWebBinding(LinearLayout rootView, CommonTitleBar commonTitleBar,
      ProgressBar pb, WebView webview) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.pb = pb;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityProtocolWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProtocolWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_protocol_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProtocolWebBinding bind(View rootView) {
    int id;
    // The lookups run in the order title bar, progress bar, web view. If the first two are found
    // and webview is absent, id is left as R.id.webview and the message names it.
    missingId: {
      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityProtocolWebBinding((LinearLayout) rootView, commonTitleBar, pb, webview);
    }
    // getResourceName expands the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
