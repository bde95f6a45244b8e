// Stand-in for Geetest GT3's GT3Listener (com.geetest.sensebot).
package com.geetest.sdk;

public abstract class GT3Listener {
    public abstract void onReceiveCaptchaCode(int code);

    public void onDialogReady(String duration) {
    }

    public void onDialogResult(String result) {
    }

    public abstract void onStatistics(String info);

    public abstract void onClosed(int code);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    public abstract void onButtonClick();
}
