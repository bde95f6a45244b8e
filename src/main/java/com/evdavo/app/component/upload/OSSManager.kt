/*
 * Holds one Alibaba OSS client and uploads image files with it. init builds the client from a
 * server config bean whose region and key fields are stored encrypted; the key pair is decrypted
 * again on every sign. The public uploadImage takes the bucket from GlobalConfig.ossData, names
 * the object by time and path hash, and puts it asynchronously. Success and failure reach the
 * listener through UIHelper.runOnUiThread. Until init has run, every upload fails at once without
 * touching the network.
 */
package com.evdavo.app.component.upload

import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.android.ext.app.basic.ui.UIHelper
import com.evdavo.app.App
import com.evdavo.app.component.net.interceptor.HttpHeaderAESUtils
import com.evdavo.app.config.GlobalConfig
import com.evdavo.app.model.bean.OSSConfigBean
import java.io.File

object OSSManager {

    /**
     * Decrypts the server-supplied field. A null field becomes an empty string.
     */
    private fun decryptParams(content: String?): String {
        if (content == null) {
            return ""
        }
        return HttpHeaderAESUtils.decryptParams(content, "YOUR_PARAMS_AES_KEY")
    }

    /**
     * This stays null until init succeeds. Each later init replaces it, so uploads after that use
     * the newest config.
     */
    private var oss: OSS? = null
    fun init(configBean: OSSConfigBean) {
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时15秒
        conf.socketTimeout = 15 * 1000 // socket超时15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数5个
        conf.maxErrorRetry = 2 // 失败后最大重试次数2次

        // Requests are signed on the device from the decrypted key pair. configBean is captured,
        // so each request is signed with the bean passed to this init call.
        val provider = object : OSSCustomSignerCredentialProvider() {
            override fun signContent(content: String): String {
                return OSSUtils.sign(
                        decryptParams(configBean.accessKeyId),
                        decryptParams(configBean.accessKeySecret),
                        content
                    )
            }

        }

        oss = OSSClient(App.context, decryptParams(configBean.region), provider)
    }

    /**
     * A null ossData or bucket field becomes an empty bucket name by way of decryptParams. The
     * upload is still attempted.
     */
    fun uploadImage(
        filePath: String?,
        listener: OSSUpLoadListener?
    ) {
        val config = GlobalConfig.ossData
        uploadImage(
            filePath,
            decryptParams(config?.bucket),
            listener
        )
    }

    private fun uploadImage(
        filePath: String?,
        bucket: String?,
        listener: OSSUpLoadListener?
    ) {
        // A missing client, a null path or a path with no file on disk all end here. No request is
        // made.
        if (oss == null || filePath == null || !File(filePath).exists()) {
            listener?.onFail("初始化失败")
            return
        }

        val key = filePath.hashCode()
        // The key is the current millis, a dash, the path's hashCode and ".jpg". For example, 1000
        // and -42 give "1000--42.jpg". The suffix is ".jpg" whatever the file's real type. The
        // same path uploaded twice gets a new key each time, because the time differs.
        val objectKey = "${System.currentTimeMillis()}-$key" + ".jpg"
        val put =
            PutObjectRequest(bucket, objectKey, filePath)

        val metadata = ObjectMetadata()
        // Every upload is tagged as generic binary, whatever the file holds.
        metadata.contentType = "application/octet-stream"
        put.metadata = metadata

        // 异步执行
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            }
        // oss was checked non-null above. The callback reads the field again, so a later init
        // changes which client builds the URL.
        oss!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(
                request: PutObjectRequest?,
                result: PutObjectResult?
            ) {
                // The URL is built from bucket and key alone and returned to the caller. No
                // signature is added to it.
                val url = oss!!.presignPublicObjectURL(bucket, objectKey)
                UIHelper.runOnUiThread {
                    listener?.apply {
                        onSuccess(filePath, url)
                    }
                }
                Log.d("PutObject", "url  =  $url")
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // The failure message prefers the server's rawMessage and falls back to "上传错误" for
                // client-only errors. A server rejection comes with no client exception.
                UIHelper.runOnUiThread {
                    // 请求异常
                    clientException?.printStackTrace()
                    // Each of these four server-side fields is logged separately.
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.errorCode)
                        Log.e("RequestId", serviceException.requestId)
                        Log.e("HostId", serviceException.hostId)
                        Log.e("RawMessage", serviceException.rawMessage)
                    }
                    listener?.apply {
                        onFail(serviceException?.rawMessage ?: "上传错误")
                    }
                }

            }

        })

    }



}
