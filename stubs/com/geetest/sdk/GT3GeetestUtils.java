// Stand-in for Geetest GT3's GT3GeetestUtils: a person passes every check shown for an api1 challenge.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GT3GeetestUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;
    /** The open dialog's result, null while no dialog is open. */
    private String result;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** The app's own button starts the flow; it answers onButtonClick with getGeetest. */
    public void startCustomFlow() {
        if (config.listener != null) {
            config.listener.onButtonClick();
        }
    }

    /** Opens the check for the api1 challenge; the person passes it on a later main-loop turn. */
    public void getGeetest() {
        GT3Listener listener = config.listener;
        String challenge = config.api1Json == null ? "" : config.api1Json.optString("challenge");
        if (listener == null) {
            return;
        }
        if (challenge.isEmpty()) {
            listener.onFailed(new GT3ErrorBean("api1 json has no challenge"));
            return;
        }
        listener.onDialogReady("0");
        handler.post(() -> {
            try {
                String validate = md5(challenge);
                result = new JSONObject().put("geetest_challenge", challenge)
                        .put("geetest_validate", validate)
                        .put("geetest_seccode", validate + "|jordan").toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (config.listener != null) {
                config.listener.onDialogResult(result);
            }
        });
    }

    public void showSuccessDialog() {
        if (result != null && config.listener != null) {
            config.listener.onSuccess(result);
        }
        result = null;
    }

    public void showFailedDialog() {
        if (result != null && config.listener != null) {
            config.listener.onFailed(new GT3ErrorBean("api2 validation failed"));
        }
        result = null;
    }

    public void destory() {
        handler.removeCallbacksAndMessages(null);
        result = null;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
