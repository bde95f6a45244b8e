/*
 * Answers Flutter's networking requests: the device header JSON, the debug proxy host and port, an
 * encrypted password, an update check and a batch file upload. onCalled forwards each call to
 * triggerCalled, and each method carries its @ChannelMethod name. The proxy getters reply only
 * while the debug proxy is switched on. The upload gathers results from asynchronous callbacks and
 * replies once, after the last file finishes.
 */
package com.evdavo.app.component.flutter.handler

import android.util.ArrayMap

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.android.ext.app.flutter.ChannelMethod
import com.android.ext.app.flutter.IFlutterCallHandler
import com.evdavo.app.App
import com.evdavo.app.component.net.interceptor.HttpHeaderAESUtils
import com.evdavo.app.component.net.interceptor.LocalHeaderInterceptor
import com.evdavo.app.component.upgrade.AppUpgradeManager
import com.evdavo.app.component.upload.OSSManager
import com.evdavo.app.component.upload.OSSUpLoadListener
import com.evdavo.app.module.dev.AppDebugManager

import io.flutter.plugin.common.MethodChannel

class HttpFlutterCallHandler: IFlutterCallHandler() {

    override fun onCalled(method: String, params: Any?, result: MethodChannel.Result) {
        this.triggerCalled(method, params, result)
    }

    @ChannelMethod(method = "http_header")
    fun getHttpHeader(params: Any?, result: MethodChannel.Result){
        // Replies with the JSON built by LocalHeaderInterceptor.buildDeviceInfoJson.
        result.success(LocalHeaderInterceptor.buildDeviceInfoJson())
    }

    @ChannelMethod(method = "http_debugProxyHost")
    fun getDebugProxyHost(params: Any?, result: MethodChannel.Result){
        // When the proxy is off, no reply is sent, so the Dart future for this call does not
        // complete.
        if(AppDebugManager.getHostProxyUsed()){
            result.success(AppDebugManager.getProxyHost())
        }
    }

    @ChannelMethod(method = "http_checkUpdate")
    fun checkUpdate(params: Any?, result: MethodChannel.Result){
        // The update check needs a FragmentActivity; with any other current activity the call does
        // nothing and sends no reply.
        if(App.taskManager.curActivity is FragmentActivity){
            AppUpgradeManager.checkUpdate((App.taskManager.curActivity as FragmentActivity), true)
        }
    }

    @ChannelMethod(method = "http_debugProxyPort")
    fun getDebugProxyPort(params: Any?, result: MethodChannel.Result){
        if(AppDebugManager.getHostProxyUsed()){
            result.success(AppDebugManager.getProxyPort())
        }
    }

    @ChannelMethod(method = "http_aesPassword")
    fun getAesPassword(params: Any?, result: MethodChannel.Result){
        if(params is Map<*, *>){
            val password = params["password"]
            // A missing or non-string password gets no reply.
            if(password is String){
                result.success(HttpHeaderAESUtils.encryptParams(password, "AES_PASSWORD_KEY_PLACEHOLDER"))
            }
        }
    }

    @ChannelMethod(method = "http_uploadFile")
    fun uploadFile(params: Any?, result: MethodChannel.Result){
        if(params is Map<*, *>){
            val filePaths = params["paths"]
            if(filePaths is List<*>){
                // count tallies finished uploads, successful or failed, and is compared with the
                // list size to spot the last callback.
                var count = 0
                val upload = ArrayMap<String, String>()
                // Each path must be a String, because any other element throws on the cast. An
                // empty list starts no upload, so no reply is sent.
                filePaths.forEach {
                    OSSManager.uploadImage(it as String, object : OSSUpLoadListener {
                        override fun onSuccess(localPath: String, url: String) {
                            // Only successful uploads are recorded, keyed by local path. For
                            // example, three paths with one failure reply with a JSON object of
                            // two entries.
                            upload[localPath] = url
                            count++
                            // 全部文件处理完后再回调
                            if(filePaths.size == count){
                                result.success(JSON.toJSONString(upload))
                            }
                        }

                        override fun onFail(errorMsg: String) {
                            // A failure still counts toward completion, so one failed file does
                            // not hold back the reply.
                            count++
                            if(filePaths.size == count){
                                result.success(JSON.toJSONString(upload))
                            }
                        }

                    })
                }
            }
        }
    }

}
