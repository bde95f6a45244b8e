// Stand-in for JiGuang JVerification's JVerificationInterface: one-tap login for the number in system property "jverify.phone";
// "off" is a phone without a SIM, where one-tap login is not supported.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static final String PHONE_PROPERTY = "jverify.phone";
    private static boolean inited;
    private static AuthPageEventListener pageListener;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        inited = true;
        callback.onResult(8000, "init success");
    }

    public static boolean checkVerifyEnable(Context context) {
        return inited && !"off".equals(System.getProperty(PHONE_PROPERTY));
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(7000, "preLogin success");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** Opens the (undrawn) auth page; the person ticks the privacy box and taps login at once. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
            AuthPageEventListener eventListener) {
        pageListener = eventListener;
        eventListener.onEvent(2, "auth page opened");
        eventListener.onEvent(6, "privacy checkbox checked");
        eventListener.onEvent(8, "login button clicked");
        listener.onResult(6000, "jverify:" + System.getProperty(PHONE_PROPERTY, "13800000000"), "CM");
        if (autoFinish) {
            dismissLoginAuthActivity();
        }
    }

    public static void dismissLoginAuthActivity() {
        if (pageListener != null) {
            pageListener.onEvent(1, "auth page closed");
            pageListener = null;
        }
    }
}
