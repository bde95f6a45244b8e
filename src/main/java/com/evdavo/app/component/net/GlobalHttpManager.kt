/*
 * Hands NetManager a header interceptor that builds the headers for each request and an error
 * interceptor that reacts to server error codes; init only assigns these two properties.
 */
package com.evdavo.app.component.net

import com.android.ext.app.http.NetManager
import com.evdavo.app.component.net.interceptor.HttpErrorInterceptor
import com.evdavo.app.component.net.interceptor.LocalHeaderInterceptor

/**
 * App全局网络配置
 *
 */
object GlobalHttpManager {

    fun init() {
        //网络配置类
        with(NetManager) {
            //请求头处理类
            headerInterceptor = LocalHeaderInterceptor
            //错误处理类
            errorInterceptor = HttpErrorInterceptor()
        }
    }
}
