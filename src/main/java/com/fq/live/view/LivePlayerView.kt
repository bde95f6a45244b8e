/*
 * Shows a live room as a full-screen view: a V2TXLivePlayer plays the stream into a
 * TXCloudVideoView, and room info, chat, like counts, online users and product cards are drawn
 * over it. Room data arrives once through setRoomInfo. Later changes arrive as IM custom messages,
 * which msgListener decodes and routes to setRoomStatus, setBottomLikeNum, setExplainGood and the
 * other setters. Likes are counted locally, and a Timer reports the unsent difference every three
 * seconds through onSendLikeNum. The host must forward onResume, onPause, onStop and onDestroy and
 * set the callbacks it needs, while IM listening follows window attach and detach.
 */
package com.fq.live.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ext.app.basic.ui.UIHelper
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ImageUtils
import com.android.ext.app.utils.ObjectUtils
import com.android.ext.app.utils.SPUtils
import com.android.ext.app.utils.ToastUtils
import com.fq.live.R
import com.fq.live.adapter.ItemUserIconAdapter
import com.fq.live.bean.LiveGoodBean
import com.fq.live.bean.LiveRoomInfoBean
import com.fq.live.bean.MessageBean
import com.fq.live.bean.RoomStatus
import com.fq.live.im.MsgSdkManager
import com.fq.live.im.live_message.MessageView
import com.fq.live.manager.AccountUtils
import com.fq.live.observer.MyV2TXLivePlayerObserver
import com.fq.live.utils.ImageLoader
import com.fq.live.utils.OnDownLoadListener
import com.fq.live.utils.formatViewNum
import com.fq.live.utils.hide
import com.fq.live.utils.loadUrl
import com.fq.live.utils.visible
import com.fq.live.view.dialog.ImInputDialog
import com.fq.live.view.dialog.ListSelectDialog
import com.fq.live.view.dialog.MoreDialog
import com.fq.live.view.dialog.ShareType
import com.fq.live.view.like.ChristmasView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LivePlayerView : RelativeLayout {
    constructor(context: Context) : this(context,null)
    /**
     * Order matters here: initView must fill the lateinit views before CircularQueue gets
     * viewShopping and before the player gets its render view. Property initializers such as
     * clickLikeTimer and msgListener run before this body, so initLikeTimer can schedule at once.
     * The one-argument constructor delegates here with a null attribute set.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.view_live_player, this)
        initView()
        circularQueue = CircularQueue(viewShopping)
        mLivePlayer = V2TXLivePlayerImpl(context)
        mLivePlayer.setObserver(MyV2TXLivePlayerObserver())
        mLivePlayer.setRenderView(viewVideoView)
        if (context is AppCompatActivity) {
            //根据状态栏重新设置间距
            val statusBarHeight = ImmersionBar.getStatusBarHeight(context)
            // The top margin becomes the status bar height plus 10dp; a 72px bar at density 3
            // gives 72 + 30 = 102px. The margin is set only when the params are ConstraintLayout
            // params; otherwise the params are reassigned unchanged.
            val layoutParams = viewRlRoomInfo.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.setMargins(0, statusBarHeight + DisplayUtils.dip2px(context, 10f), 0, 0)
            }
            viewRlRoomInfo.layoutParams = layoutParams
        }
        initListener(context)
        initLikeTimer()
    }

    companion object {
        /**
         * Log tag shared by every Log.d call in this view.
         */
        const val TAG = "MyImSdkManager"
    }

    /**
     * Maps a room status code onto the overlays and myLiveStatus: 0 while pushing, 1 for not
     * pushed, paused or banned, 2 for the ended codes and 3 for the booking codes. A null status
     * changes nothing. Codes come from room info or from ROOM_STATUS messages.
     */
    private fun setRoomStatus(status: Int?) {
        status ?: return
        when (status) {
            RoomStatus.UN_PUSH, RoomStatus.PUSH_PAUSE, RoomStatus.PUSH_BAN -> {
                myLiveStatus = 1
                viewLayoutGoAway.visible()
                msv.visible()
                viewVideoView.hide()
                mLiveEndView.hide()
                viewBookView.hide()
            }
            //开播
            RoomStatus.PUSH_ING -> {
                myLiveStatus = 0
                mLiveEndView.hide()
                viewLayoutGoAway.hide()
                viewVideoView.visible()
                msv.visible()
                viewBookView.hide()
                // The host gets 1 when pushing starts; the booking view's own success callback
                // reports 0 instead.
                onBookRoomSuccess(1)
            }
            //结束
            5, 8 -> {
                // myLiveStatus 2 makes setExplainGood ignore later product cards. The empty click
                // listener replaces the tap-to-toggle listener from setRoomInfo, so taps no longer
                // bring the overlays back.
                myLiveStatus = 2
                mLiveEndView.visible()
                mLiveEndView.setLiveEndView(MsgSdkManager.liveRoom)
                viewLayoutGoAway.hide()
                viewClShowView.hide()
                msv.hide()
                viewVideoView.hide()
                viewBookView.hide()
                viewLlBottom.hide()
                viewLlLikeContainer.hide()
                setOnClickListener {}
            }
            //已预约	预告（已预约）
            6, 7 -> {

                // The status is recorded before the null check, so without room info myLiveStatus
                // is 3 but no view changes. Only liveCategory 2 shows the booking view; any other
                // category just hides it.
                myLiveStatus = 3
                this.liveRoomInfoBean?: return
                if (liveRoomInfoBean!!.liveCategory == 2) {
                    viewLayoutGoAway.hide()
                    viewVideoView.hide()
                    mLiveEndView.hide()
                    viewBookView.visible()
                    msv.visible()
                    viewBookView.setLiveBookView(liveRoomInfoBean!!)
                    viewBookView.onBookRoomSuccess = {
                        onBookRoomSuccess(0)
                    }
                } else {
                    viewBookView.hide()
                }
            }
            else -> {
                // Unknown codes show the video but leave myLiveStatus and msv as they were.
                mLiveEndView.hide()
                viewLayoutGoAway.hide()
                viewVideoView.visible()
                viewBookView.hide()
            }
        }
    }

    /**
     * Null when the context isn't itself an AppCompatActivity, for instance when it is wrapped;
     * the KICKED handler then only shows its toast.
     */
    val activity: AppCompatActivity? get() = context as? AppCompatActivity
    /**
     * Host callbacks; each defaults to a no-op, so an unset one drops its event.
     */
    var onClickFollow: () -> Unit = {}
    var onClickShopCarDialog: () -> Unit = {}
    var onClickReportText: (String) -> Unit = {}
    /**
     * Receives the number of likes added since the last report, not the running total.
     */
    var onSendLikeNum: (likeNum: Long) -> Unit = {}

    private lateinit var viewLlBottom: View
    private lateinit var viewRlRoomInfo: View
    private lateinit var viewLlShowMore: View
    private lateinit var viewLlShowShareDialog: View
    private lateinit var viewIvLandscape: View
    private lateinit var viewLlShowShopListDialog: View
    private lateinit var viewLlShowLikeDialog: View
    private lateinit var viewIvShopLogo: ImageView
    private lateinit var viewTvUserName: TextView
    private lateinit var viewTvWatchCount: TextView
    private lateinit var viewIvBg: ImageView
    private lateinit var viewClShowView: View
    internal lateinit var viewLlLikeContainer: ChristmasView
    private lateinit var viewCloseWindows: View
    private lateinit var viewFlMessage: FrameLayout
    private lateinit var msv: MessageView
    private lateinit var viewVideoView: TXCloudVideoView
    private lateinit var viewNewMsg: TextView
    internal lateinit var viewTextLikeNum: TextView
    private lateinit var viewRvOnline: RecyclerView
    private lateinit var viewOnlineNum: TextView
    private lateinit var viewLlOnlineUser: View
    private lateinit var viewShopping: TextView
    private lateinit var viewIvPinned: ImageView
    private lateinit var viewFocus: TextView
    private lateinit var viewPinnedClose: View
    private lateinit var viewPinnedTitle: TextView
    private lateinit var viewPinnedMoney: TextView
    private lateinit var viewTimeDown: TextView
    private lateinit var viewIvQiang: ImageView
    private lateinit var viewGoodsCount: TextView
    private lateinit var viewCantView: View
    private lateinit var viewTvInput: TextView
    private lateinit var viewSmallWindows: View
    private lateinit var viewBookView: LiveBookView
    private lateinit var viewLayoutGoAway: View
    private lateinit var viewRlSellOut: View
    internal lateinit var viewHotSellView: TextView

    //底部爱心相关
    var preSendLikeNum: Long = 0
    // The exact total shown in viewTextLikeNum, whose text is abbreviated from 10000 on
    internal var likeNum: Long = 0

    //直播间的状态
    var myLiveStatus = 0

    private lateinit var mLiveEndView: LiveEndView

    /**
     * True when room info has muteStatus 1; it is read each time the input dialog opens.
     */
    internal var muteStatus = false

    /**
     * Created in the constructor from viewShopping. Goods events are queued here with a priority;
     * the queue is started on attach and its timer destroyed on detach.
     */
    private var circularQueue: CircularQueue? = null

    /**
     * Runs function only when the message's userId equals the signed-in user's id, so admin, mute
     * and kick events aimed at other viewers are ignored.
     */
    private fun checkImMsgIsMy(messageBean: MessageBean, function: () -> Unit) {
        //如果是我就处理，如果不是我就不处理
        if (messageBean.userId == AccountUtils.userId) {
            function.invoke()
        }
    }

    /**
     * Receives new IM messages once registered in onAttachedToWindow. Text messages are shown only
     * when they belong to the current group; custom messages carry a JSON MessageBean whose event
     * field selects the handler.
     */
    private val msgListener = object : V2TIMAdvancedMsgListener() {

        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            //区分普通消息和自定义消息
            try {
                // Text from other groups and empty text are dropped; the message area is made
                // visible when a line is accepted.
                if (msg?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && msg.groupID == MsgSdkManager.imGroupId) {
                    val content = msg.textElem?.text
                    if (!content.isNullOrEmpty()) {
                        Log.d(TAG, "MyImSdkManager 文本消息 :${msg} ")
                        viewFlMessage.visibility = View.VISIBLE
                        val messageBean = MessageBean(
                            userId = msg.sender,
                            nickName = msg.nickName,
                            text = content
                        )
                        addMsg(messageBean)
                    }
                } else if (msg?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    // A custom element without data is parsed from an empty string. Any exception
                    // from parsing or handling is caught below and only logged, so a bad message
                    // doesn't escape the listener.
                    val gson = Gson()
                    val messageBean =
                        gson.fromJson(msg.customElem?.data?.decodeToString() ?: "", MessageBean::class.java)
                    /*1.校验liveId是否为当前直播间
                        2.消息类型
                        3.处理不同类型的消息*/

                    if (messageBean.liveId == MsgSdkManager.liveRoom || msg.groupID == MsgSdkManager.imGroupId) {
                        // A message is accepted when either the live id or the group id matches; a
                        // matching group alone is enough.
                        Log.d(TAG, "MyImSdkManager 自定义成功 :${messageBean} ")
                        when (messageBean.event) {
                            //直播间状态
                            "ROOM_STATUS" -> {
                                setRoomStatus(messageBean.status)

                            }
                            "ROOM_STATS" -> {
                                // The true flag sends the count through the local-versus-server
                                // check in setBottomLikeNum.
                                setBottomLikeNum(
                                    messageBean.likes?.toLong(), true
                                )
                                setOnlineUserData(
                                    messageBean.onlineUsers, messageBean.online, messageBean.views
                                )
                            }
                            //设为管理员
                            "SET_ADMIN" -> {
                                checkImMsgIsMy(messageBean) {
                                    isLiveRoomAdmin = true
                                }
                            }
                            //取消管理员
                            "CANCEL_ADMIN" -> {
                                checkImMsgIsMy(messageBean) {
                                    isLiveRoomAdmin = false
                                }
                            }
                            "OPEN_GOODS" -> {
                                // Each goods event gets a priority (1 open, 2 add, 3 buy) before
                                // it is queued; the queue, not this listener, decides how each one
                                // is shown.
                                messageBean.priority = 1
                                circularQueue?.add(messageBean)
                            }
                            "ADD_GOODS" -> {
                                messageBean.priority = 2
                                circularQueue?.add(messageBean)
                            }
                            //购买
                            "BUY_GOODS" -> {
                                messageBean.priority = 3
                                circularQueue?.add(messageBean)
                            }
                            //热卖+1
                            "HOT_SALES" -> {
                                doHotSellAnimStart(messageBean)

                            }
                            //显示某个商品
                            "EXPLAIN_GOODS" -> {

                                // The spuId string becomes a Long, or 0 when it is missing or not
                                // numeric. An isShow of 1 shows the card; any other value hides
                                // it.
                                val liveGoodBean = LiveGoodBean(
                                    spuName = messageBean.spuName,
                                    showStatus = messageBean.showStatus,
                                    retailPrice = messageBean.retailPrice,
                                    remainingTime = messageBean.remainingTime,
                                    spuId = messageBean.spuId?.toLongOrNull() ?: 0L,
                                    url = messageBean.url
                                )
                                setExplainGood(
                                    data = liveGoodBean, isShow = messageBean.isShow == 1
                                )
                            }
                            //关注
                            "FOLLOW" -> {
                                msv.setSystemNotify(
                                    MessageBean(
                                        comeUserName = messageBean.nickName,
                                        nickName = messageBean.nickName,
                                        text = "关注了主播"
                                    )
                                )
                            }
                            //加入直播间
                            "JOIN_ROOM" -> {
                                // The incoming bean is reused: nickName is copied into
                                // comeUserName before it is shown as a notice.
                                messageBean.comeUserName = messageBean.nickName
                                msv.setSystemNotify(messageBean)
                            }
                            //商家禁言
                            "MUTE", "BLOCK" -> {
                                // MUTE and BLOCK are handled alike, and only for the signed-in
                                // user.
                                checkImMsgIsMy(messageBean, MuteAction(this@LivePlayerView))
                            }
                            //购物车变化
                            "LIVE_GOODS_COUNT" -> {
                                setGoodsCount(messageBean.liveGoodsCount)
                            }
                            "SHARE_ROOM" -> {
                                msv.setSystemNotify(
                                    MessageBean(
                                        comeUserName = messageBean.nickName,
                                        nickName = messageBean.nickName,
                                        text = "分享直播间"
                                    )
                                )
                            }
                            //踢人
                            "KICKED" -> {
                                checkImMsgIsMy(messageBean) {
                                    // The activity is finished only when activity is non-null;
                                    // otherwise just the toast appears.
                                    ToastUtils.showShortToast("你已被踢出直播间,请到首页重新进入")
                                    activity?.finish()
                                }
                            }
                        }
                    } else {
                        Log.d(TAG, "MyImSdkManager 自定义失败 :${msg} ")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "MyImSdkManager:${msg} ")
            }
        }
    }

    private fun addMsg(messageBean: MessageBean) {
        msv.addData(messageBean)
    }

    /**
     * Keyboard height in pixels, -1 until known; setBoardHeight treats anything under 100 as
     * unknown.
     */
    internal var keyboardHeight = -1
    /**
     * Whether the overlays are currently shown; each tap flips it in onViewClick.
     */
    private var showAllView = true
    private var isLandscape = false

    /**
     * Set by setExplainGood and by the card's close button; showAllView brings the card back only
     * when this is true.
     */
    private var isClShowView = false    //是否显示过大卡片

    /**
     * Rebuilds the adapter and layout manager on every call, then shows at most the first three
     * users, each converted with toString. The online count hides when the list is null or empty,
     * but its text is still updated. Example: five users with online 3 give three avatars, and the
     * count text comes from formatViewNum.
     */
    private fun setOnlineUserData(
        onlineUser: List<*>?,
        onlineNum: Number?,
        totalWatchNum: Number?,
    ) {
        val itemUserIconAdapter = ItemUserIconAdapter()
        viewRvOnline.adapter = itemUserIconAdapter
        viewRvOnline.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        onlineUser?.take(3)?.map { it.toString() }?.let {
            itemUserIconAdapter.setNewData(it)
        }
        viewOnlineNum.visible(!onlineUser.isNullOrEmpty())

        viewOnlineNum.text = onlineNum.formatViewNum()
        viewTvWatchCount.text = totalWatchNum.formatViewNum() + "人看过"
    }

    /**
     * Shows the hot-sales label at once. After 4000ms it slides 180dp to the right over 300ms. A
     * null message keeps the previous text. Without a view-tree lifecycle owner nothing is
     * launched, so the label stays visible.
     */
    private fun doHotSellAnimStart(messageBean: MessageBean?) {
        messageBean?.let {
            viewHotSellView.text = "热卖 X " + messageBean.hotSales
        }
        viewHotSellView.visible()
        this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            delay(4000)
            val animator: ValueAnimator = ObjectAnimator.ofFloat(
                0f, DisplayUtils.dip2px(context, 180f).toFloat()
            )
            animator.duration = 300
            animator.addUpdateListener { animation ->
                viewHotSellView.translationX = (animation.animatedValue as Float)
            }
            animator.addListener(HotSellAnimatorListener(this@LivePlayerView))
            animator.start()
        }
    }

    /**
     * Runs on the Timer's background thread every 3000ms, starting immediately. clickLikeTimer is
     * cancelled only in onDestroy, and a cancelled java.util.Timer can't be scheduled again.
     */
    private fun initLikeTimer() {
        clickLikeTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // On the main thread, where the counts it compares are changed
                UIHelper.runOnUiThread { sendLikeNum() }
            }
        }, 0, 3000)

    }

    /**
     * Created and bound to viewVideoView in the constructor; it is public, so the host can reach
     * it directly.
     */
    lateinit var mLivePlayer: V2TXLivePlayer

    /**
     * Binds every lateinit view field. It must run before any other method touches them, and the
     * constructor calls it first.
     */
    private fun initView() {
        msv = findViewById(R.id.msv)
        viewFlMessage = findViewById(R.id.fl_message)
        viewLlShowMore = findViewById(R.id.iv_more)
        viewLlShowShareDialog = findViewById(R.id.iv_post)
        viewLlShowShopListDialog = findViewById(R.id.iv_shop_list)
        viewLlShowLikeDialog = findViewById(R.id.iv_like)
        viewLlLikeContainer = findViewById(R.id.view_like_container)
        viewClShowView = findViewById(R.id.cl_show_view)
        viewRlRoomInfo = findViewById(R.id.rl_room_info)
        viewIvLandscape = findViewById(R.id.iv_landscape)
        viewVideoView = findViewById(R.id.video_view)
        viewLlBottom = findViewById(R.id.ll_bottom_view)
        viewTextLikeNum = findViewById(R.id.tv_like_num)
        viewOnlineNum = findViewById(R.id.tv_online_num)
        viewRvOnline = findViewById(R.id.rv_user)
        viewFocus = findViewById(R.id.tv_focus)
        viewShopping = findViewById(R.id.tv_shopping_view)
        viewNewMsg = findViewById(R.id.tv_new_msg)
        viewIvShopLogo = findViewById(R.id.iv_shop_logo)
        viewTvUserName = findViewById(R.id.tv_user_name)
        viewTvWatchCount = findViewById(R.id.tv_watch_count)
        viewIvBg = findViewById(R.id.iv_bg)
        viewCloseWindows = findViewById(R.id.rl_close_windows)
        viewLlOnlineUser = findViewById(R.id.ll_online_user)
        //讲解
        viewIvPinned = findViewById(R.id.iv_play_good)
        viewPinnedClose = findViewById(R.id.rl_close)
        viewPinnedTitle = findViewById(R.id.tv_iv_play_good_title)
        viewPinnedMoney = findViewById(R.id.tv_pinned_money)
        viewSmallWindows = findViewById(R.id.rl_small_windows)
        viewTimeDown = findViewById(R.id.tv_time_down)
        viewIvQiang = findViewById(R.id.iv_qiang)
        viewGoodsCount = findViewById(R.id.tv_good_num)
        viewCantView = findViewById(R.id.layout_cant_view)
        viewTvInput = findViewById(R.id.tv_input)
        viewBookView = findViewById(R.id.layout_book_live)
        viewLayoutGoAway = findViewById(R.id.layout_go_away)
        viewRlSellOut = findViewById(R.id.rl_sell_out)
        viewHotSellView = findViewById(R.id.tv_hot_sell_view)

        mLiveEndView = findViewById(R.id.layout_end_live)

    }

    /**
     * These only resume or pause. After onStop has stopped playback, the stream comes back only
     * through startLivePlay, for instance via setRoomInfo.
     */
    fun onResume() {
        mLivePlayer.resumeAudio()
        mLivePlayer.resumeVideo()
    }

    fun onPause() {
        mLivePlayer.pauseAudio()
        mLivePlayer.pauseVideo()
    }

    /**
     * Cancels the product countdown and stops the stream, but keeps the like timer, so likes are
     * still reported while stopped.
     */
    fun onStop() {
        timerDownTimer?.cancel()
        mLivePlayer.stopPlay()
    }

    /**
     * Cancels the like timer and the booking countdown, then runs onStop. The like Timer can't be
     * restarted, so like reporting stays off for the rest of the view's life.
     */
    fun onDestroy() {
        clickLikeTimer.cancel()
        viewBookView.countDownTimer?.cancel()
        onStop()
    }


    /**
     * Opens chat input only after the login check passes. The dialog is told whether the user is
     * muted, and its commit, dismiss and keyboard callbacks go to helper objects that hold this
     * view.
     */
    private fun inputListener() {

        AccountUtils.checkLogin {
            ImInputDialog(context, muteStatus).apply {
                onCommit = NicknameLookupHandler(this@LivePlayerView)
                onDismiss = HideInputStatusAction(this@LivePlayerView)
                //设置键盘布局高度
                onKeyBoardShow = KeyboardHeightChecker(this@LivePlayerView)
                show()
            }
        }
    }

    /**
     * A single Timer thread used by the like reporter; it is created with the view, before the
     * constructor body runs.
     */
    private val clickLikeTimer = Timer()//计时器
    /**
     * Lifts the product card and message area above the keyboard. A height under 100 falls back to
     * the saved KEY_BOARD_HEIGHT, then to 800. Example: keyboardHeight -1 with nothing usable
     * saved gives 800; at density 3, 30dp adds 90, so the bottom margin is 890px.
     */
    internal fun setBoardHeight() {
        if (keyboardHeight < 100) {
            keyboardHeight = SPUtils.get("KEY_BOARD_HEIGHT", keyboardHeight) as Int
            if (keyboardHeight < 100) {
                keyboardHeight = 800
            }
        }
        showViewInputStatus(keyboardHeight + DisplayUtils.dip2px(context, 30f))
    }

    private fun initListener(context: Context) {
        //横竖屏
        viewIvLandscape.setOnClickListener {
            // Toggles between 0 and 90 degree rendering. isLandscape flips after the call, so the
            // first tap rotates to 90.
            val rotation =
                if (isLandscape) V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0 else V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation90
            mLivePlayer.setRenderRotation(rotation)
            isLandscape = !isLandscape
        }

        //更多
        viewLlShowMore.setOnClickListener {
            // The dialog opens at the current artSelectIndex; the clear-text option empties the
            // chat list.
            MoreDialog(context, artSelectIndex).apply {
                onClickArt = ArtSwitchHandler(this@LivePlayerView)
                onClickClearText = {
                    msv.cleanData()
                }
                onClickReport = ReportTextHandler(this@LivePlayerView)
                show()
            }
        }
        viewLlShowShareDialog.setOnClickListener {
            // Share and like act only after the login check; each handler object is given this
            // view to act on.
            AccountUtils.checkLogin(ShareDialogOpener(context, this))

        }
        viewLlShowLikeDialog.setOnClickListener {
            AccountUtils.checkLogin(LikeCountIncrementer(this))


        }
        viewFocus.setOnClickListener {

            onClickFollow()

        }
        viewLlShowShopListDialog.setOnClickListener {
            // The goods-list message goes out through MsgSdkManager before the host callback runs.
            MsgSdkManager.sendOpenGoodListMessage()
            onClickShopCarDialog()

        }
        viewCloseWindows.setOnClickListener {

            // The host receives false from this close button and true from the small-window button
            // below.
            clickCloseWindows.invoke(false)
        }
        viewPinnedClose.setOnClickListener {
            isClShowView = false
            viewClShowView.visibility = GONE
        }
        viewSmallWindows.setOnClickListener {
            // Checks the pushStatus stored by setRoomInfo, not myLiveStatus, so ROOM_STATUS events
            // don't change this gate.
            if (liveRoomInfoBean?.pushStatus == RoomStatus.PUSH_ING) {

                clickCloseWindows.invoke(true)
            } else {
                ToastUtils.showShortToast("请在直播状态下再点击小窗口")
            }
        }
        msv.setOnUserClickListener { msgBean ->
            if (isLiveRoomAdmin && ObjectUtils.isNotEmpty(msgBean.userId)) {
                val dataSource: List<Pair<String, String>> =
                    listOf("MUTE" to "屏蔽（拉灰）", "KICKED" to "踢出直播间")
                ListSelectDialog(
                    context,
                    dataSource,
                ).apply {
                    onClickItem = AdminMsgSender(this@LivePlayerView, msgBean)
                    show()
                }
            }
        }
    }

    /**
     * Current art option, passed to MoreDialog each time it opens; it starts at 1.
     */
    internal var artSelectIndex = 1
    var shareImageUrl = ""
    var clickShareLiveRoom: (ShareType) -> Unit = {}
    var clickCloseWindows: (Boolean) -> Unit = {}
    var clickSendAdminMsg: (String, String) -> Unit = { _, _ -> }

    /**
     * Receives 1 when the room starts pushing and 0 after a successful booking in the booking
     * view.
     */
    var onBookRoomSuccess: (Int) -> Unit = {}
    /**
     * Receives the product page path built in setExplainGood.
     */
    var jumpWechatMini: (String) -> Unit = {}

    /**
     * Each tap on the view flips all overlays between shown and hidden.
     */
    private fun onViewClick() {

        if (showAllView) {
            hideAllView()
        } else {
            showAllView()

        }
        showAllView = !showAllView
    }

    //点赞相关
    private fun sendLikeNum() {
        // Runs every 3s on the main thread. Nothing is sent until the label has shown a positive
        // count. After that, the difference since the last report goes to onSendLikeNum: likeNum
        // 120 with preSendLikeNum 100 sends 20, and preSendLikeNum becomes 120. A total of 0 sends
        // nothing.
        if (viewTextLikeNum.text.isNotEmpty()) {
            val curLikeNum = likeNum
            if (curLikeNum != 0L && curLikeNum != preSendLikeNum) {
                onSendLikeNum.invoke(curLikeNum - preSendLikeNum)
            }
            preSendLikeNum = curLikeNum
        }

    }

    /**
     * Swaps the follow button's text and background; no follow state is kept here.
     */
    fun setIsFollow(isFollow: Boolean) {
        if (isFollow) {
            viewFocus.text = "已关注"
            viewFocus.setBackgroundResource(R.drawable.bg_rect_grey_radius)
        } else {
            viewFocus.text = "关注"
            viewFocus.setBackgroundResource(R.drawable.bg_rect_gradi_25d195_06b68f_radius100)
        }
    }

    /**
     * Hides the overlays but leaves the video, booking and end views as they are.
     */
    private fun hideAllView() {
        viewFlMessage.hide()
        viewClShowView.hide()
        viewRlRoomInfo.hide()
        viewLlLikeContainer.hide()
        viewLlBottom.hide()
    }

    private fun showAllView() {
        viewFlMessage.visible()
        if (isClShowView) {
            viewClShowView.visible()
        } else {
            viewClShowView.hide()

        }
        viewRlRoomInfo.visible()
        viewLlLikeContainer.visible()
        viewLlBottom.visible()
    }


    /**
     * Both entry points set the same bottom margin on the product card and message area; the
     * caller picks the value.
     */
    private fun showViewInputStatus(marginHeight: Int) {
        updateViewParams(marginHeight, viewClShowView, viewFlMessage)
    }

    internal fun hideViewInputStatus(marginHeight: Int) {
        updateViewParams(marginHeight, viewClShowView, viewFlMessage)
    }

    /**
     * Only ConstraintLayout params get the margin. The params are reassigned either way, which
     * requests a new layout.
     */
    private fun updateViewParams(marginHeight: Int, vararg views: View) {
        for (view in views) {
            val layoutParams = view.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.bottomMargin = marginHeight
            }
            view.layoutParams = layoutParams
        }
    }

    /**
     * first picks the stream: 0 is webRtc, 1 FHD, 2 HD, 3 SD, and anything else webRtc. With no
     * recordPlayUrls nothing plays, though the go-away overlay is still hidden.
     */
    fun startLivePlay(data: LiveRoomInfoBean, first: Int) {
        viewLayoutGoAway.hide()
        data.recordPlayUrls?.let {

            when (first) {
                0 -> mLivePlayer.startLivePlay(it.webRtc)
                1 -> mLivePlayer.startLivePlay(it.webRtcFHD)
                2 -> mLivePlayer.startLivePlay(it.webRtcHD)
                3 -> mLivePlayer.startLivePlay(it.webRtcSD)
                else -> mLivePlayer.startLivePlay(it.webRtc)
            }
        }


    }

    override fun onAttachedToWindow() {
        // Registers msgListener and starts the goods queue on every attach. Detaching undoes both
        // and also quits the IM group, which only joinImGroup rejoins.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        circularQueue?.start()
        Log.d(TAG, "onAttachedToWindow: 添加Im事件监听")
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        circularQueue?.destroyTimer()
        MsgSdkManager.quitGroup()
        Log.d(TAG, "onDetachedFromWindow: 移除Im事件监听")

    }

    /**
     * Set by setRoomInfo; read by the booking status branch, the small-window button and product
     * card taps.
     */
    internal var liveRoomInfoBean: LiveRoomInfoBean? = null
    fun setRoomInfo(data: LiveRoomInfoBean) {
        // The bean is stored first because setRoomStatus and the click handlers read it.
        // setRoomStatus runs last, so its overlay choices override startLivePlay hiding the
        // go-away view. Taps toggle the overlays except while the booking view is visible.
        // liveMode 2 uses fill rendering; other modes fit.
        liveRoomInfoBean = data
        Log.d(TAG, "setRoomInfo: LiveRoomInfoBean:$data")

        setOnClickListener {
            if (viewBookView.isVisible) {
                //当预约界面显示，不触发点击效果
            } else {
                onViewClick()
            }
        }
        initRoomInfo(data)
        if (data.liveMode == 2) {


            mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
        } else {
            mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)

        }
        startLivePlay(data, 0)
        setRoomStatus(data.pushStatus)
    }


    private fun setRoomViewPlaying(data: LiveRoomInfoBean) {
        setOnClickListener {
            onViewClick()
        }
        viewBookView.visibility = View.INVISIBLE
        initRoomInfo(data)
    }

    /**
     * True for userRole 1 or 2, and updated by SET_ADMIN and CANCEL_ADMIN; gates the admin menu on
     * chat users.
     */
    internal var isLiveRoomAdmin = false
    private fun initRoomInfo(data: LiveRoomInfoBean) {

        //是否具有管理员权限
        isLiveRoomAdmin = (data.userRole == 1) || (data.userRole == 2)

        //用户黑名单 0. 正常 1. 置黑
        if (data.userStatus == 1) {
            viewCantView.visible()
            showBlockView("你已被移入本场直播黑名单")
            return
        }

        viewIvShopLogo.loadUrl(data.anchorAvatar)
        viewTvUserName.text = data.anchorNickname
        viewTvWatchCount.text = data.liveWatchTotalCount.formatViewNum() + "人看过"
        ImageLoader.loadBitMap(context, data.anchorAvatar, object : OnDownLoadListener {
            override fun onSuccess(bitmap: Bitmap?) {
                val fastBlur = ImageUtils.fastBlur(bitmap, 0.1f, 10f)
                // On a failed load, error does nothing and the background is left as it was.
                viewIvBg.background = BitmapDrawable(context.resources, fastBlur)
            }

            override fun error() {

            }
        })
        // A non-list onlineUsers becomes null, which hides the online count.
        setOnlineUserData(data.onlineUsers as? List<*>, data.liveOnlineCount, data.liveWatchTotalCount)
        // The starting count is marked as already reported on the next line, so only likes added
        // in this session are sent.
        setBottomLikeNum(data.liveLikeCount)
        //初始化点赞数量
        preSendLikeNum = data.liveLikeCount ?: 0
        (context as? AppCompatActivity)?.let {
            viewLlLikeContainer.doLike(it)
        }

        // Only a muteStatus of 1 counts as muted.
        muteStatus = data.muteStatus == 1
        viewTvInput.setOnClickListener {
            inputListener()
        }
    }

    internal fun showBlockView(reason: String) {
        // Hides the overlays and shows reason; the acknowledge button finishes the host only when
        // it is an AppCompatActivity.
        hideAllView()
        viewCantView.visible()
        findViewById<TextView>(R.id.tv_cant_view_reason).text = reason
        findViewById<View>(R.id.tv_know).setOnClickListener {
            if (context is AppCompatActivity) {
                (context as AppCompatActivity).finish()
            }
        }
    }

    internal fun setBottomLikeNum(liveLikeCount: Long?, isFromIm: Boolean = false) {
        // From IM, a server total below the local one is ignored, which keeps the user's unsent
        // likes on screen; otherwise the rise is added to preSendLikeNum. Example: preSendLikeNum
        // 100 and likeNum 105 after five taps, then server 110 gives preSendLikeNum 105 and
        // likeNum 110, and the next report sends 5. A null count leaves the label as it is; 0 or
        // less hides it.
        if (isFromIm) {
            val localLikeNum = likeNum
            val imLikeNum = liveLikeCount ?: 0
            //如果用户的本地点赞数大于服务器的点赞数，那么就不更新
            if (localLikeNum > imLikeNum) {
                return
            }
            // The rise is other viewers' likes: only this user's own ones are left to send
            preSendLikeNum += imLikeNum - localLikeNum
        }
        liveLikeCount?.let {
            likeNum = it
            if (it > 0) {
                viewTextLikeNum.visibility = View.VISIBLE
                viewTextLikeNum.text = getLikeNumStr(it)
            } else
                viewTextLikeNum.visibility = View.INVISIBLE
        }
    }


    private fun getLikeNumStr(num: Long): String {
        // Exact up to 9999. From 10000 it shows whole ten-thousands followed by w+, so 25000 gives
        // 2w+ and 100000 or more gives 10w+.
        if (num < 10000) return num.toString()

        val w = num / 10000
        return if (w < 10) "${w}w+" else "10w+"
    }

    /**
     * 显示im置顶信息
     */
    fun setImTopInfo(msg: String) {
        // Adds msg to the chat list as a pinned entry with no sender name.
        addMsg(
            MessageBean(
                type = "ROOM_TOP_MSG",
                nickName = null,
                text = msg,
                isTop = true
            )
        )
    }

    fun joinImGroup() {
        // Joins the room's group with the view's lifecycle owner, which may be null, and passes a
        // callback that posts this user's arrival notice.
        MsgSdkManager.joinGroup(this.findViewTreeLifecycleOwner()) {
            msv.setSystemNotify(
                MessageBean(
                    comeUserName = MsgSdkManager.nickname,
                    text = "来了",
                    nickName = MsgSdkManager.nickname
                )
            )
        }
    }

    fun cleanInfo() {
        msv.cleanData()
    }

    @SuppressLint("SetTextI18n")
    fun setExplainGood(data: LiveGoodBean?, isShow: Boolean = true) {
        Log.d(TAG, "setExplainGood: data$data")
        // Ignored once the room has ended (myLiveStatus 2). A null card or an isShow of false
        // hides the card.
        if (myLiveStatus == 2) return
        if (data != null && isShow) {
            // The sell-out badge shows only when showStatus is 0.
            viewRlSellOut.visible(data.showStatus == 0)
            isClShowView = true
            viewClShowView.visibility = View.VISIBLE
            viewIvPinned.loadUrl(data.url, isCircle = false)
            viewPinnedTitle.text = data.spuName

            data.retailPrice?.let {
                // retailPrice is in hundredths: 1990 shows ¥19.9 and 2000 shows ¥20.0.
                viewPinnedMoney.text = "¥" + it.toFloat() / 100
            }


            viewClShowView.setOnClickListener {
                AccountUtils.checkLogin {
                    // Missing shop or merchant ids become 0, and a missing liveId is written as
                    // null in the path.
                    val shopId = liveRoomInfoBean?.shopId ?: 0
                    val merchantId = liveRoomInfoBean?.merchantId ?: 0
                    val url =
                        "pages/newProDetail/newProDetail?spuId=${data.spuId}&shopId=${shopId}&merchantId=$merchantId&liveId=${liveRoomInfoBean?.liveId}&channel=2"

                    jumpWechatMini.invoke(url)

                }
            }
            // remainingTime is in seconds; it is turned into milliseconds with a one-second tick.
            // Any earlier countdown is cancelled first, so only one drives viewTimeDown. Without a
            // time, the countdown hides and viewIvQiang shows.
            data.remainingTime?.let {
                viewTimeDown.visibility = View.VISIBLE
                viewIvQiang.visibility = View.GONE
                timerDownTimer?.cancel()
                val countdownTimerView = CountdownTimerView(
                    it * 1000,
                    1000,
                    viewTimeDown,
                    viewIvQiang,
                )
                timerDownTimer = countdownTimerView
                countdownTimerView.start()

            } ?: run {
                viewTimeDown.visibility = View.GONE
                viewIvQiang.visibility = View.VISIBLE
            }
        } else {
            isClShowView = false
            viewClShowView.visibility = View.GONE
        }

    }

    /**
     * The running product countdown; onStop cancels it, and each new card with a time replaces it.
     */
    var timerDownTimer: CountdownTimerView? = null

    fun setGoodsCount(data: Long?) {
        // Null or 0 hides the count; a null leaves the old text in place.
        viewGoodsCount.visible(data != null && data != 0L)
        if (data != null) {
            viewGoodsCount.text = data.toString()
        }
    }

}
