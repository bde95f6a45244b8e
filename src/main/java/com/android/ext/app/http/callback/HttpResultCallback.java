/*
 * Implementers must supply onSuccess(data), onFail(code, error) and onNetworkError; the overloads
 * that also take the HttpResultEntity do nothing by default.
 */
package com.android.ext.app.http.callback;

import com.android.ext.app.http.entity.HttpResultEntity;
import com.android.ext.app.http.error.HttpError;

/**
 * 请求结果回调，两个带实体的方法在对应的单参方法之后调用
 */
public interface HttpResultCallback<T> {
    void onSuccess(T data);

    default void onSuccess(T data, HttpResultEntity<T> httpResultEntity) {
    }

    void onFail(int httpCode, HttpError<T> httpError);

    default void onFail(int httpCode, HttpResultEntity<T> httpResultEntity, HttpError<T> httpError) {
    }

    void onNetworkError();
}
