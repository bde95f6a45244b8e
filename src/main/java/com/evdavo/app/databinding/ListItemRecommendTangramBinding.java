/*
 * Binds the single TangramView of the list_item_recommend_tangram layout under its RelativeLayout
 * root. inflate creates the layout and passes the root to bind. bind finds the view by ID, or
 * throws when it is absent.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;
import com.evdavo.app.module.recommend.view.TangramView;

public final class ListItemRecommendTangramBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TangramView tangramView;

    private ListItemRecommendTangramBinding(@NonNull RelativeLayout rootView,
            @NonNull TangramView tangramView) {
        this.rootView = rootView;
        this.tangramView = tangramView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRecommendTangramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRecommendTangramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params. Attaching is left to the addView
        // below.
        View root = inflater.inflate(R.layout.list_item_recommend_tangram, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is invoked on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRecommendTangramBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so a break always reports tangramView as the missing ID.
            id = R.id.tangramView;
            // The typed assignment throws ClassCastException if the view under this ID is not a
            // TangramView.
            TangramView tangramView = rootView.findViewById(id);
            if (tangramView == null) {
                break missingId;
            }

            // Requires the inflated root to be a RelativeLayout. Any other type throws
            // ClassCastException here.
            return new ListItemRecommendTangramBinding((RelativeLayout) rootView, tangramView);
        }
        // Converts the missing ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
