/*
 * Provides a debug screen for switching a network proxy on or off and for restarting the app. The
 * proxy button reads the saved flag. When the flag is off and both fields are filled, it saves the
 * host and port and turns the flag on. Otherwise it turns the flag off. Either way, the button
 * label is then refreshed from the flag. The clear button wipes the stored values and refills the
 * fields. The reload button relaunches the app's launch activity and ends the process.
 */
package com.evdavo.app.module.dev

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process

import by.kirich1409.viewbindingdelegate.viewBinding

import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.utils.ToastUtils
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.Extend.startAct
import com.evdavo.app.App
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivityDevPageBinding
import kotlin.system.exitProcess

/**
 *
 * 移动端功能测试 debug 页面
 */

class DevActivity : BizBasicActivity(R.layout.activity_dev_page) {
    private val vb: ActivityDevPageBinding by viewBinding()

    override fun initView() {
        super.initView()

        vb.btnProxy.click {
            // When the proxy is already on, checkIp is skipped and the click turns it off. When
            // the proxy is off and a field is empty, checkIp shows a toast and the flag is saved
            // as false.
            if (!AppDebugManager.getHostProxyUsed() && checkIp()){
                AppDebugManager.saveProxyHost(vb.editIp.text.toString().trim())
                AppDebugManager.saveProxyPort(vb.editPort.text.toString().trim())
                AppDebugManager.saveHostProxyUsed(true)
            }else {
                AppDebugManager.saveHostProxyUsed(false)
            }

            initProxyBtn()
        }

        vb.btnCleanProxy.click {
            AppDebugManager.saveProxyHost("")
            AppDebugManager.saveProxyPort("")
            AppDebugManager.saveHostProxyUsed(false)
            initProxyInfo()
        }
        vb.btnReload.click {
            restartApp()
        }

       initProxyInfo()
       initProxyBtn()
    }

    private fun checkIp(): Boolean{

        if (vb.editIp.text.toString().trim().isEmpty()){
            ToastUtils.showShortToast("请输入IP")
            return false
        }

        if (vb.editPort.text.toString().trim().isEmpty()){
            ToastUtils.showShortToast("请输入端口")
            return false
        }

        return true

    }

    private fun initProxyInfo(){
        vb.editIp.setText(AppDebugManager.getProxyHost())
        vb.editPort.setText(AppDebugManager.getProxyPort())
    }

    private fun initProxyBtn(){
        if (AppDebugManager.getHostProxyUsed()){
            vb.btnProxy.text = "关闭代理"
        }else{
            vb.btnProxy.text = "开启代理"
        }
    }

    private fun restartApp() {
        val context: Context = applicationContext
        val packageManager: PackageManager = context.packageManager
        // Returns without restarting if the package has no launch intent.
        val intent: Intent =
            packageManager.getLaunchIntentForPackage(application.packageName) ?: return
        // CLEAR_TASK together with NEW_TASK removes the task's existing activities before the
        // launch activity starts, so it opens as a fresh root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        Process.killProcess(Process.myPid())

        App.taskManager.finishAll()
        exitProcess(0)
    }


    companion object{
        fun startAct(context: Context) {
            context.startAct(Intent(context, DevActivity::class.java))
        }

    }

}
