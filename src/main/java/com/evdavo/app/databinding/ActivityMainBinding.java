/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree and
 * can attach it to a parent. It then passes the root to bind, which looks up five child views by
 * ID. Those views and the root go into an instance whose fields are final.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.ext.app.biz.theme.CommonButton;
import com.android.ext.app.ui.kit.container.SuperRelativeLayout;
import com.android.ext.app.ui.kit.tab.NavigationBottomBar;
import com.evdavo.app.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with a different root type fails there with
   * a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final LinearLayout lineBottom;

  public final NavigationBottomBar navigationBar;

  public final SuperRelativeLayout rlLoginHint;

  public final CommonButton tvLogin;

  public final ViewPager2 vp2;

  private ActivityMainBinding(RelativeLayout rootView, LinearLayout lineBottom,
      NavigationBottomBar navigationBar, SuperRelativeLayout rlLoginHint, CommonButton tvLogin,
      ViewPager2 vp2) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.navigationBar = navigationBar;
    this.rlLoginHint = rlLoginHint;
    this.tvLogin = tvLogin;
    this.vp2 = vp2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root and not the parent,
    // and bind gets the right view. A non-null parent still supplies layout parameters. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // absent view. For example, if line_bottom and navigation_Bar are found but rl_login_hint is
    // not, the exception names rl_login_hint and the later lookups never run.
    missingId: {
      id = R.id.line_bottom;
      LinearLayout lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.navigation_Bar;
      NavigationBottomBar navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_login_hint;
      SuperRelativeLayout rlLoginHint = rootView.findViewById(id);
      if (rlLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_login;
      CommonButton tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, lineBottom, navigationBar,
          rlLoginHint, tvLogin, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
