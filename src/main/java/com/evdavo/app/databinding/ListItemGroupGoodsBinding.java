/*
 * Holds the root LinearLayout of the list_item_group_goods layout; no child views are bound. Both
 * inflate overloads build the view tree and pass it to bind, which casts the root and wraps it.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class ListItemGroupGoodsBinding implements ViewBinding {

    private final LinearLayout rootView;

    private ListItemGroupGoodsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGroupGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGroupGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false, so the addView call below is the only place the root is
        // attached.
        View root = inflater.inflate(R.layout.list_item_group_goods, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemGroupGoodsBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, so a null root fails here with a message naming the argument
        // rather than inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ListItemGroupGoodsBinding((LinearLayout) rootView);
    }
}
