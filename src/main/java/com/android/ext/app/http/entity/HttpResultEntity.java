/*
 * Getter and setter bean; all three fields stay null until set, and code is kept as text, not as a
 * number.
 */
package com.android.ext.app.http.entity;

/**
 * 服务端统一返回体：业务码、消息与业务数据
 */
public class HttpResultEntity<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
