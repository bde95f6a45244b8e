/*
 * Binds an image view and a text view of the view_add_cart_item layout under its RelativeLayout
 * root. inflate creates the layout and hands the root to bind. bind looks up both children by ID,
 * then builds the holder or throws for the first one missing.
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

public final class ViewAddCartItemBinding implements ViewBinding {

    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnCart;

    @NonNull
    public final TextView btnNum;

    private ViewAddCartItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCart, @NonNull TextView btnNum) {
        this.rootView = rootView;
        this.btnCart = btnCart;
        this.btnNum = btnNum;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddCartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for the root's layout params. Attachment is done explicitly
        // below, and only if requested.
        View root = inflater.inflate(R.layout.view_add_cart_item, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddCartItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the missing child. If btn_cart
        // is absent, btn_num is not looked up.
        missingId: {
            id = R.id.btn_cart;
            // The assignment throws ClassCastException if the view under btn_cart is not an
            // ImageView.
            ImageView btnCart = rootView.findViewById(id);
            if (btnCart == null) {
                break missingId;
            }

            id = R.id.btn_num;
            TextView btnNum = rootView.findViewById(id);
            if (btnNum == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout.
            return new ViewAddCartItemBinding((RelativeLayout) rootView, btnCart, btnNum);
        }
        // Translates the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
