/*
 * Binds the two image views of the list_item_home_live_list layout to fields under its
 * LinearLayout root. inflate creates the layout and hands the root to bind, which looks up both
 * children by ID and throws if either is absent.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.app.R;

public final class ListItemHomeLiveListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivLiveState;

    private ListItemHomeLiveListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
            @NonNull ImageView ivLiveState) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivLiveState = ivLiveState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHomeLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHomeLiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create the root's layout params. Attaching is done only
        // by the addView below.
        View root = inflater.inflate(R.layout.list_item_home_live_list, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHomeLiveListBinding bind(@NonNull View rootView) {
        int id;
        // id records the ID being looked up, so a break leaves it naming the missing view. If
        // iv_head is absent, the message reports iv_head and iv_live_state is never checked.
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_live_state;
            ImageView ivLiveState = rootView.findViewById(id);
            if (ivLiveState == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ListItemHomeLiveListBinding((LinearLayout) rootView, ivHead, ivLiveState);
        }
        // Converts the ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
