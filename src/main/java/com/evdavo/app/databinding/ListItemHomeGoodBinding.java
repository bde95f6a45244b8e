/*
 * Keeps direct references to the root and ten child views of the list_item_home_good layout, so
 * callers need no repeated lookups. inflate builds that layout and passes its root to bind. bind
 * finds each required child by ID in a fixed order, then builds the holder through the private
 * constructor. Once construction succeeds, every public field is non-null. The first child that
 * cannot be found stops bind with an exception naming that child's resource.
 */
package com.evdavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.container.SuperFrameLayout;
import com.android.ext.app.ui.kit.container.SuperLinearLayout;
import com.android.ext.app.ui.kit.container.SuperRelativeLayout;
import com.android.ext.app.ui.kit.image.RoundedImageView;
import com.evdavo.app.R;
import com.evdavo.app.module.cart.CartAddItemView;

public final class ListItemHomeGoodBinding implements ViewBinding {

    @NonNull
    private final SuperRelativeLayout rootView;

    @NonNull
    public final CartAddItemView btnCart;

    @NonNull
    public final SuperFrameLayout flCover;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final SuperLinearLayout llBannerLayout;

    /**
     * Not looked up by ID: bind stores the root view itself here, so rlRoot and getRoot() refer to
     * one view.
     */
    @NonNull
    public final SuperRelativeLayout rlRoot;

    @NonNull
    public final TextView tvActivePrice;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPriceLeft;

    @NonNull
    public final TextView tvSales;

    private ListItemHomeGoodBinding(@NonNull SuperRelativeLayout rootView,
            @NonNull CartAddItemView btnCart, @NonNull SuperFrameLayout flCover,
            @NonNull RoundedImageView ivCover, @NonNull SuperLinearLayout llBannerLayout,
            @NonNull SuperRelativeLayout rlRoot, @NonNull TextView tvActivePrice,
            @NonNull TextView tvDesc, @NonNull TextView tvName,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvPriceLeft,
            @NonNull TextView tvSales) {
        this.rootView = rootView;
        this.btnCart = btnCart;
        this.flCover = flCover;
        this.ivCover = ivCover;
        this.llBannerLayout = llBannerLayout;
        this.rlRoot = rlRoot;
        this.tvActivePrice = tvActivePrice;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPriceLeft = tvPriceLeft;
        this.tvSales = tvSales;
    }

    @Override
    @NonNull
    public SuperRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHomeGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHomeGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. Attaching happens separately below,
        // and only on request.
        View root = inflater.inflate(R.layout.list_item_home_good, parent, false);
        // A true attachToParent with a null parent throws, because addView is called on parent
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHomeGoodBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the lookup, so breaking out leaves id holding the
        // first ID not found. For example, if btn_cart is found but fl_cover is not, id ends as
        // R.id.fl_cover and no later lookups run.
        missingId: {
            id = R.id.btn_cart;
            // findViewById searches the root and its descendants. Assigning the result to a
            // CartAddItemView throws ClassCastException if the view under that ID is another type.
            CartAddItemView btnCart = rootView.findViewById(id);
            if (btnCart == null) {
                break missingId;
            }

            id = R.id.fl_cover;
            SuperFrameLayout flCover = rootView.findViewById(id);
            if (flCover == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            RoundedImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_banner_layout;
            SuperLinearLayout llBannerLayout = rootView.findViewById(id);
            if (llBannerLayout == null) {
                break missingId;
            }

            // The root is reused rather than searched for. This cast throws ClassCastException if
            // the layout's root is not a SuperRelativeLayout.
            SuperRelativeLayout rlRoot = (SuperRelativeLayout) rootView;

            id = R.id.tv_active_price;
            TextView tvActivePrice = rootView.findViewById(id);
            if (tvActivePrice == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_left;
            TextView tvPriceLeft = rootView.findViewById(id);
            if (tvPriceLeft == null) {
                break missingId;
            }

            id = R.id.tv_sales;
            TextView tvSales = rootView.findViewById(id);
            if (tvSales == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new ListItemHomeGoodBinding((SuperRelativeLayout) rootView, btnCart, flCover,
                    ivCover, llBannerLayout, rlRoot, tvActivePrice, tvDesc, tvName,
                    tvOriginalPrice, tvPriceLeft, tvSales);
        }
        // Turns the numeric ID into its full resource name so the message names the missing view
        // readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
