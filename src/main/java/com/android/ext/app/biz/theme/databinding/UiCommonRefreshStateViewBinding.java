/*
 * Binds the refreshable state view: a prompt image, title, content text, an action button and a
 * loading view, all inside a RelativeLayout root. Both inflate overloads end in bind, which checks
 * the five children in a fixed order and either returns a binding with every field set or throws
 * naming the first ID it could not find. The binding keeps no state beyond these view references.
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

import com.android.ext.app.biz.theme.CommonButton;
import com.android.ext.app.biz.theme.R;
import com.android.ext.app.biz.theme.widget.state.LocalLoadingView;

public final class UiCommonRefreshStateViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonButton btnStateViewAction;

    @NonNull
    public final ImageView ivStateViewPromptRes;

    /**
     * loading_view is required like every other child here; if the layout lacks it, binding fails
     * rather than leaving this field null.
     */
    @NonNull
    public final LocalLoadingView loadingView;

    @NonNull
    public final TextView tvStateViewPromptContent;

    @NonNull
    public final TextView tvStateViewPromptTitle;

    private UiCommonRefreshStateViewBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonButton btnStateViewAction, @NonNull ImageView ivStateViewPromptRes,
            @NonNull LocalLoadingView loadingView, @NonNull TextView tvStateViewPromptContent,
            @NonNull TextView tvStateViewPromptTitle) {
        this.rootView = rootView;
        this.btnStateViewAction = btnStateViewAction;
        this.ivStateViewPromptRes = ivStateViewPromptRes;
        this.loadingView = loadingView;
        this.tvStateViewPromptContent = tvStateViewPromptContent;
        this.tvStateViewPromptTitle = tvStateViewPromptTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiCommonRefreshStateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, so whoever adds it
        // later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiCommonRefreshStateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment is done below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ui_common_refresh_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiCommonRefreshStateViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order action button, image, loading view, content, title, and id is
        // updated before each test so a break carries the failing ID out. For example, a layout
        // missing only tv_state_view_prompt_title passes four checks and the message names that
        // title ID.
        missingId: {
            id = R.id.btn_state_view_action;
            CommonButton btnStateViewAction = rootView.findViewById(id);
            if (btnStateViewAction == null) {
                break missingId;
            }

            id = R.id.iv_state_view_prompt_res;
            ImageView ivStateViewPromptRes = rootView.findViewById(id);
            if (ivStateViewPromptRes == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LocalLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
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

            // The passed view must be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException.
            return new UiCommonRefreshStateViewBinding((RelativeLayout) rootView, btnStateViewAction,
                    ivStateViewPromptRes, loadingView, tvStateViewPromptContent,
                    tvStateViewPromptTitle);
        }
        // Reached only after a break; the resource name makes the missing view identifiable in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
