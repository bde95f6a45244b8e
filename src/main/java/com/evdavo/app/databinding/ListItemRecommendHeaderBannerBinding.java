/*
 * Binds the banner view of the list_item_recommend_header_banner layout together with its
 * SuperLinearLayout root. inflate creates the layout and hands the root to bind. bind finds the
 * banner by ID, or throws if it is absent.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.container.SuperLinearLayout;
import com.evdavo.app.R;
import com.youth.banner.Banner;

public final class ListItemRecommendHeaderBannerBinding implements ViewBinding {

    @NonNull
    private final SuperLinearLayout rootView;

    @NonNull
    public final Banner banner;

    /**
     * Same object as rootView, filled from the root itself rather than by lookup. Changes made
     * through either field affect one view.
     */
    @NonNull
    public final SuperLinearLayout llBannerLayout;

    private ListItemRecommendHeaderBannerBinding(@NonNull SuperLinearLayout rootView,
            @NonNull Banner banner, @NonNull SuperLinearLayout llBannerLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.llBannerLayout = llBannerLayout;
    }

    @Override
    @NonNull
    public SuperLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRecommendHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRecommendHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens separately, through the addView
        // below.
        View root = inflater.inflate(R.layout.list_item_recommend_header_banner, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRecommendHeaderBannerBinding bind(@NonNull View rootView) {
        int id;
        // The banner is the only child searched for, so a break here always means R.id.banner is
        // missing.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            // Reuses the root. This cast throws ClassCastException if the layout root is not a
            // SuperLinearLayout.
            SuperLinearLayout llBannerLayout = (SuperLinearLayout) rootView;

            return new ListItemRecommendHeaderBannerBinding((SuperLinearLayout) rootView, banner,
                    llBannerLayout);
        }
        // Produces the resource name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
