/*
 * Builds styled text one piece at a time. getBuilder starts a Builder with the first piece, and
 * the setters attach a color or a click span to the pending piece. append or create then writes
 * that piece, with its spans, into the SpannableStringBuilder. Styles are cleared after each piece
 * is written, so each setter call affects only one piece.
 */
package com.android.ext.app.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    /**
     * Each setter styles the text last given to getBuilder/append.
     */
    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private Integer foregroundColor;
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder append(CharSequence text) {
            // Writes out the previous piece with its styles before the new text becomes pending.
            applyLast();
            this.text = text;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            clickSpan = span;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        private void applyLast() {
            // The spans cover exactly the range the pending piece takes. For example, after "Hi "
            // has been written, a pending "there" spans 3 to 8.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (foregroundColor != null) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Clearing the styles here stops them from carrying over to the next piece.
            foregroundColor = null;
            clickSpan = null;
        }
    }
}
