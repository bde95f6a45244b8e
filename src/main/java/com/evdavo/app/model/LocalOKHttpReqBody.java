/*
 * Builds OkHttp request bodies from key-value parameters. A Builder collects values in an ArrayMap
 * through chained put calls and serializes them with fastjson without pretty printing. The build
 * overloads wrap that JSON, or any other object's JSON, in a RequestBody, using
 * HttpContentType.JSON_TYPE unless a media type is given. The map is mutable builder state, so
 * buildJSON changes what later calls produce.
 */
package com.evdavo.app.model;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.android.ext.app.http.constant.HttpContentType;
import com.android.ext.app.utils.ArraysUtils;
import com.android.ext.app.utils.StringUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description：自定义构造网络请求体
 */
public class LocalOKHttpReqBody {
    public static final String POST_DATA_KEY = "data";

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Map<String, Object> paramsMap;

        private Builder() {
            this.paramsMap = new ArrayMap();
        }

        /**
         * Strings that StringUtils.isEmpty reports empty are stored as "" and lists go through
         * ArraysUtils.removeArrayListNull first; the caller's list object itself is stored, and a
         * repeated key replaces the earlier value.
         */
        public Builder put(String key, Object value) {
            if (value instanceof String) {
                value = StringUtils.isEmpty((String) value) ? "" : value;
            }
            if (value instanceof List) {
                ArraysUtils.removeArrayListNull((List) value);
            }
            this.paramsMap.put(key, value);
            return this;
        }

        public String getParamsJsonString() {
            return getObjectJsonString(this.paramsMap);
        }

        public String getObjectJsonString(Object object) {
            return JSON.toJSONString(object, false);
        }

        /**
         * paramsMap has static type Map, so this resolves to build(Object) and serializes the map.
         */
        public RequestBody build() {
            return build(this.paramsMap);
        }

        public RequestBody build(MediaType mediaType) {
            return build(mediaType, this.paramsMap);
        }

        public RequestBody build(OnOKHttpReqBodyBuildConverter onOKHttpReqBodyBuildConverter) {
            return build(onOKHttpReqBodyBuildConverter.onBodyConverter(getParamsJsonString()));
        }

        public RequestBody build(Object object) {
            return build(getObjectJsonString(object));
        }

        public RequestBody build(MediaType mediaType, Object object) {
            return RequestBody.create(mediaType, getObjectJsonString(object));
        }

        public RequestBody build(String jsonData) {
            return build(HttpContentType.JSON_TYPE, jsonData);
        }

        public RequestBody build(MediaType mediaType, String jsonData) {
            return RequestBody.create(mediaType, jsonData);
        }

        public RequestBody buildFile(String jsonData) {
            return RequestBody.create(MediaType.parse("application/octet-stream"), jsonData);
        }

        /**
         * Wraps all current params as one JSON string under "data": params a=1 become
         * {"data":"{\"a\":1}"}. Afterwards the map keeps only that entry, so a second call nests
         * the JSON again.
         */
        public RequestBody buildJSON() {
            String paramsJsonString = getParamsJsonString();
            this.paramsMap.clear();
            this.paramsMap.put(LocalOKHttpReqBody.POST_DATA_KEY, paramsJsonString);
            return build();
        }
    }

    public interface OnOKHttpReqBodyBuildConverter {
        String onBodyConverter(String json);
    }
}
