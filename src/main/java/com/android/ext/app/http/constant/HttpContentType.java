/*
 * Holds the shared OkHttp media type for UTF-8 JSON request bodies.
 */
package com.android.ext.app.http.constant;

import okhttp3.MediaType;

public final class HttpContentType {
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
}
