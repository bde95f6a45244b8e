/*
 * Binds the list_item_city_list layout: a SuperLinearLayout root, also exposed as llBannerLayout,
 * plus two TextViews and a plain View found by ID. The inflate overloads create the tree and call
 * bind. bind fails with an exception naming the first absent child instead of returning a partly
 * filled binding.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.container.SuperLinearLayout;
import com.evdavo.app.R;

public final class ListItemCityListBinding implements ViewBinding {
  @NonNull
  private final SuperLinearLayout rootView;

  @NonNull
  public final SuperLinearLayout llBannerLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTitle;

  /**
   * Held as a plain View, so no particular subclass is required of it in the layout.
   */
  @NonNull
  public final View viewDriverLine;

  private ListItemCityListBinding(@NonNull SuperLinearLayout rootView,
      @NonNull SuperLinearLayout llBannerLayout, @NonNull TextView tvCity,
      @NonNull TextView tvCityTitle, @NonNull View viewDriverLine) {
    this.rootView = rootView;
    this.llBannerLayout = llBannerLayout;
    this.tvCity = tvCity;
    this.tvCityTitle = tvCityTitle;
    this.viewDriverLine = viewDriverLine;
  }

  @Override
  @NonNull
  public SuperLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The root is added to parent afterwards only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a SuperLinearLayout fails
      // with ClassCastException before any child is checked. ListItemAddressListBinding differs
      // here, because one lookup comes first there.
      SuperLinearLayout llBannerLayout = (SuperLinearLayout) rootView;

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = rootView.findViewById(id);
      if (tvCityTitle == null) {
        break missingId;
      }

      // Last of the three checks. Example: if only view_driver_line is missing, tv_city and
      // tv_city_title are found, id becomes R.id.view_driver_line, and the message names it.
      id = R.id.view_driver_line;
      View viewDriverLine = rootView.findViewById(id);
      if (viewDriverLine == null) {
        break missingId;
      }

      return new ListItemCityListBinding((SuperLinearLayout) rootView, llBannerLayout, tvCity,
          tvCityTitle, viewDriverLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
