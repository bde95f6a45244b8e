/*
 * Styles the one-tap number verification screen through JVerifyUIConfig.Builder, with one callback
 * per region: title bar, hidden logo with a custom header view, number, slogan, login button,
 * privacy row, agreement web view, and an extra text link. The wxInfo field switches the wording:
 * when it is null the texts say login, and otherwise they say bind. The extra link opens
 * PhoneLoginActivity and passes wxInfo along.
 */
package com.evdavo.app.component.social

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean

import com.android.ext.app.third.lib.social.jg.OnJGSocialUIBuildListener
import com.android.ext.app.third.lib.social.model.bean.WeixinInfo
import com.android.ext.app.utils.ContextUtils
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ext.getAppColor
import com.android.ext.app.utils.toast.ToastCompat
import com.evdavo.app.R
import com.evdavo.app.config.GlobalProtocol
import com.evdavo.app.module.login.ui.PhoneLoginActivity

import java.util.ArrayList

/**
 * The class is open, so subclasses can override single regions and keep the rest. The activity
 * supplies colours, pixel conversion and inflation for every callback.
 */
open class JGSocialUIBuildListenerImpl(
    val activity: FragmentActivity,
    var wxInfo: WeixinInfo?
) : OnJGSocialUIBuildListener {
    override fun onPageStyle(builder: JVerifyUIConfig.Builder) {
        //未勾选隐私协议提示框
        val toast = ToastCompat.makeText(activity, "请先阅读并同意协议", Toast.LENGTH_SHORT)
        builder.enableHintToast(true, toast)

    }

    override fun onTitleBarBuild(builder: JVerifyUIConfig.Builder) {
        // Return and checkbox images are passed as resource names rather than R ids, so drawables
        // with these names must exist in the app.
        builder.setNavReturnImgPath("ic_common_left_top_back")
        builder.setNavTransparent(true)
        builder.setStatusBarTransparent(false)
        builder.setStatusBarColorWithNav(true)
        builder.setStatusBarDarkMode(true)

    }

    override fun onLogoBuild(builder: JVerifyUIConfig.Builder) {
        // The built-in logo is hidden and replaced by the common title layout. That layout is
        // pushed down by a 164dp top margin, converted to pixels for this device.
        builder.setLogoHidden(true)
        // The layout is inflated with no parent, so the layout params of the XML root are dropped
        // and the ones set below are what apply.
        val layoutView = LayoutInflater.from(activity)
            .inflate(R.layout.view_login_module_common_title, null)

        //底部view
        val bottomParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        bottomParams.setMargins(
            0,
            DisplayUtils.dip2px(activity, 164f),
            0,
            0
        )

        layoutView.layoutParams = bottomParams
        builder.addBottomView(layoutView, null)

    }

    override fun onNumberBuild(builder: JVerifyUIConfig.Builder) {
        // The number sits 391 above the bottom, the slogan 370 and the login button 295. From the
        // top down, they therefore stack as number, then slogan, then button.
        builder.setNumberFieldOffsetBottomY(391)
        builder.setNumberSize(24)
        builder.setNumberColor(activity.getAppColor(R.color.color_333333))

    }

    override fun onSloganBuild(builder: JVerifyUIConfig.Builder) {
        //Slogan属性
        builder.setSloganBottomOffsetY(370)
        builder.setSloganTextColor(activity.getAppColor(R.color.color_999999))
        builder.setSloganTextSize(12)

    }

    override fun onLoginBuild(builder: JVerifyUIConfig.Builder) {
        builder.setLogBtnBottomOffsetY(295)
        // wxInfo is a var that is read when this runs; null gives the login label, and any other
        // value gives the bind label.
        builder.setLogBtnText(if (wxInfo == null) "本机号码一键登录" else "本机号码一键绑定")
            .setLogBtnHeight(48)
            .setLogBtnWidth(327)
            .setLogBtnTextColor(activity.getAppColor(R.color.color_white))
            .setLogBtnImgPath("btn_common_jg_login_shape")

    }

    override fun onPrivacyBuild(builder: JVerifyUIConfig.Builder) {

        builder.setPrivacyOffsetY(32)//设置隐私栏底部到屏幕底部距离
        builder.setPrivacyOffsetX(24)//设置隐私条款左右间距
        builder.setPrivacyCheckboxSize(12)
        builder.setPrivacyTextSize(11)//设置隐私条款文字大小
        builder.setAppPrivacyColor(
            activity.getAppColor(R.color.color_333333),
            activity.getAppColor(R.color.color_0EC17C)
        )
        builder.setCheckedImgPath("btn_user_private_protocol_selected")
        builder.setUncheckedImgPath("btn_user_private_protocol_unselect")
        builder.setPrivacyTextCenterGravity(false)//设置隐私条款boolean为false
        builder.setPrivacyNavColor(activity.getAppColor(R.color.color_white))
        builder.setPrivacyNavTitleTextColor(activity.getAppColor(R.color.black))

        builder.setPrivacyWithBookTitleMark(true)
        // Two entries are listed, the platform agreement first and then the privacy policy, each
        // pairing a display name with a URL from GlobalProtocol.
        val agreementBean = PrivacyBean(
            ContextUtils.getContext().getString(R.string.app_platform_protocol_text_str),
            GlobalProtocol.userAgreementURL,
            " "
        )
        val privacyBean = PrivacyBean(
            ContextUtils.getContext().getString(R.string.app_user_protocol_text_str),
            GlobalProtocol.privacyURL,
            " "
        )
        val privacyBeans: MutableList<PrivacyBean> = ArrayList()
        privacyBeans.add(agreementBean)
        privacyBeans.add(privacyBean)
        builder.setPrivacyNameAndUrlBeanList(privacyBeans)
        // The two arguments are the texts placed before and after the protocol names, and both
        // switch on wxInfo like the button label.
        builder.setPrivacyText(
            if (wxInfo == null) ContextUtils.getContext().getString(R.string.login_privacy_text_str) else
                ContextUtils.getContext()
                    .getString(R.string.bind_privacy_text_str),
            if (wxInfo == null) "并使用本机登录" else "并使用本机绑定"
        )

    }


    override fun onWebViewBuild(builder: JVerifyUIConfig.Builder) {
        // A plain ImageView with the back icon becomes the return button of the agreement web
        // view's nav bar, vertically centred and 6dp from the left.
        val privacyBackBtn = ImageView(activity)
        privacyBackBtn.setBackgroundResource(R.drawable.ic_common_left_top_back)
        val backBtnParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        backBtnParams.addRule(RelativeLayout.CENTER_VERTICAL)
        backBtnParams.setMargins(DisplayUtils.dip2px(activity, 6f), 0, 0, 0)
        privacyBackBtn.layoutParams = backBtnParams
        builder.setPrivacyNavReturnBtn(privacyBackBtn)

    }

    override fun onCustomBuild(builder: JVerifyUIConfig.Builder) {
        // The link is anchored at the bottom centre with a 259dp bottom margin. That margin is
        // converted to pixels here, unlike the plain numbers given to the builder offsets above.
        val textView = TextView(activity)
        textView.text = if (wxInfo == null) "其他号码登录" else "其他号码绑定"
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_0EC17C))
        val pad = DisplayUtils.dip2px(activity, 5f)
        textView.setPadding(pad, pad, pad, pad)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.setMargins(0, 0, 0, DisplayUtils.dip2px(activity, 259f))
        textView.layoutParams = layoutParams

        /** 其他号码登录/绑定入口，点击跳转到手机号登录页 */
        builder.addCustomView(textView, false, object : JVerifyUIClickCallback {
            override fun onClicked(context: Context?, view: View?) {
                // Passes this listener's current wxInfo, which may be null, together with true to
                // PhoneLoginActivity.startAct.
                PhoneLoginActivity.startAct(activity, true, wxInfo)
            }
        })


    }


}
