/*
 * Wraps the views of the confirm-dialog content layout so callers reach its title, content text,
 * content container and two buttons through typed final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up each required child once and throws if one is
 * absent, so a constructed binding never holds a null field; the binding keeps no state beyond
 * these references.
 */
package com.android.ext.app.biz.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.android.ext.app.biz.theme.CommonButton;
import com.android.ext.app.biz.theme.R;

public final class CommonDialogConfirmContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView btnCancel;

    @NonNull
    public final CommonButton btnEnter;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private CommonDialogConfirmContentBinding(@NonNull LinearLayout rootView,
            @NonNull SuperTextView btnCancel, @NonNull CommonButton btnEnter,
            @NonNull LinearLayout llContent, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnEnter = btnEnter;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The returned LinearLayout is the same view bind received, so adding it to a dialog shows
        // every bound child.
        return rootView;
    }

    @NonNull
    public static CommonDialogConfirmContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gives the root no layout params from a container, so
        // whoever adds it later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogConfirmContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build layout
        // params for the root from it, while attachment is done by hand below; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.common_dialog_confirm_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogConfirmContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before testing, so when a break leaves this block id
        // names the first missing view; for example, if btn_cancel and btn_enter are found but
        // ll_content is not, the error reports ll_content and the last two IDs are never searched.
        missingId: {
            id = R.id.btn_cancel;
            SuperTextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            CommonButton btnEnter = rootView.findViewById(id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The passed view must be a LinearLayout, as this layout's root is; binding any other
            // root makes the cast throw ClassCastException.
            return new CommonDialogConfirmContentBinding((LinearLayout) rootView, btnCancel,
                    btnEnter, llContent, tvContent, tvTitle);
        }
        // Reached only after a break, this turns the numeric id into its full resource name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
