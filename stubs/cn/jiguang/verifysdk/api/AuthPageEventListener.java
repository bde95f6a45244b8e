// Stand-in for JiGuang JVerification's AuthPageEventListener (cn.jiguang.verifysdk.api).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
