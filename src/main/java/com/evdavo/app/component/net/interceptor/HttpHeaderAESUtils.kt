/*
 * Encrypts header values with AES in CBC mode with PKCS5 padding under a fixed IV and returns them
 * as Base64 without line breaks; decrypt reverses this. The Params variants cut the supplied key
 * to its first 16 characters, so a 32-character MD5 hex digest becomes a 128-bit AES key. Failures
 * inside the try blocks return an empty string instead of throwing.
 */
package com.evdavo.app.component.net.interceptor

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object HttpHeaderAESUtils {

    const val PWD_AES_KEY = "YOUR_PWD_AES_KEY"

    private val ivParameter = "1020304050607080"

    fun encryptParams(token: String, aesKey: String): String {
        // A key shorter than 16 characters makes substring throw here, outside encrypt's try
        // block.
        return encrypt(token, aesKey.substring(0, 16))
    }


    fun decryptParams(token: String, aesKey: String): String {
        return decrypt(token, aesKey.substring(0, 16))
    }


    fun encrypt(sSrc: String, key: String): String {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keyBytes = key.toByteArray(Charsets.UTF_8)
            val skeySpec = SecretKeySpec(keyBytes, "AES")
            val makeIv = ivParameter.toByteArray(Charsets.UTF_8)
            val iv = IvParameterSpec(makeIv)

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val encrypted = cipher.doFinal(sSrc.toByteArray(Charset.forName("utf-8")))

            return Base64.encodeToString(encrypted, Base64.NO_WRAP)  //此处使用BASE64做转码功能
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }

    fun decrypt(sSrc: String?, key: String): String {
        var rsStr = ""
        try {
            // The key bytes use ASCII here while encrypt uses UTF-8; the two agree for ASCII keys
            // such as hex digests.
            val keyBytes = key.toByteArray(Charset.forName("ASCII"))
            val skeySpec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val makeIv = ivParameter.toByteArray(Charsets.UTF_8)
            val iv = IvParameterSpec(makeIv)
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)//使用CBC模式，需要一个向量iv
            val result = cipher.doFinal(Base64.decode(sSrc, Base64.NO_WRAP))
            rsStr = String(result, Charset.defaultCharset())
        } catch (ex: Exception) {
        }
        return rsStr
    }
}
