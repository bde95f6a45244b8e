/*
 * Gives typed access to the loading dialog's views: a container, a progress bar and a text view
 * under a RelativeLayout root. Inflation always ends in bind, which resolves the three children by
 * ID in a fixed order and throws if any is missing, so a constructed binding never holds a null
 * field.
 */
package com.android.ext.app.biz.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.biz.theme.R;
import com.android.ext.app.ui.kit.container.SuperLinearLayout;

public final class DialogNetLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field keeps its ID's name exactly, capital letter included, and is typed to
     * SuperLinearLayout rather than the framework LinearLayout.
     */
    @NonNull
    public final SuperLinearLayout LinearLayout;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final TextView tv;

    private DialogNetLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull SuperLinearLayout LinearLayout, @NonNull ProgressBar progressBar1,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.LinearLayout = LinearLayout;
        this.progressBar1 = progressBar1;
        this.tv = tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attachment follows separately and
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.dialog_net_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNetLoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each check stores its ID before testing, so a break leaves id at the first missing
        // child; if progressBar1 is absent, tv is never looked up and the message names
        // progressBar1.
        missingId: {
            id = R.id.LinearLayout;
            SuperLinearLayout LinearLayout = rootView.findViewById(id);
            if (LinearLayout == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = rootView.findViewById(id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            return new DialogNetLoadingBinding((RelativeLayout) rootView, LinearLayout,
                    progressBar1, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
