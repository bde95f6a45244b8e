package com.evdavo.app.module.bigData

import android.os.Looper.getMainLooper
import com.android.ext.app.http.GlobalHttpHostUrl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SensorsDataMangerTest {

    @Test
    fun trackedEventsAreStoredThenUploadedAndDropped() {
        GlobalHttpHostUrl.host = Backend.start()
        SensorsDataManger.sharedInstance().track("live_enter", JSONObject().put("liveId", "1001"))

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1L, DBManager.getInstance().bigDataCatchCount)

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10))
        val deadline = System.currentTimeMillis() + 20000
        while (DBManager.getInstance().bigDataCatchCount > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
        val event = Backend.events.single()
        assertEquals("live_enter", event.getString("event"))
        assertEquals("1001", event.getJSONObject("properties").getString("liveId"))
        assertEquals(0L, DBManager.getInstance().bigDataCatchCount)
    }
}
