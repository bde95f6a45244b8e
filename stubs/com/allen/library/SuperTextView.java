// Stand-in for SuperTextView (com.allen.library): a layout showing one centred text, android:text by default.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperTextView extends FrameLayout {
    private final TextView centerTextView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerTextView = new TextView(context);
        addView(centerTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Reads only android:text; SuperTextView's own left, centre and right text attributes are
        // ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        centerTextView.setText(a.getText(0));
        a.recycle();
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }
}
