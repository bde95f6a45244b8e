/*
 * Shows a web page in a WebView with a progress bar and a title bar. The start helper puts url and
 * title extras into an intent, and initArguments reads the url from it. If the url is not empty,
 * initView applies the settings, attaches a chrome client that drives the progress bar, sets the
 * title and loads the page. A key listener makes the back key step back through the WebView's
 * history while there is any.
 */
package com.evdavo.app.module.h5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.android.ext.app.biz.theme.BizBasicActivity
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivityProtocolWebBinding

@SuppressLint("SetJavaScriptEnabled")
open class ProtocolWebActivity : BizBasicActivity(R.layout.activity_protocol_web) {


    val viewBinding: ActivityProtocolWebBinding by viewBinding()

    /**
     * Filled from the "url" extra in initArguments. initView returns early when it is null or
     * empty, which keeps the !! at the load call from throwing.
     */
    private var mUrl: String? = null

    private var mWebChromeClient: WebChromeClient? = null

    override fun initArguments() {
        super.initArguments()
        mUrl = intent.getStringExtra("url")
    }

    override fun initView() {
        // With no url the view stays unconfigured: no settings, title or chrome client are
        // applied.
        if (TextUtils.isEmpty(mUrl)) return
        val webview: WebView = viewBinding.webview
        initSetting(webview)
        mWebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                viewBinding.pb.progress = newProgress
                // Hides the bar once loading reports 100; nothing in this class makes it visible
                // again for later pages.
                if (newProgress == 100) {
                    viewBinding.pb.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }

        }
        viewBinding.commonTitleBar.setTitle(intent.getStringExtra("title"))
        viewBinding.webview.webChromeClient = mWebChromeClient
        viewBinding.webview.loadUrl(mUrl!!)
    }


    private fun initSetting(webview: WebView) {
        val settings: WebSettings = webview.settings
        settings.javaScriptEnabled = true
        //将图片调整到适合webView的大小
        settings.useWideViewPort = true
        // 缩放至屏幕的大小
        settings.loadWithOverviewMode = true
        // 设置支持缩放
        settings.setSupportZoom(true)
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.builtInZoomControls = false
        // 隐藏原生的缩放控件
        settings.displayZoomControls = false
        // With no cache, every visit fetches the page again from the network.
        settings.cacheMode =  WebSettings.LOAD_NO_CACHE //关闭webview中缓存
        settings.allowFileAccess = true //设置可以访问文件
        settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        settings.savePassword = false
        webview.isVerticalScrollBarEnabled = false
        webview.isHorizontalScrollBarEnabled = false
        // 支持缩放
        settings.setSupportZoom(true)
        // 调整图片至适应webview的大小
        settings.useWideViewPort = true
        // 设置布局，适应webview大小
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 缩放至屏幕的大小
        settings.loadWithOverviewMode = true
        // 加载图片
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        //设置插件支持
        settings.pluginState = WebSettings.PluginState.ON
        //是否允许支持DOM storage ,可以储存,缓存数据，JS相关请加上这句
        settings.domStorageEnabled = true
        webview.settings.javaScriptEnabled = true
        // A back press while the WebView has history goes back one page and is consumed. Any other
        // key, or back with no history, returns false so normal handling goes on.
        webview.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                // 表示按返回键 时的操作
                webview.goBack()
                return@OnKeyListener true // 已处理
            }
            false
        })
    }

    companion object {
        fun start(activity: Activity, url: String?,title:String?) {
            // An empty or null url opens nothing, matching initView's own guard.
            if (TextUtils.isEmpty(url)) return
            val intent = Intent(activity, ProtocolWebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
