// Stand-in for vcedittext's VerificationAction (com.jkb.vcedittext).
package com.jkb.vcedittext;

public interface VerificationAction {
    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
