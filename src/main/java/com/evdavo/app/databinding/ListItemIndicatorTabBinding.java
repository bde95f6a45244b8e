/*
 * Binds a child SuperRelativeLayout and two text views of the list_item_indicator_tab layout under
 * its LinearLayout root. inflate creates the layout and sends the root to bind. bind looks up the
 * three children in order and constructs the holder only if all are present. Otherwise it throws,
 * naming the first absent ID.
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

import com.android.ext.app.ui.kit.container.SuperRelativeLayout;
import com.evdavo.app.R;

public final class ListItemIndicatorTabBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperRelativeLayout rlChild;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    private ListItemIndicatorTabBinding(@NonNull LinearLayout rootView,
            @NonNull SuperRelativeLayout rlChild, @NonNull TextView tvTitle,
            @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.rlChild = rlChild;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemIndicatorTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemIndicatorTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for the root's layout params. The root joins the parent solely
        // through the addView below.
        View root = inflater.inflate(R.layout.list_item_indicator_tab, parent, false);
        // Calling with attachToParent true requires a non-null parent, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemIndicatorTabBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id naming the first missing
        // child. For example, if rl_child and tv_title exist but tv_title_1 does not, the message
        // names tv_title_1.
        missingId: {
            id = R.id.rl_child;
            SuperRelativeLayout rlChild = rootView.findViewById(id);
            if (rlChild == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The typed assignment throws ClassCastException if the view with this ID is not a
            // TextView.
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            TextView tvTitle1 = rootView.findViewById(id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast requires the root to be a
            // LinearLayout.
            return new ListItemIndicatorTabBinding((LinearLayout) rootView, rlChild, tvTitle,
                    tvTitle1);
        }
        // Maps the numeric ID to its resource name so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
