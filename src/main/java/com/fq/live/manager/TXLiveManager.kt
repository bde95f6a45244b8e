/*
 * Registers the Tencent live SDK licence with V2TXLivePremier and logs the load result through an
 * observer. A single lazily built instance is shared through the companion object.
 */
package com.fq.live.manager

import android.content.Context
import android.util.Log

import com.tencent.live2.V2TXLivePremier

class TXLiveManager {
    val TAG = "TXLiveManager"

    val licenceURL = ""
    val licenceKey = ""

    /**
     * The parameters shadow the same-named properties, so only the passed values reach setLicence.
     */
    fun init(context: Context, licenceURL: String, licenceKey: String) {
        V2TXLivePremier.setLicence(
            context,
            licenceURL,
            licenceKey
        )
        V2TXLivePremier.setObserver(object : V2TXLivePremier.V2TXLivePremierObserver() {
            override fun onLicenceLoaded(result: Int, reason: String) {
                Log.i(TAG, "onLicenceLoaded: result:$result, reason:$reason")
            }
        })

    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.NONE) { TXLiveManager() }
    }
}
