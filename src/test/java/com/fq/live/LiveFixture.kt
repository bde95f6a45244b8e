package com.fq.live

import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.evdavo.app.component.net.GlobalHttpManager
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.model.LoginServiceModel
import com.fq.live.manager.AccountUtils
import org.robolectric.Robolectric

/** Signs in and out through the app's own login and header code. */
object LiveFixture {
    /** Statics outlive a test while preferences do not: every test starts as a visitor. */
    fun init() {
        GlobalHttpManager.init()
        AccountUtils.setUserId("")
    }

    fun login(phone: String, password: String, wait: (() -> Boolean) -> Unit) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LoginServiceModel.reqPasswordLogin(activity, phone, password, object : HttpResultCallback<String> {
            override fun onSuccess(data: String) = GlobalUser.loginSuccessCache(activity, JSON.parseObject(data).getString("token"), null)
            override fun onFail(httpCode: Int, httpError: HttpError<String>?) {}
            override fun onNetworkError() {}
        })
        // The login ends by finishing its activity, after the login event that makes an open room reload its info
        wait { activity.isFinishing && AccountUtils.isLogin() && GlobalUser.userInfo?.phone == phone }
    }
}
