/*
 * Drives a two-step captcha check that either ends in skipCheckVerify or shows the manager's error
 * dialog. init builds the manager, and its listener sends the dialog result to reqApi2. reqApi1
 * stores the first response in data, which reqApi2 later reads for serverStatus. Calls must go
 * init, then reqApi1; reqApi2 is reached from the listener once the manager's flow returns a
 * result. destroy releases the manager.
 */
package com.evdavo.app.module.login.contract

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.android.ext.app.basic.mvvm.EventLiveData
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.geetest.JVerifySocialManager
import com.android.ext.app.third.lib.social.geetest.OnGVerifySocialListener
import com.evdavo.app.component.social.GeetestApiOneBean
import com.evdavo.app.component.social.GeetestApiTwoBean
import com.evdavo.app.model.JVerifyServiceModel
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs the captcha flow: reqApi1 fetches first-step parameters, the dialog result goes to reqApi2;
 * skipCheckVerify fires once the check passes, or at once when a server status of 0 skips it.
 */
class JVerifyPageModel : ViewModel(){
    /**
     * Stays null until init runs; every use goes through ?., so calling reqApi1 before init
     * silently skips starting the flow.
     */
    var socialManager: JVerifySocialManager? = null
    /**
     * Overwritten on every reqApi1 success, even with null, so reqApi2 always sends the most
     * recent step-one status.
     */
    var data: GeetestApiOneBean? = null
    val skipCheckVerify = EventLiveData()

    fun init(context: FragmentActivity){
        socialManager = JVerifySocialManager(
            context,
            JVerifySocialManager.UN_BIND_MODE,
            object : OnGVerifySocialListener {
                override fun onSuccess(result: String?) {
                    // 验证通过，同样进入下一步
                    skipCheckVerify.postEvent()
                }

                override fun onFail(errorMsg: String?) {
                }

                override fun onDialogReady() {}

                // A JSONException from reqApi2 on a malformed result is not caught here and leaves
                // this listener.
                @Throws(JSONException::class)
                override fun onDialogResult(params: String?) {
                    reqApi2(context, params)
                }
            }
        )
    }

    fun reqApi1(context: FragmentActivity, phone: String){
        JVerifyServiceModel.reqJVerifyApi1(context, "", phone, "", object : HttpResultCallback<GeetestApiOneBean>{
            override fun onSuccess(data: GeetestApiOneBean?) {
                this@JVerifyPageModel.data = data
                // A null response or missing status stops here: no event is posted and no dialog
                // starts, so the caller gets no signal.
                if (data?.serverStatus == null){
                    return
                }
                if (data.serverStatus == 0){
                    // 服务不可用直接请求验证成功登录
                    skipCheckVerify.postEvent()
                }else {
                    // The four step-one fields are copied into api1Json before startCustomFlow,
                    // because the manager's flow reads them from that property.
                    val api1Json = JSONObject()
                    api1Json.put("serverStatus", data.serverStatus)
                    api1Json.put("success", data.success)
                    api1Json.put("challenge", data.challenge)
                    api1Json.put("gt", data.gt)
                    socialManager?.api1Json = api1Json
                    socialManager?.startCustomFlow()
                }
            }

            // Step-one failures and network errors are ignored, so no event reaches observers.
            override fun onFail(httpCode: Int, httpError: HttpError<GeetestApiOneBean>) {
            }

            override fun onNetworkError() {
            }

        })
    }

    fun login(activity: FragmentActivity, phone: String, password: String) {
    }

    @Throws(JSONException::class)
    fun reqApi2(context: FragmentActivity, params: String?) {
        // Invalid JSON in params throws here, before any request is built.
        val jsonParams = JSONObject(params)
        val jsonBody = JSONObject()
        // Each geetest_* key is renamed to the server's field name; a key absent from the dialog
        // result is simply left out of the body.
        if (jsonParams.has("geetest_challenge")) {
            jsonBody.put("challenge", jsonParams.get("geetest_challenge"))
        }
        if (jsonParams.has("geetest_seccode")) {
            jsonBody.put("secCode", jsonParams.get("geetest_seccode"))
        }
        if (jsonParams.has("geetest_validate")) {
            jsonBody.put("validate", jsonParams.get("geetest_validate"))
        }
        // Falls back to 0 when step one never produced data or had no status.
        jsonBody.put("serverStatus", data?.serverStatus?: 0)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), jsonBody.toString())
        JVerifyServiceModel.reqJVerifyApi2(context,requestBody, object : HttpResultCallback<GeetestApiTwoBean>{
            override fun onSuccess(data: GeetestApiTwoBean?) {
                // A null step-two response does nothing; otherwise the exact text "success" picks
                // the manager's showDialog and anything else picks showErrorDialog.
                data?.let {
                    if (TextUtils.equals(data.status, "success")) {
                        socialManager?.showDialog()
                    } else {
                        socialManager?.showErrorDialog()
                    }
                }
            }

            override fun onFail(httpCode: Int, httpError: HttpError<GeetestApiTwoBean>) {
            }

            override fun onNetworkError() {
            }
        })
    }

    fun destroy(){
        // Only the manager is released; the socialManager reference is kept, so later calls still
        // reach the destroyed instance.
        socialManager?.destroy()
    }
}
