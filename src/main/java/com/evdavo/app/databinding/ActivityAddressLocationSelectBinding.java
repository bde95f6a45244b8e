/*
 * Binds the address-location-select layout to six typed view fields. The inflate overloads load
 * the layout and pass its root to bind. bind finds each view by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the binding through
 * the private constructor.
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

import com.amap.api.maps.MapView;
import com.android.ext.app.biz.theme.CommonTitleBar;
import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.evdavo.app.R;

public final class ActivityAddressLocationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editInputAddress;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvSearch;

  private ActivityAddressLocationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editInputAddress, @NonNull MapView mapView,
      @NonNull SuperRecyclerView recyclerView, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvLocationName, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editInputAddress = editInputAddress;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvLocationName = tvLocationName;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. When attachToParent is true, that root
    // is then added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_address_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressLocationSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, a missing
    // map_view leaves id at R.id.map_view and skips the recyclerView, title_bar and later lookups.
    missingId: {
      id = R.id.edit_input_address;
      TextView editInputAddress = rootView.findViewById(id);
      if (editInputAddress == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind works only on a tree whose root is one.
      return new ActivityAddressLocationSelectBinding((LinearLayout) rootView, editInputAddress,
          mapView, recyclerView, titleBar, tvLocationName, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
