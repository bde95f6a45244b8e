/*
 * Retrofit converter factory that returns a body converter for every type, so it accepts all
 * responses when consulted before other factories. The body is read fully and closed by use. A
 * String target gets the raw text, and any other Type, generic ones included, is parsed by
 * FastJSON.
 */
package com.android.ext.app.http.adapter.converter

import com.alibaba.fastjson.JSON

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 用 FastJson 解析返回体；返回类型为 String 时原样返回文本
 */
class FastJsonConverterFactory private constructor() : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        return Converter<ResponseBody, Any> { body ->
            body.use { if (type == String::class.java) it.string() else JSON.parseObject<Any>(it.string(), type) }
        }
    }

    companion object {
        fun create() = FastJsonConverterFactory()
    }
}
