/*
 * Opens native screens when Flutter asks and, for address picking, returns the chosen result.
 * onCalled first passes each call to triggerCalled for the @ChannelMethod-tagged methods, then
 * matches the method string itself against a fixed set of page names. Most routes start from
 * App.taskManager.curActivity, while the web view and template pages use FlutterBoost's current
 * activity. The address pickers run inside a LifecycleProxyActivity, so the picker's activity
 * result can be sent back as the channel reply.
 */
package com.evdavo.app.component.flutter.handler

import android.content.Intent
import android.os.Process
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.android.ext.app.basic.lifecycle.proxy.LifecycleProxyActivity
import com.android.ext.app.flutter.ChannelMethod
import com.android.ext.app.flutter.IFlutterCallHandler
import com.android.ext.app.utils.ext.Extend
import com.evdavo.app.App
import com.evdavo.app.config.GlobalProtocol
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.module.h5.ProtocolWebActivity
import com.evdavo.app.module.home.MainActivity
import com.evdavo.app.module.login.ui.ForgetPasswordActivity
import com.evdavo.app.module.recommend.ui.TemplateDetailActivity
import com.evdavo.app.module.setting.AboutUsActivity
import com.evdavo.app.router.GlobalRouter
import com.idlefish.flutterboost.FlutterBoost

import io.flutter.plugin.common.MethodChannel

import com.evdavo.app.module.address.ui.AreaSelectActivity
import com.evdavo.app.module.address.ui.LocationSelectActivity

import kotlin.system.exitProcess

class PageFlutterCallHandler: IFlutterCallHandler() {

    override fun onCalled(method: String, params: Any?, result: MethodChannel.Result) {
        this.triggerCalled(method, params, result)
        // These branches match raw method strings and run after triggerCalled returns.
        if(method == "page_forgetPassword"){
            // 忘记密码
            ForgetPasswordActivity.startAct(App.taskManager.curActivity, GlobalUser.userInfo?.phone ?: "")
        } else if(method == "page_aboutApp"){
            // 关于应用
            Extend.startAct(App.taskManager.curActivity, AboutUsActivity::class.java)
        } else if(method == "page_userPrivacy"){
            // 用户隐私
            GlobalProtocol.openUserPrivacy(App.taskManager.curActivity)
        } else if(method == "page_userInfoCollectList"){
            // 信息收取列表
            GlobalProtocol.openUserInfoCollectList(App.taskManager.curActivity)
        } else if(method == "page_userInfoShareList"){
            // 第三方信息共享列表
            GlobalProtocol.openUserInfoShared(App.taskManager.curActivity)
        } else if(method == "page_sysPermissionUsed"){
            // 系统权限使用列表
            GlobalProtocol.openSysPermissionList(App.taskManager.curActivity)
        } else if (method == "page_live_player"){
            // page_live_player only writes a log entry and opens no screen.
            Log.d("LivePlayerActivity", "initView: LivePlayerActivity")
        }  else if (method == "page_goods_detail"){
            if(params is Map<*, *>){
                // spuId may arrive as any Number and is widened to Long; a missing spuId throws.
                val spuId = (params["spuId"] as Number).toLong()
                GlobalRouter.openGoodDetail(App.taskManager.curActivity, spuId)
            }
        } else if(method == "page_addressLocation" || method == "page_addressSelect"){
            // The proxy activity hosts the picker, so the picker's result comes back through the
            // listener below.
            LifecycleProxyActivity.actionStart(App.taskManager.curActivity, object : LifecycleProxyActivity.OnLifecycleProxyActivityListener {
                override fun onCreate(superLifecycleActivity: FragmentActivity) {
                    // One listener serves both names; only the picker class that is started
                    // differs.
                    val pickerClass: Class<*> = if(method == "page_addressLocation") LocationSelectActivity::class.java else AreaSelectActivity::class.java
                    // Request code 200 is not checked in onActivityResult, which replies for any
                    // result it receives.
                    superLifecycleActivity.startActivityForResult(Intent(superLifecycleActivity, pickerClass), 200)
                }

                override fun onActivityResult(superLifecycleActivity: FragmentActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
                    // The picker's serializable data extra is turned into JSON for Flutter. If no
                    // intent comes back, Gson serializes null as the string "null".
                    result.success(
                            com.google.gson.Gson().toJson(data?.getSerializableExtra("data"))
                    )
                    // The proxy is used for this one result only, so it is closed after replying.
                    superLifecycleActivity?.finish()
                }

                override fun onRequestPermissionsResult(superLifecycleActivity: FragmentActivity?, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                }

            })
        }
    }

    @ChannelMethod(method = "page_backHome")
    fun backHome(params: Any?, result: MethodChannel.Result){
        // Passes index 0 to MainActivity.startAct, where cart_home passes 1.
        MainActivity.startAct(App.taskManager.curActivity, 0)
    }

    @ChannelMethod(method = "page_webView")
    fun openWebView(params: Any?, result: MethodChannel.Result){
        if(params is Map<*, *>){
            // url and title must both be Strings; a missing one throws on the cast.
            val url = params["url"] as String
            val title = params["title"] as String
            ProtocolWebActivity.start(FlutterBoost.instance().currentActivity(), url, title)
        }
    }

    @ChannelMethod(method = "page_template")
    fun openPageTemplate(params: Any?, result: MethodChannel.Result){
        if(params is Map<*, *>){
            // templateId must be sent as a String; a numeric id throws on the cast.
            val templateId = params["templateId"] as String
            TemplateDetailActivity.startAct(FlutterBoost.instance().currentActivity(), templateId)
        }
    }

    @ChannelMethod(method = "page_exitApp")
    fun exitApp(params: Any?, result: MethodChannel.Result){
        // Without a launch intent the method returns and the app keeps running.
        val intent = App.context.packageManager.getLaunchIntentForPackage(App.context.packageName) ?: return
        // These flags start the launcher activity in a new, cleared task, so the app restarts from
        // its entry screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        App.context.startActivity(intent)

        // The relaunch is requested before the current process is killed.
        Process.killProcess(Process.myPid())
        App.taskManager.finishAll()
        exitProcess(0)
    }

}
