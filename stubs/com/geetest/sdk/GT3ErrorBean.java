// Stand-in for Geetest GT3's GT3ErrorBean (com.geetest.sensebot).
package com.geetest.sdk;

public class GT3ErrorBean {
    public final String errorDesc;

    public GT3ErrorBean(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
