/*
 * Holds the default server base url that BaseLocalModel uses, and it can be changed.
 */
package com.android.ext.app.http

object GlobalHttpHostUrl {
    /**
     * 请求使用的服务地址
     */
    var host = "https://api.example/"
}
