/*
 * Drives LiveViewActivity end to end under Robolectric against Backend, with a second V2TIMManager
 * acting as a chat member so the room's IM traffic can be both heard and injected. setUp restarts
 * Backend, resets the user through LiveFixture, installs a WeChat package and provider, and
 * records every message the peer receives in heard. tearDown unregisters from EventBus, makes the
 * peer leave the group and destroys every room that enter opened. Tests sign in with
 * LiveFixture.login, open rooms with enter and find the resumed room's LivePlayerView with room.
 * They click through helpers that wait out the 300 ms click guard and then idle the main looper.
 */
package com.fq.live

import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.ext.app.basic.event.Go2LoginEvent
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.third.lib.social.WXSocialManager
import com.android.ext.app.utils.ContextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fq.live.bean.HomeLiveBean
import com.fq.live.bean.MessageBean
import com.fq.live.bean.RecordPlayUrls
import com.evdavo.app.config.GlobalCache
import com.evdavo.app.config.GlobalUser
import com.fq.live.module.LiveModel
import com.fq.live.module.LiveService
import com.fq.live.view.LivePlayerView
import com.evdavo.app.model.LocalOKHttpReqBody
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The live room against the backend stand-in, with a second IM member ("peer") in the room's group.
 * Rooms: 7001 live (Alice admin), 7002 away, 7003 preview, 7004 ended.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", instrumentedPackages = ["com.tencent.mm.opensdk"])
class LiveRoomTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A separate IM client from V2TIMManager.getInstance(), which the app signs in with; what it
     * receives in the room group lands in heard.
     */
    private val peer = V2TIMManager()
    /**
     * Filled by the peer's listener, in arrival order, with both text and custom messages.
     */
    private val heard = mutableListOf<V2TIMMessage>()
    /**
     * Go2LoginEvents posted while the test is registered; a visitor tapping the chat input is
     * expected to add exactly one.
     */
    private val events = mutableListOf<Any>()

    @Before
    fun setUp() {
        ContextUtils.init(app)
        // Stops any Backend left from an earlier test before starting a new one and pointing the
        // app's host at it.
        Backend.stop()
        GlobalHttpHostUrl.host = Backend.start()
        LiveFixture.init()
        installWeChat()
        peer.messages.addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                heard += msg
            }
        })
        // Registers this test so onGo2Login receives events; tearDown unregisters it again.
        EventBus.getDefault().register(this)
    }

    /**
     * Every controller that enter builds, so tearDown can pause, stop and destroy it.
     */
    private val opened = mutableListOf<ActivityController<LiveViewActivity>>()

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // The no-op callback ignores the result, so a peer that never joined does not fail
        // tearDown.
        peer.quitGroup("88007001", callback())
        // A room left open keeps playing and redrawing after the test, into the next one's start
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        // Lets the main looper run work posted by the destroys before the next test starts.
        idle(100)
    }

    @Subscribe
    fun onGo2Login(event: Go2LoginEvent) {
        events += event
    }

    // ---- helpers ----

    private fun waitUntil(what: () -> Boolean) {
        // Polls for up to 10 s. Each round advances the main looper by 50 ms and sleeps 20 ms of
        // real time, so network threads can deliver their replies. The first check made past the
        // deadline fails with "timed out".
        val deadline = System.currentTimeMillis() + 10_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due.
     */
    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * An IM callback that ignores both success and error.
     */
    private fun callback() = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) {}
    }

    /**
     * Logs the peer in under id, 900777 by default, and joins the room group, then idles 10 ms.
     */
    private fun peerJoins(id: String = "900777") {
        peer.login(id, "sig", callback())
        peer.joinGroup("88007001", null, callback())
        idle(10)
    }

    /**
     * Sends msg to the room group at normal priority and ignores the result; the 100 ms idle gives
     * the room time to show it before the caller asserts.
     */
    private fun peerSends(msg: V2TIMMessage) {
        peer.messages.sendMessage(msg, null, "88007001", V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage) {}
                override fun onError(code: Int, desc: String?) {}
                override fun onProgress(progress: Int) {}
            })
        idle(100)
    }

    /**
     * Custom events travel as the Gson JSON of a MessageBean in a custom element's bytes, the same
     * shape heardEvents decodes.
     */
    private fun peerSendsEvent(bean: MessageBean) = peerSends(peer.messages.createCustomMessage(Gson().toJson(bean).toByteArray()))

    /**
     * Decodes only the peer's custom messages back to their event names, in arrival order; text
     * messages are skipped.
     */
    private fun heardEvents() = heard.filter { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM }
        .map { Gson().fromJson(String(it.customElem.data), MessageBean::class.java).event }

    /**
     * Passes this test's waitUntil, so the login shares the same 10 s timeout.
     */
    private fun login(phone: String, password: String) = LiveFixture.login(phone, password, ::waitUntil)

    /**
     * Bob watches room 7001 (the peer hears him join) when its admin Alice mutes ("MUTE") or kicks ("KICKED") him
     * through the app's own call, made under her token; the backend tells the room.
     */
    private fun bobWatchesAsAdminDoes(type: String): ActivityController<LiveViewActivity> {
        login("13800000001", "abc12345")
        // Keeps the admin token before the viewer's login replaces it.
        val admin = GlobalCache.getUserToken()
        login("13800000002", "bob12345")
        peerJoins()
        val controller = enter(7001)
        // Waits for the viewer's JOIN_ROOM so the admin action reaches a viewer already in the
        // room.
        waitUntil { "JOIN_ROOM" in heardEvents() }
        val own = GlobalCache.getUserToken()
        // The admin token is in place only for the sendAdminOpt call; the viewer's token is
        // restored once done is set, so the room then acts as the viewer again.
        GlobalUser.saveUserToken(admin)
        var done = false
        // User 10002 is the viewer, the same id chatSendsAndReceives sees as the sender after the
        // same login.
        LiveModel.sendAdminOpt(controller.get(), "7001", "10002", type, object : ItemFragment.LiveRoomHttpCallback<Any>() {
            override fun onSuccess(data: Any?) {
                done = true
            }
        })
        waitUntil { done }
        GlobalUser.saveUserToken(own)
        return controller
    }

    /**
     * Builds one HomeLiveBean per id, with anchor 10011, a cover on Backend and a webrtc play URL.
     * It starts LiveViewActivity through its own start method and builds the intent that start
     * queued, so the room gets the extras the app passes. It returns once the resumed room has its
     * info, after a further 600 ms idle.
     */
    private fun enter(vararg ids: Long, visitorId: String = "900001"): ActivityController<LiveViewActivity> {
        val beans = ids.map {
            HomeLiveBean(liveId = it, anchorUserId = 10011, liveTheme = "t$it", coverUrl = "${Backend.url}img/cover$it.png",
                playUrls = RecordPlayUrls(webRtc = "webrtc://127.0.0.1/live/$it"))
        }.toTypedArray()
        LiveViewActivity.start(app, "", visitorId, 0, beans)
        val controller = Robolectric.buildActivity(LiveViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        opened += controller
        // liveRoomInfoBean is set when the room info reply has been applied.
        waitUntil { room(controller).liveRoomInfoBean != null }
        idle(600)
        return controller
    }

    /**
     * The visible room is the ItemFragment that is resumed; first throws NoSuchElementException if
     * none is resumed yet.
     */
    private fun room(controller: ActivityController<LiveViewActivity>): LivePlayerView =
        controller.get().supportFragmentManager.fragments.filterIsInstance<ItemFragment>().first { it.isResumed }.playerView

    /**
     * Clicks a child by id, then idles 300 ms so dialogs and posted work can appear.
     */
    private fun View.click(id: Int) {
        Thread.sleep(310) // Extend.click drops a second click within 300 ms
        findViewById<View>(id).performClick()
        idle(300)
    }

    /**
     * The most recently shown dialog; the declared non-null Dialog type makes a null result fail
     * right here.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Same as the View click above, applied to a child of the dialog.
     */
    private fun Dialog.click(id: Int) {
        Thread.sleep(310) // Extend.click drops a second click within 300 ms
        findViewById<View>(id).performClick()
        idle(300)
    }

    /**
     * For lists whose rows do not move, such as dialog menus.
     */
    private fun RecyclerView.clickRow(position: Int) = clickRow { position }

    /** The row is found once the list has settled: a notice pinned on top meanwhile moves every row down. */
    private fun RecyclerView.clickRow(position: () -> Int) {
        Thread.sleep(310) // Extend.click drops a second click within 300 ms
        idle(50)
        // The position lambda is read again on every poll, and the holder must also be laid out at
        // that position, so a row shifted by a notice pinned late is not clicked at its old slot.
        waitUntil { findViewHolderForAdapterPosition(position())?.let { it.layoutPosition == position() } == true }
        findViewHolderForAdapterPosition(position())!!.itemView.performClick()
        idle(300)
    }

    /**
     * Reads the chat list at R.id.rl; the adapter is cast without a check to a MessageBean
     * adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun chat(room: LivePlayerView): List<MessageBean> =
        (room.findViewById<RecyclerView>(R.id.rl).adapter as BaseQuickAdapter<MessageBean, *>).data

    /**
     * Asks Backend directly over HTTP, outside the app, for the room as seen by visitorId, and
     * returns the reply's data object; tests use it to confirm what the app sent.
     */
    private fun roomInfo(liveId: Long, visitorId: String): JSONObject {
        val connection = URL("${Backend.url}app/liveMgr/getLiveInfo").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"liveId":"$liveId","visitorId":"$visitorId"}""".toByteArray()) }
        return JSON.parseObject(connection.inputStream.use { String(it.readBytes()) }).getJSONObject("data")
    }

    /** WeChat installed with the signature the SDK checks; what the app sends it arrives as started activities. */
    private fun installWeChat() {
        // Reads the SDK's WXApiImplComm class file from the test classpath.
        val sdk = javaClass.classLoader!!.getResource("com/tencent/mm/opensdk/openapi/WXApiImplComm.class").readBytes()
        // Takes the first hex run that matches the pattern in the class bytes; ISO-8859-1 maps
        // each byte to one char, so the text search sees the raw bytes.
        val cert = Regex("308202eb[0-9a-f]+").find(String(sdk, Charsets.ISO_8859_1))!!.value
        // Installs the package with that signature, so the SDK finds WeChat installed and signed
        // as it expects.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        // Registers WeChatProvider under the authority the SDK queries.
        Robolectric.setupContentProvider(WeChatProvider::class.java, "com.tencent.mm.sdk.comm.provider")
        WXSocialManager.init(app)
    }

    /** Where the SDK asks WeChat to open a mini program: each query's arguments. */
    class WeChatProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Appends each query's selectionArgs to the shared queries list and returns no cursor; a
         * query without args throws because of the !!.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null.also { queries += selectionArgs!!.toList() }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    /** The phone's gallery: it takes one picture, whose bytes go to [gallery]. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every insert answers with the given URI plus "/1"; shareTheRoom registers an output
         * stream on that URI, so the saved image bytes are captured.
         */
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, "1")
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        /**
         * Reports one row updated to any update.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 1
    }

    /**
     * queries lives in the companion because Robolectric creates WeChatProvider itself. The list
     * is never cleared, so tests read only its last entry.
     */
    companion object {
        val queries = mutableListOf<List<String>>()
    }

    /**
     * Takes started intents one by one until one carries the SDK's command-type extra and returns
     * its extras. When none is left it returns null, so a waitUntil keeps polling; intents taken
     * before the match are dropped.
     */
    private fun toWeChat(): Bundle? {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.extras?.containsKey("_wxapi_command_type") == true) return intent.extras
        }
    }

    // ---- tests ----

    @Test
    fun enterRoomWatchAndJoinTheChat() {
        // The peer joins first, so it hears the JOIN_ROOM the room sends when visitor 900001
        // enters; that visitor id is also the app's IM login.
        peerJoins()
        val room = room(enter(7001))
        assertEquals("小鹿主播", room.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.video_view).visibility)
        assertEquals("900001", V2TIMManager.getInstance().loginUser)
        assertEquals(listOf("JOIN_ROOM"), heardEvents())
        // The warning notice is fetched once IM has signed in, and pinned on top when it arrives
        waitUntil { chat(room).firstOrNull()?.isTop == true }
    }

    /**
     * With two rooms open, setting the pager to index 1 resumes room 7002, whose away layout
     * shows.
     */
    @Test
    fun swipeToTheNextRoom() {
        val controller = enter(7001, 7002)
        controller.get().findViewById<ViewPager2>(R.id.vp2).currentItem = 1
        waitUntil { room(controller).findViewById<TextView>(R.id.tv_user_name).text.toString() == "阿木讲好物" }
        assertEquals(View.VISIBLE, room(controller).findViewById<View>(R.id.layout_go_away).visibility)
    }

    /**
     * The peer logs in under 10011, the anchor id that enter puts in each bean. Status 3 shows the
     * away layout, and status 5 the end layout with the total views from the backend. The preview
     * room shows the booking layout and its hours.
     */
    @Test
    fun roomStatusFollowsTheAnchor() {
        peerJoins("10011")
        val room = room(enter(7001))
        peerSendsEvent(MessageBean(event = "ROOM_STATUS", liveId = "7001", status = 3))
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.layout_go_away).visibility)
        peerSendsEvent(MessageBean(event = "ROOM_STATUS", liveId = "7001", status = 5))
        waitUntil { room.findViewById<TextView>(R.id.tv_total_views).text.toString() == "3421" }
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.layout_end_live).visibility)

        val preview = room(enter(7003))
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.layout_book_live).visibility)
        assertEquals("02", preview.findViewById<TextView>(R.id.tv_time_hour).text.toString())
    }

    /**
     * The text the peer hears carries the viewer's id and nickname. The peer's own text and a
     * FOLLOW event each become the chat's last entry.
     */
    @Test
    fun chatSendsAndReceives() {
        login("13800000002", "bob12345")
        peerJoins()
        val room = room(enter(7001))
        room.click(R.id.tv_input)
        dialog().findViewById<EditText>(R.id.tv_input).setText("你好")
        dialog().click(R.id.tv_send_msg)
        val sent = heard.single { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT }
        assertEquals(listOf("10002", "Bob", "你好"), listOf(sent.sender, sent.nickName, sent.textElem.text))
        assertEquals(listOf("Bob", "你好"), chat(room).last().let { listOf(it.nickName, it.text) })

        peerSends(peer.messages.createTextMessage("欢迎"))
        assertEquals(listOf("900777", "欢迎"), chat(room).last().let { listOf(it.userId, it.text) })
        peerSendsEvent(MessageBean(event = "FOLLOW", liveId = "7001", nickName = "Carol"))
        assertEquals(listOf("Carol", "关注了主播"), chat(room).last().let { listOf(it.comeUserName, it.text) })
    }

    /**
     * As a visitor, tapping the input posts one Go2LoginEvent and opens no dialog. Once the admin
     * mutes the viewer, a sent message is not heard by the peer but still appears in the local
     * chat.
     */
    @Test
    fun chatNeedsLoginAndMutedMessagesStayLocal() {
        val visitor = room(enter(7001))
        visitor.click(R.id.tv_input)
        assertEquals(1, events.size)
        assertNull(ShadowDialog.getLatestDialog())

        val room = room(bobWatchesAsAdminDoes("MUTE"))
        waitUntil { room.muteStatus }
        room.click(R.id.tv_input)
        dialog().findViewById<EditText>(R.id.tv_input).setText("还能说话吗")
        dialog().click(R.id.tv_send_msg)
        assertTrue(heard.none { it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT })
        assertEquals("还能说话吗", chat(room).last().text)
    }

    /**
     * As admin, clicking the peer's chat row opens an options list where row 0 mutes and row 1
     * kicks. The test checks the toasts, the backend's muteStatus 1 and userStatus 2, and MUTE
     * then KICKED heard by the peer.
     */
    @Test
    fun adminMutesAndKicksTheChosenViewer() {
        login("13800000001", "abc12345")
        peerJoins("900777")
        val room = room(enter(7001))
        peerSends(peer.messages.createTextMessage("hi"))
        waitUntil { room.isLiveRoomAdmin && chat(room).any { it.text == "hi" } }
        val rows = room.findViewById<RecyclerView>(R.id.rl)
        // The row index is found from the chat each time, since pinned notices can shift it.
        rows.clickRow { chat(room).indexOfLast { it.text == "hi" } }
        dialog().findViewById<RecyclerView>(R.id.rv).clickRow(0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "屏蔽(拉灰)成功" }
        assertEquals(1, roomInfo(7001, "900777").getIntValue("muteStatus"))

        rows.clickRow { chat(room).indexOfLast { it.text == "hi" } }
        dialog().findViewById<RecyclerView>(R.id.rv).clickRow(1)
        waitUntil { ShadowToast.getTextOfLatestToast() == "踢出直播间成功" }
        assertEquals(2, roomInfo(7001, "900777").getIntValue("userStatus"))
        assertEquals(listOf("MUTE", "KICKED"), heardEvents().filter { it == "MUTE" || it == "KICKED" })
    }

    /**
     * Backend starts room 7001 at 9800 likes. After one helper click and one direct performClick,
     * the container holds one heart view, the label reads 9802 and the backend count reaches 9802.
     */
    @Test
    fun likesAreCountedAndSent() {
        login("13800000002", "bob12345")
        val room = room(enter(7001))
        room.click(R.id.iv_like)
        room.findViewById<View>(R.id.iv_like).performClick()
        assertEquals(1, room.findViewById<android.view.ViewGroup>(R.id.view_like_container).childCount)
        assertEquals("9802", room.findViewById<TextView>(R.id.tv_like_num).text.toString())
        waitUntil { roomInfo(7001, "1").getLongValue("liveLikeCount") == 9802L }
    }

    /**
     * ROOM_STATS from the peer raises the shown count to 9850 and then 20000, which displays as
     * "2w+". Each own tap still adds exactly one on the backend, from 9800 to 9801 to 9802.
     */
    @Test
    fun othersLikesAreNotSentAsOwnAndOwnOnesStillArePastTenThousand() {
        login("13800000002", "bob12345")
        peerJoins()
        val room = room(enter(7001))
        // Reads the backend's like count as a visitor with id "1", which is independent of the
        // app's session.
        fun sent() = roomInfo(7001, "1").getLongValue("liveLikeCount")
        peerSendsEvent(MessageBean(event = "ROOM_STATS", liveId = "7001", likes = 9850))
        room.click(R.id.iv_like)
        waitUntil { sent() != 9800L }
        assertEquals(9801L, sent())

        peerSendsEvent(MessageBean(event = "ROOM_STATS", liveId = "7001", likes = 20000))
        assertEquals("2w+", room.findViewById<TextView>(R.id.tv_like_num).text.toString())
        room.click(R.id.iv_like)
        waitUntil { sent() != 9801L }
        assertEquals(9802L, sent())
    }

    @Test
    fun followAndUnfollowTheAnchor() {
        login("13800000002", "bob12345")
        peerJoins()
        val room = room(enter(7001))
        val focus = room.findViewById<TextView>(R.id.tv_focus)
        assertEquals("关注", focus.text.toString())
        // After following, the label flips and the peer hears FOLLOW; a second click restores the
        // label.
        room.click(R.id.tv_focus)
        waitUntil { focus.text.toString() == "已关注" }
        waitUntil { "FOLLOW" in heardEvents() }
        room.click(R.id.tv_focus)
        waitUntil { focus.text.toString() == "关注" }
    }

    /**
     * Opening the goods list sends OPEN_GOODS and shows three goods. The pinned card then needs
     * the overlay permission: without it a toast asks for it. With it the room hands WeChat a
     * mini-program path holding the spu, merchant and live ids, and the room finishes.
     */
    @Test
    fun goodsListPagesAndThePinnedCardJumpsToTheMiniProgram() {
        login("13800000002", "bob12345")
        peerJoins()
        val controller = enter(7001)
        val room = room(controller)
        room.click(R.id.iv_shop_list)
        assertTrue("OPEN_GOODS" in heardEvents())
        val list = dialog()
        waitUntil { list.findViewById<TextView>(R.id.tv_shop_title).text.toString() == "商品（3）" }
        assertEquals(3, list.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        list.dismiss()

        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.cl_show_view).visibility)
        assertEquals("赣南脐橙 10斤", room.findViewById<TextView>(R.id.tv_iv_play_good_title).text.toString())
        ShadowSettings.setCanDrawOverlays(false)
        room.click(R.id.cl_show_view)
        dialog().click(R.id.tv_open_mini_program)
        waitUntil { ShadowToast.getTextOfLatestToast() == "请开启在悬浮窗权限才可以购买哦" }

        ShadowSettings.setCanDrawOverlays(true)
        room.click(R.id.cl_show_view)
        dialog().click(R.id.tv_open_mini_program)
        // The mini-program path is the single selectionArgs entry of the last query that starts
        // with "pages/".
        val path = queries.last().single { it.startsWith("pages/") }
        assertTrue(path, path.startsWith("pages/newProDetail/newProDetail?spuId=2002&shopId=") && "&merchantId=3100001&liveId=7001" in path)
        assertTrue(controller.get().isFinishing)
    }

    /**
     * Stopping Backend after the room has loaded makes the goods request fail: the state layout
     * shows its empty text and the loading overlay is hidden.
     */
    @Test
    fun goodsListThatFailsToLoadHidesItsLoadingOverlay() {
        val room = room(enter(7001))
        Backend.stop()
        room.click(R.id.iv_shop_list)
        val list = dialog()
        waitUntil { "当前没有直播中的商品" in shadowOf(list.findViewById<View>(R.id.state_layout)).innerText() }
        assertFalse(list.findViewById<View>(R.id.rl_loading).isShown)
    }

    @Test
    fun shareTheRoom() {
        login("13800000002", "bob12345")
        // Storage permissions and the Gallery provider let the poster be saved, and the output
        // stream registered below collects its bytes.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val gallery = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)
        peerJoins()
        val room = room(enter(7001))
        room.click(R.id.iv_post)
        dialog().click(R.id.ll_share_wechat)
        assertTrue("SHARE_ROOM" in heardEvents())
        var req: Bundle? = null
        // req is assigned inside the predicate, so it holds the found extras once the wait ends.
        waitUntil { req = toWeChat(); req != null }
        // SendMessageToWX.Req is rebuilt from the bundle so its media object can be inspected.
        val card = SendMessageToWX.Req(req).message.mediaObject as WXMiniProgramObject
        // The share card's path must lead to the live room page with this room and anchor as
        // parameters.
        assertTrue(card.path, card.path.startsWith("subpackages/livePlay/LiveRoomPlay/index") && card.path.endsWith("?liveId=7001&anchorUserId=10011"))

        room.click(R.id.iv_post)
        dialog().click(R.id.ll_copy_link)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rl_save_post) != null }
        // Saving the poster is confirmed both by the toast and by bytes reaching the gallery
        // stream.
        dialog().click(R.id.rl_save_post)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(gallery.size() > 0)

        room.click(R.id.iv_post)
        dialog().click(R.id.ll_share_post)
        waitUntil { req = toWeChat(); req != null }
        assertTrue(SendMessageToWX.Req(req).message.mediaObject is WXImageObject)
    }

    @Test
    fun reportWithAReason() {
        val room = room(enter(7001))
        room.click(R.id.iv_more)
        dialog().click(R.id.ll_report)
        // Row 2 of the report reasons is sent to the backend as the report's content.
        dialog().findViewById<RecyclerView>(R.id.rv).clickRow(2)
        waitUntil { Backend.reports.isNotEmpty() }
        assertEquals("夸大宣传", Backend.reports.single().getString("content"))
    }

    /**
     * Clearing empties the chat. Picking quality row 2 sets artSelectIndex to 2 with a toast, and
     * the landscape button rotates the video 90 degrees, with a second tap back to 0.
     */
    @Test
    fun moreMenuClearsTheChatSwitchesQualityAndTurnsToLandscape() {
        val room = room(enter(7001))
        waitUntil { chat(room).isNotEmpty() }
        room.click(R.id.iv_more)
        dialog().click(R.id.ll_clear_text)
        assertTrue(chat(room).isEmpty())

        room.click(R.id.iv_more)
        dialog().click(R.id.ll_art)
        dialog().findViewById<RecyclerView>(R.id.rv).clickRow(2)
        assertEquals("已切换高清", ShadowToast.getTextOfLatestToast())
        assertEquals(2, room.artSelectIndex)
        room.click(R.id.iv_landscape)
        assertEquals(90f, room.findViewById<View>(R.id.video_view).rotation)
        room.click(R.id.iv_landscape)
        assertEquals(0f, room.findViewById<View>(R.id.video_view).rotation)
    }

    /**
     * Destroying a preview room stops its countdown: after 2 s of looper time the seconds label is
     * unchanged.
     */
    @Test
    fun previewCountdownStopsWhenTheRoomCloses() {
        val controller = enter(7003)
        val second = room(controller).findViewById<TextView>(R.id.tv_time_second)
        controller.pause().stop().destroy()
        // Read after destroy, so any tick seen later would come from a countdown that outlived the
        // room.
        val shown = second.text.toString()
        idle(2000)
        assertEquals(shown, second.text.toString())
    }

    /**
     * Booking adds the viewer's avatar (u10002.png) to the room's userAvatars, and cancelling
     * removes it again.
     */
    @Test
    fun reserveAndCancelInThePreviewRoom() {
        login("13800000002", "bob12345")
        val room = room(enter(7003))
        val book = room.findViewById<TextView>(R.id.tv_book_live)
        assertEquals("预约直播", book.text.toString())
        room.click(R.id.tv_book_live)
        waitUntil { book.text.toString() == "已预约" }
        assertTrue(roomInfo(7003, "1").getJSONArray("userAvatars").any { it.toString().endsWith("u10002.png") })
        room.click(R.id.tv_book_live)
        waitUntil { book.text.toString() == "预约直播" }
        assertFalse(roomInfo(7003, "1").getJSONArray("userAvatars").any { it.toString().endsWith("u10002.png") })
    }

    /**
     * Signed in as admin, the test blocks user 10002 through sendBlockImUser. When that user signs
     * in and enters, the can't-view layout shows the blacklist reason.
     */
    @Test
    fun blacklistedViewerCannotWatch() {
        login("13800000001", "abc12345")
        val admin = enter(7001)
        var done = false
        val body = LocalOKHttpReqBody.newBuilder().put("liveId", "7001").put("targetUserId", "10002").build()
        LiveModel.executeRequest(admin.get(), LiveModel.createService(LiveService::class.java).sendBlockImUser(body), object : ItemFragment.LiveRoomHttpCallback<Any>() {
            override fun onSuccess(data: Any?) {
                done = true
            }
        })
        waitUntil { done }
        login("13800000002", "bob12345")
        val room = room(enter(7001))
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.layout_cant_view).visibility)
        assertEquals("你已被移入本场直播黑名单", room.findViewById<TextView>(R.id.tv_cant_view_reason).text.toString())
    }

    /**
     * After the KICKED admin action the room finishes itself and toasts that the viewer was
     * removed.
     */
    @Test
    fun kickedViewerLeaves() {
        val controller = bobWatchesAsAdminDoes("KICKED")
        waitUntil { controller.get().isFinishing }
        assertEquals("你已被踢出直播间,请到首页重新进入", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The small-window button finishes the room and adds one window with ll_full. Tapping ll_full
     * starts LiveViewActivity and removes that window, and rl_close removes it too.
     */
    @Test
    fun floatWindowOnLeavingAndClosingIt() {
        val controller = enter(7001)
        // The shadow of the window manager lists the views added as windows, where the floating
        // player appears.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        room(controller).click(R.id.rl_small_windows)
        assertTrue(controller.get().isFinishing)
        val float = windows.views.single { it.findViewById<View>(R.id.ll_full) != null }
        float.click(R.id.ll_full)
        assertEquals(LiveViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(windows.views.none { it.findViewById<View>(R.id.ll_full) != null })

        room(enter(7001)).click(R.id.rl_small_windows)
        windows.views.single { it.findViewById<View>(R.id.ll_full) != null }.click(R.id.rl_close)
        assertTrue(windows.views.none { it.findViewById<View>(R.id.ll_full) != null })
    }
}
