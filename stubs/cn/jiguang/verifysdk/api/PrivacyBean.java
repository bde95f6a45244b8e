// Stand-in for JiGuang JVerification's PrivacyBean (cn.jiguang.verifysdk.api).
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public final String name;
    public final String url;
    public final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
