/*
 * Binds the header layout, whose only required child is an SVGAImageView under a RelativeLayout
 * root. With a single view to resolve, bind checks it directly and throws a NullPointerException
 * naming the ID when it is absent, with no labeled block.
 */
package com.android.ext.app.biz.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class UiCommonAppHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SVGAImageView ivSvga;

    private UiCommonAppHeaderLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull SVGAImageView ivSvga) {
        this.rootView = rootView;
        this.ivSvga = ivSvga;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiCommonAppHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiCommonAppHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params for the root; a true attachToParent
        // needs it non-null.
        View root = inflater.inflate(R.layout.ui_common_app_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiCommonAppHeaderLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id = R.id.iv_svga;
        SVGAImageView ivSvga = rootView.findViewById(id);
        if (ivSvga == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Passing a view whose root is not a RelativeLayout makes this cast throw
        // ClassCastException.
        return new UiCommonAppHeaderLayoutBinding((RelativeLayout) rootView, ivSvga);
    }
}
