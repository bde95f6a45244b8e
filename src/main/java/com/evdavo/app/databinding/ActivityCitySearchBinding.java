/*
 * Binds the city search layout to five typed view fields plus its LinearLayout root. Both inflate
 * overloads load the layout and end in bind. bind resolves the views by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Otherwise it passes them all
 * to the private constructor.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.CommonTitleBar;
import com.android.ext.app.ui.kit.list.SuperRecyclerView;
import com.evdavo.app.R;

public final class ActivityCitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * Typed as EditText, while the address-select binding types the same id as a TextView.
   */
  @NonNull
  public final EditText editInputAddress;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvSearch;

  private ActivityCitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull EditText editInputAddress,
      @NonNull SuperRecyclerView recyclerView, @NonNull TextView tvLocationName,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.editInputAddress = editInputAddress;
    this.recyclerView = recyclerView;
    this.tvLocationName = tvLocationName;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_city_search, parent, false);
    // With a null parent, true here ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySearchBinding bind(@NonNull View rootView) {
    int id;
    // If common_title_bar is absent, the first check breaks with id unchanged, and none of the
    // four later lookups run.
    missingId: {
      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.edit_input_address;
      EditText editInputAddress = rootView.findViewById(id);
      if (editInputAddress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityCitySearchBinding((LinearLayout) rootView, commonTitleBar,
          editInputAddress, recyclerView, tvLocationName, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, every public field is non-null once bind has returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
