/*
 * Walks the login screens end to end under Robolectric with the app's HTTP host set to Backend:
 * the login hub, one-tap login, WeChat login and phone binding, SMS code login, password login,
 * and password reset. WeChatHostShadow rewrites the WeChat API base URL that Retrofit builders
 * receive, so those calls also reach Backend. Each test opens activities through start, which
 * records their controllers for tearDown, and moves between screens with startNext, which launches
 * the intent the previous screen started. Clicks go through tap, which sleeps past the app's click
 * debounce, and asynchronous results are polled with waitUntil. Some tests set the jverify.phone
 * system property, and tearDown clears it.
 */
package com.evdavo.app.module.login

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.android.ext.app.biz.theme.CommonDialog
import com.android.ext.app.flutter.FlutterEngineCallback
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.third.lib.social.WXSocialManager
import com.android.ext.app.third.lib.social.jg.JGSocialLoginManager
import com.evdavo.app.R
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.home.HomeTestKit
import com.evdavo.app.module.home.MainActivity
import com.evdavo.app.module.login.helper.LoginCheckHelper
import com.evdavo.app.module.login.ui.ForgetPasswordActivity
import com.evdavo.app.module.login.ui.LoginMainActivity
import com.evdavo.app.module.login.ui.PasswordLoginActivity
import com.evdavo.app.module.login.ui.PhoneLoginActivity
import com.evdavo.app.module.login.ui.VerifyCodeActivity
import com.evdavo.app.module.login.widget.PasswordEditText
import com.evdavo.app.wxapi.WXEntryActivity
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.HttpUrl
import retrofit2.Retrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** Points WeChat's API host at the backend stand-in, which answers /sns/oauth2/access_token and /sns/userinfo. */
@Implements(Retrofit.Builder::class)
class WeChatHostShadow {
    /**
     * Robolectric injects the real builder being shadowed, so the shadow can call its other
     * methods.
     */
    @field:RealObject
    lateinit var builder: Retrofit.Builder

    /**
     * Replaces the String overload and forwards to the HttpUrl overload, which is not shadowed, so
     * the call does not loop back here. Only URLs that start with the WeChat API host change; any
     * other URL passes through unchanged. The trailing slash of the Backend host is trimmed so the
     * original path follows a single slash.
     */
    @Implementation
    fun baseUrl(url: String): Retrofit.Builder =
        builder.baseUrl(HttpUrl.get(url.replace("https://api.weixin.qq.com", Backend.start().trimEnd('/'))))
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WeChatHostShadow::class], instrumentedPackages = ["retrofit2"])
class LoginFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        // Every test points the app's HTTP host at Backend before any screen opens.
        GlobalHttpHostUrl.host = Backend.start()
        JGSocialLoginManager.init(app)
        // The recorded events are cleared so the login-status check sees only events sent during
        // this test.
        FlutterBoost.instance().sentEvents.clear()
    }

    @After
    fun tearDown() {
        // Later screens are destroyed first. runCatching lets teardown continue when a screen has
        // already finished itself or cannot take a lifecycle step.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        System.clearProperty("jverify.phone")
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    /**
     * nextStartedActivity consumes the intent the app started. The intent is checked to target cls
     * and then launched as is, so its extras reach the new screen.
     */
    private fun <T : Activity> startNext(cls: Class<T>): T {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return start(cls, next)
    }

    /**
     * Tries up to 500 rounds with a 20 ms sleep each, about 10 s plus looper work. idle runs the
     * tasks that are already due without advancing the clock, unlike HomeTestKit.waitUntil.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    /** Clicks more than Extend.click's 300 ms and its screen starts' 500 ms apart, as a person taps. */
    private fun tap(view: View) {
        Thread.sleep(510)
        view.performClick()
    }

    private fun Activity.click(id: Int) = tap(findViewById(id)!!)

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Activity.typePassword(id: Int, text: String) = findViewById<PasswordEditText>(id)!!.editText.setText(text)

    /**
     * Returns null when no fragment with that tag is present, which the consent-cancel check
     * relies on.
     */
    private fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as CommonDialog?

    private fun loggedInAs(phone: String) = GlobalUser.isLogin && GlobalUser.userInfo?.phone == phone

    /** WeChat installed; its signature is not WeChat's, so the SDK sends nothing out. */
    private fun installWeChat() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            signatures = arrayOf(Signature("3082"))
        })
        // The SDK is initialised only after the package is installed.
        WXSocialManager.init(app)
    }

    /** WeChat answers the auth request with [code] through the app's WXEntryActivity, as the WeChat app does. */
    private fun weChatReplies(code: String) {
        val bundle = Bundle()
        // The auth response carrying the code is written into a bundle by the SDK's own toBundle.
        SendAuth.Resp().apply { this.code = code }.toBundle(bundle)
        // The message is sent from WeChat's package context and targets the app's WXEntryActivity,
        // the way a reply from WeChat arrives.
        MMessageActV2.send(app.createPackageContext("com.tencent.mm", 0), MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            this.bundle = bundle
            content = "weixin://sendresp?appid=" + WXSocialManager.APP_ID
        })
        // send only records a started activity. That intent is taken from the shadow, given the
        // token extra, and launched here.
        start(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token"))
    }

    /**
     * Order matters. WeChat must be installed before the hub opens, because the first test shows
     * the button is hidden otherwise, and consent must be accepted before the reply is delivered.
     */
    private fun weChatLoginWithConsent(code: String): LoginMainActivity {
        installWeChat()
        val hub = start(LoginMainActivity::class.java)
        hub.click(R.id.btn_wechat)
        tap(hub.dialog("PrivateDialog")!!.binding.btnEnter)
        weChatReplies(code)
        return hub
    }

    @Test
    fun hubHidesWeChatWhenMissingAndAsksConsentFirst() {
        // With no WeChat package present, the button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, start(LoginMainActivity::class.java).findViewById<View>(R.id.btn_wechat)!!.visibility)
        // A package with no signatures is enough for the hub to show the button.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val hub = start(LoginMainActivity::class.java)
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.btn_wechat)!!.visibility)
        hub.click(R.id.btn_wechat)
        val consent = hub.dialog("PrivateDialog")!!
        assertTrue(consent.content.toString().contains(app.getString(R.string.app_user_protocol_text_str)))
        HomeTestKit.assertShown(consent.binding.btnEnter, "确定")
        HomeTestKit.assertShown(consent.binding.btnCancel, "取消")
        tap(consent.binding.btnCancel)
        // Removing the dialog fragment is posted to the looper, so the looper is idled before the
        // tag lookup, which should then give null.
        shadowOf(getMainLooper()).idle()
        assertNull(hub.dialog("PrivateDialog"))
        hub.click(R.id.btn_other)
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun oneTapLoginFromMainFetchesUserThenLogoutClears() {
        // The property sets the number that one-tap login yields in this test, as the following
        // loggedInAs check shows.
        System.setProperty("jverify.phone", "13800000002")
        val main = start(MainActivity::class.java)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rl_login_hint)!!.visibility)
        main.click(R.id.tv_login)
        val hub = startNext(LoginMainActivity::class.java)
        hub.click(R.id.btn_phone)
        // The wait needs both the user for that phone loaded and the hub finished by itself.
        waitUntil("one-tap login") { loggedInAs("13800000002") && hub.isFinishing }
        assertEquals("Bob", GlobalUser.userInfo!!.nickname)
        assertEquals(1, GlobalUser.userInfo!!.isSetPassword)
        // Login is announced to Flutter as the event_channel_login_status event through
        // FlutterBoost.
        assertTrue(FlutterBoost.instance().sentEvents.any { it.key == "event_channel_login_status" })
        assertEquals(View.GONE, main.findViewById<View>(R.id.rl_login_hint)!!.visibility)

        // Logout is triggered the way Dart calls it, through the method channel, and the main
        // screen's login hint must reappear.
        FlutterEngineCallback.methodChannel.callFromDart("user_logout", null)
        shadowOf(getMainLooper()).idle()
        assertFalse(GlobalUser.isLogin)
        assertNull(GlobalUser.userInfo)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rl_login_hint)!!.visibility)
    }

    @Test
    fun weChatLoginOfABoundAccount() {
        val hub = weChatLoginWithConsent("oWxAlice")
        waitUntil("WeChat login") { loggedInAs("13800000001") && hub.isFinishing }
    }

    @Test
    fun weChatLoginWithoutPhoneBindsOneByOneTap() {
        System.setProperty("jverify.phone", "13800000003")
        val hub = weChatLoginWithConsent("oWxDave")
        // After the WeChat login, the one-tap number from the property is bound, and the user with
        // that phone is logged in.
        waitUntil("phone bound after 30001") { loggedInAs("13800000003") && hub.isFinishing }
        // The helper links the bound phone to the code string passed to WeChat.
        assertEquals("oWxDave", LoginCheckHelper.getPhoneBindWxInfo("13800000003"))
    }

    @Test
    fun smsCodeLoginAfterCaptcha() {
        val phone = start(PhoneLoginActivity::class.java)
        // With an empty phone, the first tap only toasts the phone prompt.
        phone.click(R.id.tv_next)
        assertEquals(app.getString(R.string.please_input_mobile), ShadowToast.getTextOfLatestToast())
        phone.type(R.id.et_phone, "13800000003")
        phone.click(R.id.tv_next)
        // With a phone typed but the agreement unchecked, the tap toasts the agreement prompt
        // instead of sending a code. Tapping ll_privacy_policy then checks the agreement.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast())
        phone.click(R.id.ll_privacy_policy)
        phone.click(R.id.tv_next)
        // peekNextStartedActivity leaves the intent in place, so startNext can still take it
        // below.
        waitUntil("captcha then SMS code") { shadowOf(app).peekNextStartedActivity() != null }
        val code = Backend.smsCode("13800000003")!!
        val verify = startNext(VerifyCodeActivity::class.java)
        // The typed code always differs from the real one: if the real code is 000000, 111111 is
        // typed, and otherwise 000000.
        verify.type(R.id.et_verification_code, if (code == "000000") "111111" else "000000")
        verify.click(R.id.tv_next)
        waitUntil("wrong code refused") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(GlobalUser.isLogin)
        verify.type(R.id.et_verification_code, code)
        verify.click(R.id.tv_next)
        waitUntil("code login") { loggedInAs("13800000003") && verify.isFinishing }
    }

    /** Logs in on the password screen [login], its fields and 登录 seen whole on the screen. */
    private fun passwordLogin(phone: String, password: String, login: PasswordLoginActivity = start(PasswordLoginActivity::class.java)): PasswordLoginActivity {
        // The phone field, the password field and the login button must each lie whole on screen
        // before anything is typed.
        listOf(R.id.et_phone, R.id.edit_pwd).forEach { HomeTestKit.assertShown(login.findViewById(it)) }
        HomeTestKit.assertShown(login.findViewById(R.id.tv_next), "登录")
        login.type(R.id.et_phone, phone)
        login.typePassword(R.id.edit_pwd, password)
        // Tapping the row toggles the agreement. Each call works on a fresh screen, so one tap
        // checks it.
        login.click(R.id.ll_privacy_policy)
        login.click(R.id.tv_next)
        return login
    }

    @Test
    fun passwordLoginWithoutOneTapRefusesAWrongPassword() {
        // With one-tap turned off, btn_phone opens PhoneLoginActivity, as startNext asserts.
        System.setProperty("jverify.phone", "off")
        start(LoginMainActivity::class.java).click(R.id.btn_phone)
        startNext(PhoneLoginActivity::class.java).click(R.id.password_login)
        val wrong = passwordLogin("13800000002", "wrong999", startNext(PasswordLoginActivity::class.java))
        // The error dialog's title must match the exact string, including its punctuation.
        waitUntil("password error dialog") { wrong.dialog("CommonDialog")?.title == "密码错误请,重新输入" }
        assertFalse(GlobalUser.isLogin)
        // Leaving out the last argument starts a new password screen for the second attempt.
        val login = passwordLogin("13800000002", "bob12345")
        waitUntil("password login") { loggedInAs("13800000002") && login.isFinishing }
    }

    @Test
    fun forgetPasswordThenLoginWithTheNewOne() {
        val forget = start(ForgetPasswordActivity::class.java)
        listOf(R.id.edit_phone, R.id.edit_ver_code, R.id.edit_pwd, R.id.edit_pwd_align).forEach { HomeTestKit.assertShown(forget.findViewById(it)) }
        HomeTestKit.assertShown(forget.findViewById(R.id.tv_next), "确定")
        forget.type(R.id.edit_phone, "13800000001")
        forget.click(R.id.tv_get_ver_code)
        // SEND_CODE_PWD_TYPE selects the reset code, which is kept apart from login codes for the
        // same phone.
        waitUntil("reset code sent") { Backend.smsCode("13800000001", LoginServiceModel.SEND_CODE_PWD_TYPE) != null }
        forget.type(R.id.edit_ver_code, Backend.smsCode("13800000001", LoginServiceModel.SEND_CODE_PWD_TYPE)!!)
        forget.typePassword(R.id.edit_pwd, "newpass88")
        forget.typePassword(R.id.edit_pwd_align, "newpass89")
        forget.click(R.id.tv_next)
        // A confirmation that does not match is refused on the spot with a toast, so no wait is
        // needed.
        assertEquals("请输入相同密码", ShadowToast.getTextOfLatestToast())
        forget.typePassword(R.id.edit_pwd_align, "newpass88")
        forget.click(R.id.tv_next)
        // The reset screen finishes itself once the reset succeeds, and only then is the new
        // password tried.
        waitUntil("password reset") { forget.isFinishing }
        val login = passwordLogin("13800000001", "newpass88")
        waitUntil("login with the new password") { loggedInAs("13800000001") && login.isFinishing }
    }
}
