/*
 * Binds the dialog_list_select layout, a ConstraintLayout root with a LinearLayout container, a
 * RecyclerView and a cancel TextView. The inflate overloads feed the inflated view into bind,
 * which finds the three children in order and either constructs the object or throws naming the
 * first absent id.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class DialogListSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  private DialogListSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rv, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached; only a true attachToParent adds it to parent, and that
    // path needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSelectBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search means a break carries the id of the view that was not found.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // Here rv is a plain RecyclerView, so any RecyclerView or subclass under this id satisfies
      // the lookup.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // All children are non-null here; a root of a type other than ConstraintLayout fails this
      // cast with ClassCastException.
      return new DialogListSelectBinding((ConstraintLayout) rootView, llRoot, rv, tvCancel);
    }
    // If rv were missing while ll_root exists, id would be R.id.rv and its resource name would
    // appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
