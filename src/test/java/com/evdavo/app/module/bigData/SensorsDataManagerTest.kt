/*
 * Follows one event through SensorsDataManager. track stores the event in the DBManager cache.
 * Once looper time has passed, the event is uploaded to the Backend and removed from the cache.
 * Reflection then reaches the uploader's OkHttpClient to check that the upload's response was
 * closed.
 */
package com.evdavo.app.module.bigData

import android.os.Looper.getMainLooper
import com.android.ext.app.http.GlobalHttpHostUrl
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SensorsDataManagerTest {

    @Test
    fun trackedEventsAreStoredThenUploadedAndDropped() {
        GlobalHttpHostUrl.host = Backend.start()
        SensorsDataManager.sharedInstance().track("live_enter", JSONObject().put("liveId", "1001"))

        // After 100 ms of looper time, the event sits in the cache as its only row.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1L, DBManager.getInstance().bigDataCacheCount)

        // After ten seconds of looper time, real time is polled for up to 20 s until the cache is
        // empty.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10))
        val deadline = System.currentTimeMillis() + 20000
        while (DBManager.getInstance().bigDataCacheCount > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
        // single() also asserts that exactly one event reached the Backend.
        val event = Backend.events.single()
        assertEquals("live_enter", event.getString("event"))
        assertEquals("1001", event.getJSONObject("properties").getString("liveId"))
        assertEquals(0L, DBManager.getInstance().bigDataCacheCount)
        // The upload's answer is closed, so its connection is back in the client's pool
        val manager = SensorsDataManager::class.java.getDeclaredField("bigDataManager").apply { isAccessible = true }.get(SensorsDataManager.sharedInstance())
        // Reads the private bigDataManager and okHttpClient fields, the only way to reach the
        // client's connection pool.
        val client = manager.javaClass.getDeclaredField("okHttpClient").apply { isAccessible = true }.get(manager) as OkHttpClient
        // An idle pooled connection is left only if the response body was closed.
        assertEquals(1, client.connectionPool().idleConnectionCount())
    }
}
