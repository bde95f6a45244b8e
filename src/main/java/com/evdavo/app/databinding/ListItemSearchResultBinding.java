/*
 * Binds an icon image view and two text views of the list_item_search_result layout, along with
 * its SuperLinearLayout root. inflate creates the layout and passes the root to bind. bind looks
 * up the three children in order. It either constructs the holder or throws, naming the first
 * child that is missing.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.container.SuperLinearLayout;
import com.evdavo.app.R;

public final class ListItemSearchResultBinding implements ViewBinding {

    @NonNull
    private final SuperLinearLayout rootView;

    @NonNull
    public final ImageView ivTopIcon;

    /**
     * Refers to the root itself, the same object getRoot returns, not to a separately found child.
     */
    @NonNull
    public final SuperLinearLayout llBannerLayout;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvArea2;

    private ListItemSearchResultBinding(@NonNull SuperLinearLayout rootView,
            @NonNull ImageView ivTopIcon, @NonNull SuperLinearLayout llBannerLayout,
            @NonNull TextView tvArea, @NonNull TextView tvArea2) {
        this.rootView = rootView;
        this.ivTopIcon = ivTopIcon;
        this.llBannerLayout = llBannerLayout;
        this.tvArea = tvArea;
        this.tvArea2 = tvArea2;
    }

    @Override
    @NonNull
    public SuperLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent helps only with the root's layout params. The root is attached solely by the
        // addView below.
        View root = inflater.inflate(R.layout.list_item_search_result, parent, false);
        // Passing true with a null parent throws, as addView is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being sought at each step, so a break reports the first absent child.
        // For example, if iv_top_icon and tv_area exist but tv_area2 does not, the message names
        // tv_area2.
        missingId: {
            id = R.id.iv_top_icon;
            ImageView ivTopIcon = rootView.findViewById(id);
            if (ivTopIcon == null) {
                break missingId;
            }

            // Assigned from the root rather than found by ID. The cast throws ClassCastException
            // if the root is not a SuperLinearLayout.
            SuperLinearLayout llBannerLayout = (SuperLinearLayout) rootView;

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_area2;
            TextView tvArea2 = rootView.findViewById(id);
            if (tvArea2 == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views.
            return new ListItemSearchResultBinding((SuperLinearLayout) rootView, ivTopIcon,
                    llBannerLayout, tvArea, tvArea2);
        }
        // Looks up the resource name of the missing ID for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
