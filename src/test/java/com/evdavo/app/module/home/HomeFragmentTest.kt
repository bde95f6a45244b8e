/*
 * Drives MainActivity's home screen under Robolectric against Backend and checks the live list,
 * playback, failure and retry, reservations, opening a room and sharing the shop poster. Each test
 * begins with HomeTestKit.start and ends with HomeTestKit.finish, so it sees fresh backend data
 * and no screen left over from an earlier test. The helpers read the list through the
 * RecyclerView's HomeLiveListAdapter: openHome waits for four entries, row scrolls a room into
 * view and waits for its holder, and refresh waits for a newly built list. Asynchronous answers
 * are awaited with waitUntil, which runs the main looper between checks.
 */
package com.evdavo.app.module.home

import android.Manifest
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.provider.CalendarContract
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.ext.app.http.GlobalHttpHostUrl
import com.evdavo.app.R
import com.evdavo.app.config.GlobalCache
import com.evdavo.app.module.home.HomeTestKit.RecordingProvider
import com.evdavo.app.module.home.HomeTestKit.isShown
import com.evdavo.app.module.home.HomeTestKit.waitUntil
import com.evdavo.app.module.home.widget.ShareShopDialog
import com.evdavo.app.module.login.ui.LoginMainActivity
import com.evdavo.app.module.recommend.adapter.HomeLiveListAdapter
import com.fq.live.LiveViewActivity
import com.fq.live.bean.HomeLiveBean
import com.fq.live.manager.TXLivePlayView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.live2.impl.V2TXLivePlayerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.io.ByteArrayOutputStream

/**
 * Robolectric lays the screen out at a fixed phone size and density, and native graphics mode
 * draws real bitmaps, which the QR and poster checks measure and decode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {

    @Before
    fun setUp() = HomeTestKit.start()

    @After
    fun tearDown() = HomeTestKit.finish()

    /**
     * Four entries is the banner entry at index 0 followed by three rooms, as the visitor test
     * asserts.
     */
    private fun openHome(): MainActivity {
        val main = HomeTestKit.open(MainActivity::class.java)
        waitUntil { adapter(main).data.size == 4 }
        return main
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recyclerView)

    private fun adapter(main: MainActivity) = list(main).adapter as HomeLiveListAdapter

    /**
     * The banner entry is skipped so only a room row matches. Scrolling makes the RecyclerView
     * bind a holder, but only on a later layout pass, so the holder is waited for. If no room
     * matches, indexOfFirst gives -1 and the wait times out.
     */
    private fun row(main: MainActivity, liveId: Long): View {
        val pos = adapter(main).data.indexOfFirst { it.liveId == liveId && !it.isBanner }
        list(main).scrollToPosition(pos)
        waitUntil { list(main).findViewHolderForAdapterPosition(pos) != null }
        return list(main).findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun room(main: MainActivity, liveId: Long) = adapter(main).data.first { it.liveId == liveId && !it.isBanner }

    /**
     * The old entries are copied first. The wait compares index 1 by identity, so it ends only
     * once a newly parsed first room has replaced the old object, not merely when the size is four
     * again.
     */
    private fun refresh(main: MainActivity): List<HomeLiveBean> {
        val before = adapter(main).data.toList()
        main.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        waitUntil { adapter(main).data.size == 4 && adapter(main).data[1] !== before[1] }
        return adapter(main).data
    }

    @Test
    fun visitorSeesBannerAndRoomsWithLiveRoomsPlayingMuted() {
        val main = openHome()

        // No login ran, yet a visitor id is held in GlobalCache.
        assertTrue(GlobalCache.getVisitorBean()?.visitorId != null)
        val data = adapter(main).data
        assertEquals(2, data[0].bannerData?.size)
        assertEquals(listOf(7001L, 7002L, 7003L), data.drop(1).map { it.liveId })
        assertTrue(data[1].isTopItem)
        val live = row(main, 7001)
        // The player view becomes visible only once playback starts, so the test waits for it
        // before checking that the cover image is hidden.
        waitUntil { live.findViewById<View>(R.id.view_live_play).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, live.findViewById<View>(R.id.iv_content).visibility)
        val player = live.findViewById<TXLivePlayView>(R.id.view_live_play).mLivePlayer as V2TXLivePlayerImpl
        // isPlaying returns an int, where 1 means playing. A playout volume of 0 means the row
        // plays muted.
        assertEquals(1, player.isPlaying())
        assertEquals(0, player.playoutVolume)
        // Room 7003 shows the reservation prompt as its action text instead of playing.
        assertEquals("立即预约", row(main, 7003).findViewById<TextView>(R.id.tv_action).text)
    }

    @Test
    fun shopWithoutBannerShowsItsRoomsAlone() {
        // SHOP_ID is swapped only inside the block. For this shop the list holds just the three
        // rooms, with no banner entry in front.
        HomeTestKit.withShop(1501057337262113L) {
            val main = HomeTestKit.open(MainActivity::class.java)
            waitUntil { adapter(main).data.map { it.liveId } == listOf(7001L, 7002L, 7003L) }
        }
    }

    @Test
    fun pausedHomeRestartsNoStream() {
        val main = openHome()
        val player = row(main, 7001).findViewById<TXLivePlayView>(R.id.view_live_play).mLivePlayer
        waitUntil { player.isPlaying() == 1 }
        // The timestamp is taken before pausing, so the wait below spans 12 s of wall time, which
        // is more than one full 10 s retry interval.
        val paused = System.currentTimeMillis()
        HomeTestKit.controller(main).pause()
        waitUntil { player.isPlaying() == 0 }
        // The row's retry timer runs every 10 s, and it leaves a paused list's player stopped
        waitUntil { System.currentTimeMillis() - paused > 12000 }
        assertEquals(0, player.isPlaying())
        // The activity is resumed again before tearDown, whose finish pauses every controller.
        HomeTestKit.controller(main).resume()
    }

    @Test
    fun failedListShowsEmptyStateAndRetryLoadsIt() {
        HomeTestKit.login()
        // The backend is stopped before the screen opens, so the very first list request fails.
        Backend.stop()
        val main = HomeTestKit.open(MainActivity::class.java)
        waitUntil { isShown(main, "暂无直播内容") }

        // Restarting can yield a new host, so it is assigned again before retry is tapped.
        GlobalHttpHostUrl.host = Backend.start()
        val retry = main.getString(R.string.home_error_btn_refresh_again)
        // The retry button is found by its string anywhere in the window.
        HomeTestKit.views(main.window.decorView).first { it is TextView && it.text == retry }.performClick()
        waitUntil { adapter(main).data.size == 4 }
    }

    @Test
    fun visitorsFailedPullToRefreshShowsEmptyStateAndStops() {
        val main = openHome()
        Backend.stop()
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        // Both conditions must hold: the empty state shows, and the refresh layout returns to None
        // instead of staying in the refreshing state.
        waitUntil { isShown(main, "暂无直播内容") && refresh.state == RefreshState.None }
    }

    @Test
    fun visitorTappingReserveIsSentToLogin() {
        val main = openHome()
        row(main, 7003).findViewById<View>(R.id.ll_action).performClick()
        // The started intent is read from the shadow. A visitor's tap starts LoginMainActivity
        // instead of making a reservation.
        assertEquals(LoginMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun userReservesWithCalendarReminderThenCancels() {
        HomeTestKit.login()
        val app = RuntimeEnvironment.getApplication()
        // Calendar permissions are granted up front, and RecordingProvider is registered under the
        // calendar authority to capture the event and reminder inserts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        Robolectric.setupContentProvider(RecordingProvider::class.java, CalendarContract.AUTHORITY)
        // inserted lives in a companion object and is shared across tests, so it is cleared before
        // use.
        RecordingProvider.inserted.clear()
        val main = openHome()

        row(main, 7003).findViewById<View>(R.id.ll_action).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "预约成功" }
        assertEquals("已预约", row(main, 7003).findViewById<TextView>(R.id.tv_action).text)
        // single requires exactly one insert under the events URI, and below, exactly one under
        // the reminders URI.
        val event = RecordingProvider.inserted.single { it.first.toString().startsWith(CalendarContract.Events.CONTENT_URI.toString()) }.second
        assertEquals("咖啡豆品鉴夜", event.getAsString(CalendarContract.Events.TITLE))
        val reminder = RecordingProvider.inserted.single { it.first.toString().startsWith(CalendarContract.Reminders.CONTENT_URI.toString()) }.second
        assertEquals(5, reminder.getAsInteger(CalendarContract.Reminders.MINUTES))
        // A fresh list from the backend shows the reservation is stored there, not only shown on
        // the row.
        assertEquals(1, refresh(main).first { it.liveId == 7003L }.isReservation)

        row(main, 7003).findViewById<View>(R.id.ll_action).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "取消成功" }
        assertEquals(0, refresh(main).first { it.liveId == 7003L }.isReservation)
        // Cancelling adds no second event insert, so the count stays at one.
        assertEquals(1, RecordingProvider.inserted.count { it.first.toString().startsWith(CalendarContract.Events.CONTENT_URI.toString()) })
    }

    @Test
    fun tappingARoomOpensTheLiveRoomsWithoutTheBanner() {
        val main = openHome()
        row(main, 7002).performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LiveViewActivity::class.java.name, intent.component?.className)
        @Suppress("UNCHECKED_CAST")
        val rooms = intent.getSerializableExtra("liveData") as Array<HomeLiveBean>
        assertEquals(listOf(7001L, 7002L, 7003L), rooms.map { it.liveId })
        assertEquals(1, intent.getIntExtra("position", -1))
        assertEquals(GlobalCache.getUserId(), intent.getStringExtra("visitorId"))
    }

    @Test
    fun shopOwnerSharesShopPosterWithQrAndSavesIt() {
        HomeTestKit.login()
        val app = RuntimeEnvironment.getApplication()
        // Storage permissions plus a RecordingProvider for MediaStore let the save path insert an
        // image. insert returns an id equal to the list size, so the first insert after the clear
        // gets id 1. When that insert targets the external images URI, the stream registered below
        // receives the poster bytes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(RecordingProvider::class.java, MediaStore.AUTHORITY)
        RecordingProvider.inserted.clear()
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        val main = openHome()

        val share = main.findViewById<View>(R.id.ll_share)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ShareShopDialog
        // The QR bitmap is set asynchronously, so the test waits until the QR view holds a bitmap
        // wider than 48 px.
        waitUntil { ((dialog.findViewById<ImageView>(R.id.iv_qr).drawable as? BitmapDrawable)?.bitmap?.width ?: 0) > 48 }
        assertTrue(dialog.findViewById<TextView>(R.id.tv_logo).text.isNotEmpty())
        // The code's scene carries the shop (base 36) and the inviting user
        assertEquals(listOf("shopId:es2w7ygc9s&inviteUserId:10001"), Backend.scenes)

        dialog.findViewById<View>(R.id.rl_save_post).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
        // Decoding the saved bytes checks that an image was written. Its width must equal the
        // dialog root's laid-out width.
        val poster = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertEquals(dialog.findViewById<View>(R.id.cl_root_view).width, poster.width)
    }
}
