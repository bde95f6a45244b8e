/*
 * Helpers shared by the Flutter bridge tests in this package. A test plays the Dart side by
 * calling FlutterEngineCallback.methodChannel and reads what the app sent back to Flutter from
 * FlutterBoost's recorded events, with idleUntil running the main looper until the expected result
 * shows up. Screens come from host or login; login also points GlobalHttpHostUrl at a freshly
 * started Backend and clears the recorded events first. WeChat installs a package and a content
 * provider in Robolectric, then reads the SDK's outgoing requests from started activities and
 * feeds answers back as started activities.
 */
package com.evdavo.app.component.flutter

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.android.ext.app.flutter.FlutterEngineCallback
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.http.NetManager
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.WXSocialManager
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.model.LoginServiceModel
import com.evdavo.app.module.address.idleUntil
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import io.flutter.plugin.common.MethodChannel
import okhttp3.Interceptor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The Dart side calls [method] and waits for the app's answer. */
internal fun dart(method: String, args: Any? = null): MethodChannel.RecordedResult =
    FlutterEngineCallback.methodChannel.callFromDart(method, args).also { r -> idleUntil { r.kind != null } }

/** Event keys the app sent to Flutter, oldest first. */
internal fun events() = FlutterBoost.instance().sentEvents.map { it.key }

/** The current screen, opened after Extend's 500 ms window (real time, kept across tests) so its starts go through. */
internal fun host(): FragmentActivity {
    Thread.sleep(510)
    // setup takes the activity through create, start and resume, so it is ready to start other
    // screens.
    return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
}

/** Password login against the backend stand-in, then the app's login-success chain. */
internal fun login(phone: String = "13800000001", password: String = "abc12345"): FragmentActivity {
    // Backend.start gives the host to use, so every login talks to a backend started here.
    GlobalHttpHostUrl.host = Backend.start()
    // Cleared first so a login event left from an earlier login cannot satisfy the wait below.
    FlutterBoost.instance().sentEvents.clear()
    val host = host()
    LoginServiceModel.reqPasswordLogin(host, phone, password, object : HttpResultCallback<String> {
        override fun onSuccess(data: String?) {
            // The response body is JSON; only its token field reaches loginSuccessCache, and the
            // other two arguments stay null.
            GlobalUser.loginSuccessCache(null, JSON.parseObject(data).getString("token"), null)
        }

        // A failed request is ignored here, so the wait below is never met.
        override fun onFail(httpCode: Int, httpError: HttpError<String>?) {}
        override fun onNetworkError() {}
    })
    idleUntil { "event_channel_login_status" in events() }
    return host
}

/** Runs [block] with [interceptor] on the clients it builds; NetManager keeps both for the process, so both go after. */
internal fun <T> withInterceptor(interceptor: Interceptor, block: () -> T): T {
    // get(null) reads a static field, so no NetManager instance is needed.
    fun field(name: String) = NetManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)
    @Suppress("UNCHECKED_CAST") val clients = field("mRetrofitMap") as MutableMap<String, *>
    // Keys held before the block, so clients built while the interceptor is registered can be
    // dropped afterwards and rebuilt without it.
    val before = clients.keys.toSet()
    NetManager.registerInterceptor(interceptor)
    try {
        return block()
    } finally {
        (field("mInterceptors") as MutableList<*>).remove(interceptor)
        // retainAll drops only the clients added during the block; those built earlier stay.
        clients.keys.retainAll(before)
    }
}

/** Plays the WeChat app: installed with the signature the SDK checks, answering through the SDK's own channel. */
internal object WeChat {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by Provider.query: a uri ending in x queried with arguments a and b adds "x[a, b]".
     */
    val queries = mutableListOf<String>()

    class Provider : ContentProvider() {
        override fun onCreate() = true
        // Every query answers a null cursor and is only recorded.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null.also { queries.add(uri.lastPathSegment + selectionArgs!!.toList()) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    fun install() {
        val sdk = javaClass.classLoader!!.getResource("com/tencent/mm/opensdk/openapi/WXApiImplComm.class").readBytes()
        // ISO-8859-1 turns each byte into one character, so the class bytes can be searched as
        // text; the first match is used as the signature, and the !! fails if none is found.
        val cert = Regex("308202eb[0-9a-f]+").find(String(sdk, Charsets.ISO_8859_1))!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
            }
        })
        Robolectric.setupContentProvider(Provider::class.java, "com.tencent.mm.sdk.comm.provider")
        // Cleared after the provider is set up and before init, so only queries from init onward
        // are kept.
        queries.clear()
        WXSocialManager.init(app)
    }

    /** The bundle of the next request the SDK hands to the WeChat app. */
    fun request(): Bundle {
        var sent: Bundle? = null
        idleUntil {
            // Pulls started intents until one carries the command key; intents before it are taken
            // off the queue and lost.
            sent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.extras?.containsKey("_wxapi_command_type") == true }?.extras
            sent != null
        }
        return sent!!
    }

    /** WeChat answers: it starts the app's wxapi [entry] activity with the response. */
    fun answer(resp: BaseResp, entry: String) {
        val weChat = object : ContextWrapper(app) {
            // The message then appears to come from the package installed above.
            override fun getPackageName() = "com.tencent.mm"
        }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            // An entry of X targets com.evdavo.app.wxapi.X.
            targetClassName = "com.evdavo.app.wxapi.$entry"
            content = "weixin://sendresp?appid=" + WXSocialManager.APP_ID
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        // The intent the SDK started is taken off the queue and its activity is only created, not
        // started or resumed.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create()
    }
}
