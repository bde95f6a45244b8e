/*
 * Builds the headers attached to each request: a nonce, the millisecond timestamp, a UA string
 * and, when logged in, the user token encrypted with AES. The nonce is an MD5 of the timestamp
 * plus a random number. The AES key is the first 16 characters of MD5(timestamp + nonce), so the
 * key can be recomputed from the timestamp and nonce headers sent alongside it.
 */
package com.evdavo.app.component.net.interceptor

import android.util.ArrayMap

import com.alibaba.fastjson.JSONObject
import com.android.ext.app.http.feature.IHeaderInterceptor
import com.android.ext.app.utils.encrypt.MD5Utils
import com.evdavo.app.config.AppBuildConfig
import com.evdavo.app.config.GlobalUser

import java.util.Random

import okhttp3.Request

object LocalHeaderInterceptor : IHeaderInterceptor {

    /**
     * 获取最新的用户token数据
     */
    private val userToken: String
        get() {
            return GlobalUser.userToken
        }


    override fun onConfigHttpHeader(request: Request)
            : ArrayMap<String, String> {
        return buildDeviceInfo()
    }


    fun buildDeviceInfoJson(): String {
        // Returns the same fields as the request headers, serialized to JSON; each call takes a
        // new timestamp and nonce, so the values differ from any earlier call.
        return JSONObject(buildDeviceInfo() as Map<String, Any>).toJSONString()
    }

    private fun buildDeviceInfo(): ArrayMap<String, String> {
        val infoMap = ArrayMap<String, String>()

        val sysTime = System.currentTimeMillis().toString()
        val nonce = getNonce(sysTime)
        if(GlobalUser.isLogin){
            //时间戳+随机数的md5值作为AES的秘钥
            infoMap["token"] =
                HttpHeaderAESUtils.encryptParams(
                    userToken,
                    MD5Utils.MD5Encode(
                        sysTime + nonce,
                        "UTF-8"
                    )
                )
        }
        infoMap["nonce"] = nonce//随机数
        infoMap["timestamp"] = sysTime//时间戳
        infoMap["ua"] = AppBuildConfig.getUaStr()

        return infoMap
    }


    private fun getRandom(min: Int, max: Int): String {
        //生成随机数字
        return (Random().nextInt(max) % (max - min + 1) + min).toString()
    }

    /**
     * 获取随机数用于数字签名，put到客户端
     * @return
     */
    fun getNonce(sysTime: String): String {
        //生成随机数字
        val random = getRandom(
            0,
            1000
        )
        return MD5Utils.MD5Encode(
            sysTime + random,
            "UTF-8"
        )
    }
}
