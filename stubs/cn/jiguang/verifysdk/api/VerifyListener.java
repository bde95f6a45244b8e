// Stand-in for JiGuang JVerification's VerifyListener (cn.jiguang.verifysdk.api).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
