/*
 * Mutable record of one request's failure, filled through setters. errorCode and errorMessage
 * start as empty strings, httpCode as 0, handle as false and the other fields as null. isSuccess
 * is therefore false until errorCode is set to exactly the text 200. printlnExceptionMsg prints a
 * stack trace only when a throwable was set.
 */
package com.android.ext.app.http.error;

/**
 * 一次请求的错误信息；业务码为 SUCCESS_CODE 时即为成功
 */
public class HttpError<T> {
    private static final String SUCCESS_CODE = "200";

    private int httpCode;
    private String errorCode = "";
    private String errorMessage = "";
    private Throwable throwable;
    private String reqUrl;
    private T httpResultEntity;
    private String responseBody;
    private boolean handle;

    public boolean isSuccess() {
        // Calling equals on the constant keeps this false, not throwing, when errorCode was set to
        // null.
        return SUCCESS_CODE.equals(errorCode);
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public void setHttpResultEntity(T httpResultEntity) {
        this.httpResultEntity = httpResultEntity;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * 错误拦截器已处理该错误
     */
    public void setHandle(boolean handle) {
        this.handle = handle;
    }

    public void printlnExceptionMsg() {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
