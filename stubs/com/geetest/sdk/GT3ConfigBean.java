// Stand-in for Geetest GT3's GT3ConfigBean; no dialog is drawn, so look and timeout settings are dropped.
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {
    GT3Listener listener;
    JSONObject api1Json;

    public void setPattern(int pattern) {
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    }

    public void setLang(String lang) {
    }

    public void setTimeout(int timeout) {
    }

    public void setWebviewTimeout(int webviewTimeout) {
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }
}
