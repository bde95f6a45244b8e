/*
 * Binds the plain state view: a prompt image, title, content text and an action view inside a
 * RelativeLayout root. Inflation goes through bind, which finds the four children in order and
 * either returns a fully populated binding or throws naming the first ID it could not resolve.
 */
package com.android.ext.app.biz.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.R;

/**
 * State view layout
 */
public final class UiCommonStateViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The action view is held as a TextView, so the layout may place any TextView or subclass
     * under this ID and callers get only TextView methods through the field.
     */
    @NonNull
    public final TextView btnStateViewAction;

    @NonNull
    public final ImageView ivStateViewPromptRes;

    @NonNull
    public final TextView tvStateViewPromptContent;

    @NonNull
    public final TextView tvStateViewPromptTitle;

    private UiCommonStateViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnStateViewAction, @NonNull ImageView ivStateViewPromptRes,
            @NonNull TextView tvStateViewPromptContent, @NonNull TextView tvStateViewPromptTitle) {
        this.rootView = rootView;
        this.btnStateViewAction = btnStateViewAction;
        this.ivStateViewPromptRes = ivStateViewPromptRes;
        this.tvStateViewPromptContent = tvStateViewPromptContent;
        this.tvStateViewPromptTitle = tvStateViewPromptTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiCommonStateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, so the caller must
        // provide them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiCommonStateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attachment follows by hand and
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.ui_common_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiCommonStateViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break exits with the first missing child's ID; if
        // only tv_state_view_prompt_content is absent, the first two checks pass, the title is
        // never searched, and that content ID is reported.
        missingId: {
            id = R.id.btn_state_view_action;
            TextView btnStateViewAction = rootView.findViewById(id);
            if (btnStateViewAction == null) {
                break missingId;
            }

            id = R.id.iv_state_view_prompt_res;
            ImageView ivStateViewPromptRes = rootView.findViewById(id);
            if (ivStateViewPromptRes == null) {
                break missingId;
            }

            id = R.id.tv_state_view_prompt_content;
            TextView tvStateViewPromptContent = rootView.findViewById(id);
            if (tvStateViewPromptContent == null) {
                break missingId;
            }

            id = R.id.tv_state_view_prompt_title;
            TextView tvStateViewPromptTitle = rootView.findViewById(id);
            if (tvStateViewPromptTitle == null) {
                break missingId;
            }

            // The passed view must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            return new UiCommonStateViewBinding((RelativeLayout) rootView, btnStateViewAction,
                    ivStateViewPromptRes, tvStateViewPromptContent, tvStateViewPromptTitle);
        }
        // Reached only after a break, this converts the failing numeric ID into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
