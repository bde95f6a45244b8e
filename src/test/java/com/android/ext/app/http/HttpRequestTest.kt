/*
 * Runs real HTTP requests against a local JDK HttpServer to check how BaseLocalModel and
 * NetManager turn JSON replies into callbacks. setUp starts the server, which records each
 * request's token header and answers with the current reply. It also installs a header interceptor
 * that adds token t1 and an error interceptor that records error codes. tearDown stops the server
 * and clears both NetManager interceptors. requestRoom issues one call and pumps the main looper
 * until a callback fires. Each test sets reply first, then checks the events, the parsed data, the
 * tokens sent and the intercepted codes.
 */
package com.android.ext.app.http

import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.util.ArrayMap
import com.android.ext.app.http.adapter.call.rx.ResponseObservable
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.entity.HttpResultEntity
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.http.error.IHttpErrorInterceptor
import com.android.ext.app.http.feature.IHeaderInterceptor
import com.android.ext.app.utils.ContextUtils
import com.sun.net.httpserver.HttpServer
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET
import java.io.Serializable
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class HttpRequestTest {
    /**
     * Defaults make every field optional, and data-class equality lets the success test compare
     * the whole parsed object.
     */
    data class Room(val name: String? = null, val viewers: Long? = null)

    interface RoomService {
        @GET("room")
        fun room(): ResponseObservable<HttpResultEntity<Room>>
    }

    /**
     * Port 0 lets the OS pick a free port; requestRoom reads the bound port back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Read at the moment a request arrives, so each test must assign it before calling
     * requestRoom.
     */
    private var reply = ""
    /**
     * Entries are nullable because getFirst returns null when a request has no token header.
     */
    private val tokens = ArrayList<String?>()
    private val intercepted = ArrayList<String>()
    private val events = ArrayList<String>()
    private var room: Room? = null
    private var error: HttpError<Room>? = null

    @Before
    fun setUp() {
        ContextUtils.init(RuntimeEnvironment.getApplication())
        server.createContext("/") { exchange ->
            tokens.add(exchange.requestHeaders.getFirst("token"))
            // The Content-Length is the byte count, not the character count, so a non-ASCII reply
            // is still framed correctly.
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            // Closing the response body completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        NetManager.headerInterceptor = object : IHeaderInterceptor {
            override fun onConfigHttpHeader(request: Request) = ArrayMap<String, String>().apply { put("token", "t1") }
        }
        NetManager.errorInterceptor = object : IHttpErrorInterceptor<Serializable> {
            override fun parseErrorCode(httpError: HttpError<Serializable>?, isInterceptError: Boolean) {
                intercepted.add(httpError!!.errorCode)
            }
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
        // The NetManager interceptors are shared fields that outlive this test instance, so they
        // are reset to keep one test's hooks out of the next.
        NetManager.headerInterceptor = null
        NetManager.errorInterceptor = null
    }

    private fun requestRoom() {
        val model = object : BaseLocalModel() {
            // The trailing slash lets the relative path "room" resolve to /room, which the
            // server's "/" context catches.
            override fun getHost() = "http://127.0.0.1:${server.address.port}/"
        }
        model.executeRequest(model.createService(RoomService::class.java).room(), object : HttpResultCallback<Room> {
            override fun onSuccess(data: Room) {
                room = data
                events.add("success")
            }

            override fun onFail(httpCode: Int, httpError: HttpError<Room>) {
                error = httpError
                events.add("fail")
            }

            override fun onNetworkError() {
                events.add("network")
            }
        })
        // Robolectric's main looper does not run by itself, so it is idled every 10 ms until a
        // callback records an event or 5 seconds pass. On timeout, events stays empty and the
        // assertions fail.
        val deadline = System.currentTimeMillis() + 5000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun successCodeHandsTheParsedDataToOnSuccess() {
        // The code "200", as a string, is the success case, so data is parsed into Room and the
        // error interceptor is never called.
        reply = """{"code":"200","msg":"ok","data":{"name":"live","viewers":3}}"""
        requestRoom()
        assertEquals(listOf("success"), events)
        assertEquals(Room("live", 3), room)
        assertEquals(listOf<String?>("t1"), tokens)
        assertEquals(emptyList<String>(), intercepted)
    }

    @Test
    fun otherCodeGoesThroughTheErrorInterceptorToOnFail() {
        // A code other than "200" reaches both the error interceptor and onFail, with its code and
        // msg copied into HttpError.
        reply = """{"code":"30008","msg":"login expired","data":null}"""
        requestRoom()
        assertEquals(listOf("fail"), events)
        assertEquals("30008", error!!.errorCode)
        assertEquals("login expired", error!!.errorMessage)
        assertEquals(listOf("30008"), intercepted)
    }

    @Test
    fun unreachableServerWhileOfflineGivesOnNetworkError() {
        // With the server stopped and no active network, the request cannot connect; the test
        // expects onNetworkError and no call to the error interceptor.
        server.stop(0)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        requestRoom()
        assertEquals(listOf("network"), events)
        assertEquals(emptyList<String>(), intercepted)
    }
}
