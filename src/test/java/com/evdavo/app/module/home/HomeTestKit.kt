package com.evdavo.app.module.home

import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.utils.SPUtils
import com.android.ext.app.utils.ext.Extend
import com.evdavo.app.App
import com.evdavo.app.R
import com.evdavo.app.config.AppConstant
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.home.fragment.HomeRecommendFragment
import com.evdavo.app.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import java.time.Duration

/** Shared steps of the home, recommend, cart and search tests: backend, consent, login, waiting. */
object HomeTestKit {

    /** Fresh backend data, the app pointed at it, a device id, privacy agreed as on the splash screen. */
    fun start() {
        Backend.stop()
        GlobalHttpHostUrl.host = Backend.start()
        SPUtils.put(SplashActivity.SP_KEY_AGREE_PRIVACY, true)
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-home-test")
        app.delaySureInit()
        // The click and start debounce of Extend keeps times across tests
        listOf("lastClickTime", "lastStartTime").forEach {
            Extend::class.java.getDeclaredField(it).apply { isAccessible = true }.setLong(Extend, 0L)
        }
    }

    private val controllers = ArrayList<ActivityController<*>>()

    /** Starts [type] (with [intent]) and keeps it to be destroyed by [finish]. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null, theme: Int = 0): T {
        val controller = Robolectric.buildActivity(type, intent)
        if (theme != 0) controller.get().setTheme(theme)
        controllers.add(controller)
        return controller.setup().get()
    }

    /** Runs [block] as the app of shop [id], then gives the app its own shop back. */
    fun <T> withShop(id: Long, block: () -> T): T {
        val shop = AppConstant.SHOP_ID
        AppConstant.SHOP_ID = id
        try {
            return block()
        } finally {
            AppConstant.SHOP_ID = shop
        }
    }

    /** The controller of [activity], started by [open], to pause and resume it. */
    fun controller(activity: Activity): ActivityController<*> = controllers.first { it.get() === activity }

    /** Destroys what the test started, so no screen of it stays registered for events. */
    fun finish() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /** Main's "推荐" tab, tapped by a logged-in user (tab 2 sends a visitor to login); the page's view is the pair's second. */
    fun recommendTab(): Pair<MainActivity, View> {
        login()
        val main = open(MainActivity::class.java)
        val tabs = main.findViewById<View>(R.id.navigation_Bar)
        views(tabs).first { it.hasOnClickListeners() && texts(it).contains("推荐") }.performClick()
        lateinit var page: View
        waitUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().firstOrNull()?.view?.also { page = it } != null }
        return main to page
    }

    /** The Flutter page a click opened: its route and params (FlutterBoost's intent extras). */
    fun flutterRoute(activity: Activity): Pair<String?, Map<*, *>?> {
        val intent = shadowOf(activity).nextStartedActivity
        return intent?.getStringExtra("url") to intent?.getSerializableExtra("url_param") as Map<*, *>?
    }

    /** Runs the main looper (advancing its clock) until [done] holds, for answers from OkHttp/Rx threads. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Lets the click and start debounce windows of Extend pass before the next click. */
    fun pause() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(600)
    }

    /** Password login through the app's own model, as PasswordLoginActivity does. */
    fun login(phone: String = "13800000001", password: String = "abc12345") {
        val host = open(FragmentActivity::class.java)
        LoginServiceModel.reqPasswordLogin(host, phone, password, object : HttpResultCallback<String> {
            override fun onSuccess(data: String) {
                GlobalUser.loginSuccessCache(host, JSON.parseObject(data).getString("token"), null)
            }

            override fun onFail(httpCode: Int, httpError: HttpError<String>?) = throw AssertionError(httpError?.errorMessage)

            override fun onNetworkError() = throw AssertionError("network")
        })
        waitUntil { GlobalUser.userInfo != null && host.isFinishing }
    }

    /** Texts of the shown views under [view]. */
    fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun isShown(activity: Activity, text: String) = texts(activity.window.decorView).contains(text)

    /** Fails unless [view] lies whole inside its window and the screen, showing [word] when one is given, as a person sees it. */
    fun assertShown(view: View, word: String? = null) {
        shadowOf(getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = view.resources.displayMetrics
        assertTrue("${word ?: view} lies outside the window: ${at.toList()} ${view.width}x${view.height} in ${view.rootView.width}x${view.rootView.height}", view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= minOf(screen.widthPixels, view.rootView.width) && at[1] + view.height <= minOf(screen.heightPixels, view.rootView.height))
        if (word != null) assertEquals(listOf(word), texts(view))
    }

    /** A content provider that keeps what is inserted (calendar events, saved images) for the tests to read. */
    class RecordingProvider : ContentProvider() {
        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted.add(uri to ContentValues(values))
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 1
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null

        companion object {
            val inserted = ArrayList<Pair<Uri, ContentValues>>()
        }
    }
}
