package com.android.ext.app.third.lib.social.jg

import cn.jiguang.verifysdk.api.JVerifyUIConfig

interface OnJGSocialUIBuildListener {
    /**
     * 配置授权页状态栏
     * @param builder Builder
     * @return Unit
     */
    fun onTitleBarBuild(builder: JVerifyUIConfig.Builder)

    /**
     * 配置授权页整体
     * @param builder Builder
     * @return Unit
     */
    fun onPageStyle(builder: JVerifyUIConfig.Builder)

    /**
     * 配置授权页的logo控件
     * @param builder Builder
     * @return Unit
     */
    fun onLogoBuild(builder: JVerifyUIConfig.Builder)

    /**
     * 配置授权页号码
     * @param builder Builder
     * @return Unit
     */
    fun onNumberBuild(builder: JVerifyUIConfig.Builder)

    /**
     * 配置授权页的Slogan文案
     * @param builder Builder
     * @return Unit
     */
    fun onSloganBuild(builder: JVerifyUIConfig.Builder)

    /**
     * 配置授权页的登录按钮
     * @param builder Builder
     * @return Unit
     */
    fun onLoginBuild(builder: JVerifyUIConfig.Builder)

    /**
     * 配置授权页的协议
     * @param builder Builder
     * @return Unit
     */
    fun onPrivacyBuild(builder: JVerifyUIConfig.Builder)

    /**
     * 配置授权页网页
     * @param builder Builder
     * @return Unit
     */
    fun onWebViewBuild(builder: JVerifyUIConfig.Builder)

    /**
     * 自定义控件
     * @param builder Builder
     * @return Unit
     */
    fun onCustomBuild(builder: JVerifyUIConfig.Builder)
}
