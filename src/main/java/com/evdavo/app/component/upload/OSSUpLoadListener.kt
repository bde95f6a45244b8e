/*
 * Receives an upload's result: the local path with its URL, or an error message.
 */
package com.evdavo.app.component.upload

interface OSSUpLoadListener {
    fun onSuccess(localPath : String, url : String)

    fun onFail(errorMsg : String)
}
