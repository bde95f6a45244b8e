/*
 * Binds an image view and a title text view of the list_item_recommed_title_icon layout under its
 * RelativeLayout root. inflate creates the layout and passes the root to bind. bind looks up both
 * children by ID and either builds the holder or throws, naming the first one missing.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class ListItemRecommedTitleIconBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    private ListItemRecommedTitleIconBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCover, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRecommedTitleIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRecommedTitleIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lets the inflater resolve the root's layout params. Attachment happens
        // through the explicit addView below, and only on request.
        View root = inflater.inflate(R.layout.list_item_recommed_title_icon, parent, false);
        // A true attachToParent with a null parent fails, because addView is called on parent
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRecommedTitleIconBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a break leaves it holding the missing view's ID.
        // If iv_cover is absent, tv_title is never checked.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when both children were found. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ListItemRecommedTitleIconBinding((RelativeLayout) rootView, ivCover,
                    tvTitle);
        }
        // Resolves the ID to its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
