/*
 * Binds a multi-type home feed made of live rows (top and normal layouts) and a banner row. Live
 * rows with liveType 1 attach a fresh observer to the row's player view and start a muted WebRTC
 * stream while isVisible is true. They also schedule one Timer per bean that posts a restart check
 * to the main thread every 10 seconds. Other live rows show a preview with reservation state
 * instead. setViewVisible changes the shared isVisible flag and rebinds every row, so both convert
 * and the timer tasks read the new value; each created Timer is kept in listTimer.
 */
package com.evdavo.app.module.recommend.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.ext.app.utils.DisplayUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.R
import com.fq.live.bean.BannerData
import com.fq.live.bean.HomeLiveBean
import com.fq.live.bean.HomeLiveEntityType
import com.fq.live.manager.AccountUtils
import com.fq.live.manager.TXLivePlayView
import com.fq.live.utils.formatViewNum
import com.fq.live.utils.loadUrl
import com.fq.live.view.GifImageView
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.youth.banner.Banner

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class HomeLiveListAdapter(data: List<HomeLiveBean>) :
    BaseMultiItemQuickAdapter<HomeLiveBean, BaseViewHolder>(data) {

    /**
     * Read by convert, which passes it to setPauseAndResume and uses it to decide whether to start
     * a stream, and by every timer task before it restarts playback.
     */
    var isVisible = true
    /**
     * Timer tasks run on the Timer's own thread, so they post through this main-looper handler
     * before touching views or the player.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Gets one Timer for each liveType 1 bean the first time that bean is bound; if the list is
     * set to null, later timers still run but are not recorded.
     */
    var listTimer: ArrayList<Timer>? = ArrayList<Timer>()
    class MyTimerTask : TimerTask() {
        override fun run() {
        }
    }
    /**
     * A bean's itemType chooses which of these three layouts its row inflates.
     */
    init {
        //注意！！！！一定要在构造方法中使用addItemType添加布局
        addItemType(HomeLiveEntityType.LIVE_TOP, R.layout.list_item_live_top)
        addItemType(HomeLiveEntityType.LIVE, R.layout.list_item_live_normal)
        addItemType(HomeLiveEntityType.BANNER, R.layout.list_item_recommend_header_banner)
    }
    /**
     * Only the start padding varies. The end padding is always 8dp, and top and bottom are 3.5dp.
     * For example, paddingStart 12f gives 12dp converted to px.
     */
    private fun setFontPaddingStart(textView: TextView, paddingStart: Float) { //自定义 内边距
        textView.setPadding(DisplayUtils.dip2px(mContext, paddingStart), DisplayUtils.dip2px(mContext, 3.5f),
                DisplayUtils.dip2px(mContext, 8f), DisplayUtils.dip2px(mContext, 3.5f))
    }

    /**
     * A new observer is created on every bind of a liveType 1 row; it ties player events to that
     * holder and bean, switching between the cover image and the player view and keeping the
     * bean's myIsPlay flag in step.
     */
    class TXLivePlayPlayerObserver(val helper: BaseViewHolder, val item: HomeLiveBean, val position: Int) :
        V2TXLivePlayerObserver() {
        /**
         * Defaults to a no-op, so the observer works on its own; convert replaces it with a lambda
         * that refreshes the whole adapter.
         */
        var notifyDataSetChanged: (Int) -> Unit = {
        }
        // 播放器的事件回调
        override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
            Log.d("HomeLiveListAdapter", "播放成功 ${item.anchorName}")
            // The cover and the player swap places only once the connection succeeds, so the row
            // keeps its static cover while the stream is still connecting.
            helper.setVisible(R.id.iv_content, false)
            helper.setVisible(R.id.view_live_play, true)
            item.myIsPlay = true
        }

        override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
            Log.d("HomeLiveListAdapter", "视频播放事件 ${item.anchorName}")
        }

        override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
            Log.d("HomeLiveListAdapter", "视频播放失败${item.anchorName}")
            // On failure the row falls back to the cover, and myIsPlay returns to false.
            item.myIsPlay = false
            helper.setVisible(R.id.view_live_play, false)
            helper.setVisible(R.id.iv_content, true)

        }

        override fun onWarning(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
        }

    }
    /**
     * Rebinding all rows lets convert pause or resume each visible player and start or skip each
     * stream to match the new flag.
     */
    fun setViewVisible(isVisible:Boolean){
        this.isVisible = isVisible
        Log.d("HomeLiveListAdapter", "isVisible ${isVisible}")
        notifyDataSetChanged()
    }
    /**
     * Rows are bound only when the context is an AppCompatActivity; otherwise the recycled views
     * keep whatever content they had.
     */
    override fun convert(helper: BaseViewHolder, item: HomeLiveBean) {
        if(mContext is AppCompatActivity){
            val activity:AppCompatActivity = mContext as AppCompatActivity


            Log.d("HomeLiveListAdapter", "${item.itemType}")


            if (item.itemType == HomeLiveEntityType.LIVE || item.itemType == HomeLiveEntityType.LIVE_TOP) {
                Log.d("HomeLiveListAdapter", "${item.itemType} coverUrl  ${item.coverUrl}")
                val content = helper.getView<ImageView>(R.id.iv_content)
                content.loadUrl(item.coverUrl, isCircle = false)
                val loadingGif = helper.getView<GifImageView>(R.id.iv_content_loading_center)
                loadingGif.setGifSrc(R.drawable.icon_play_loading)

                // An empty avatar URL skips loading, so a recycled row keeps the previous avatar
                // image.
                if(item.anchorAvatar.isNotEmpty()){
                    val imgUser = helper.getView<ImageView>(R.id.iv_user)
                    imgUser.loadUrl(item.anchorAvatar)
                }
                val tvUserName = helper.getView<TextView>(R.id.tv_user_name)
                tvUserName.text = item.anchorName

                val tvTitle = helper.getView<TextView>(R.id.tv_title)
                tvTitle.text = item.liveTheme

                val liveVideoView = helper.getView<TXLivePlayView>(R.id.view_live_play)
                // Each bind starts with the cover shown and the player gone; onConnected later
                // swaps them.
                helper.setGone(R.id.iv_content, true)
                helper.setGone(R.id.view_live_play, false)
                // liveType 1 is handled as a running stream; every other value gets the
                // reservation and preview branch.
                if (item.liveType == 1) {
                    // A recycled holder may still be streaming the previous bean, so that stream
                    // is stopped before the new observer and URL are attached.
                    if (liveVideoView.mLivePlayer.isPlaying() == 1) {
                        liveVideoView.mLivePlayer.stopPlay()
                    }
                    val playObserver =
                        TXLivePlayPlayerObserver(helper, item, helper.adapterPosition)
                    playObserver.notifyDataSetChanged = {
                        this@HomeLiveListAdapter.notifyDataSetChanged()
                    }
                    liveVideoView.mLivePlayer.isPlaying()
                    // The old observer is cleared before the new one is set, so player events from
                    // now on update this holder and bean only.
                    liveVideoView.mLivePlayer.setObserver(null)
                    liveVideoView.mLivePlayer.setObserver(playObserver)

                    liveVideoView.setPauseAndResume(isVisible)
                    if (isVisible) {
                        // Only the webRtcFHD URL is used; when it is null, no stream starts and
                        // the cover stays.
                        var rtcUrl = item.playUrls?.webRtcFHD
                        if (rtcUrl != null) {
                            liveVideoView.startPlay(rtcUrl)
                            // Muted right after starting, so feed previews play without sound.
                            liveVideoView.closeVolume()
                            Log.d("HomeLiveListAdapter", "播放${item.anchorName}")
                        }
                    }
                    val imgPre = helper.getView<ImageView>(R.id.view_circle_pre)
                    imgPre.setImageResource(R.drawable.icon_home_live_normal_yellow)
                    val tvLivePlaying = helper.getView<TextView>(R.id.tv_content_live_playing)
                    tvLivePlaying.text = "直播中"

                    helper.getView<LinearLayout>(R.id.ll_content_live)
                        .setBackgroundResource(R.drawable.bg_rect_ff7700_radius_circle_left)

                    val loadingCenter = helper.getView<GifImageView>(R.id.iv_content_loading_center)
                    loadingCenter.setGifSrc(R.drawable.icon_play_loading)
                    // Only the row at adapter position 1 shows the pre-play label, set to the same
                    // live text; every other live row hides it.
                    if (helper.adapterPosition == 1) {
                        val tvPrePlay = helper.getView<TextView>(R.id.tv_pre_play_view)
                        tvPrePlay.text = "直播中"
                        helper.setGone(R.id.ll_pre_play_view, true)
                    } else {
                        helper.setGone(R.id.ll_pre_play_view, false)
                    }

                    // A null count leaves the text from the recycled view unchanged.
                    if (item.onlineCountStr != null) {
                        val tvViewNum = helper.getView<TextView>(R.id.tv_view_num)

                        tvViewNum.text = "${item.onlineCountStr}人正在观看"
                    }
                    val tvAction = helper.getView<TextView>(R.id.tv_action)
                    tvAction.text = "点击进入直播间"
                    val ivLoad = helper.getView<GifImageView>(R.id.iv_action_loading)
                    ivLoad.setGifSrc(R.drawable.icon_play_loading)

                    // isAddTimer is stored on the bean rather than the holder, so repeated rebinds
                    // of the same bean never schedule a second Timer.
                    if(!item.isAddTimer){
                        var timer  = Timer()

                        var timerTask : TimerTask = object : TimerTask(){
                            // This runs on the Timer thread and hands over to the main thread. While
                            // the list is visible and the row still shows this bean, it restarts the
                            // stream whenever the player reports it is not playing.
                            override fun run() {
                                mainHandler.post {
                                    val liveVideoView = helper.getView<TXLivePlayView>(R.id.view_live_play)
                                    val  url = item.playUrls?.webRtcFHD
                                    // The identity check skips the restart when the holder has
                                    // been recycled for another bean, and the isPlaying check
                                    // avoids restarting a stream that is already running.
                                    if(isVisible && getItem(helper.adapterPosition) === item && url != null&& liveVideoView.mLivePlayer.isPlaying()!=1){
                                        liveVideoView.startPlay(url)
                                        liveVideoView.closeVolume()
                                    }
                                }
                            }
                        }
                        // The first check runs 1000 ms after scheduling and then every 10000 ms; a
                        // bean bound at t=0 is checked at 1 s, 11 s, 21 s and so on.
                        timer.schedule(timerTask, 1000,  10000);
                        item.isAddTimer = true
                        listTimer?.add(timer)

                    }
                } else {
                    val imgPre = helper.getView<ImageView>(R.id.view_circle_pre)
                    imgPre.setImageResource(R.drawable.icon_home_live_normal_green)
                    val tvLivePlaying = helper.getView<TextView>(R.id.tv_content_live_playing)
                    tvLivePlaying.text = "直播预告"

                    helper.getView<LinearLayout>(R.id.ll_content_live)
                        .setBackgroundResource(R.drawable.bg_rect_1bac83_radius_circle_left)

                    val loadingCenter = helper.getView<GifImageView>(R.id.iv_content_loading_center)
                    loadingCenter.setGifSrc(R.drawable.icon_zhibo)

                    // Preview rows always show the pre-play label, filled with the scheduled start
                    // time, whatever their position.
                    helper.setGone(R.id.ll_pre_play_view, true)
                    val tvPrePlay = helper.getView<TextView>(R.id.tv_pre_play_view)
                    tvPrePlay.text = item.preStartTimeStr

                    // A null reservation count leaves the previous text in place.
                    if (item.reservationNum != null) {
                        val tvViewNum = helper.getView<TextView>(R.id.tv_view_num)

                        tvViewNum.text = "${item.reservationNum.formatViewNum()}人已预约"
                    }
                    val ivLoad = helper.getView<GifImageView>(R.id.iv_action_loading)
                    ivLoad.setGifSrc(R.drawable.icon_tixing)
                    // isReservation 1 means the user has already reserved.
                    if (item.isReservation == 1) {
                        val tvAction = helper.getView<TextView>(R.id.tv_action)
                        tvAction.text = "已预约"
                    } else {
                        val tvAction = helper.getView<TextView>(R.id.tv_action)
                        tvAction.text = "立即预约"
                    }
                }

                val llContent = helper.getView<LinearLayout>(R.id.ll_content)
                // Heights are known only after layout, so tv_line is resized to ll_content's
                // height on a draw that finds them different. Each row adds one listener.
                if (llContent.getTag(R.id.tv_line) == null) {
                    // The tag, keyed by the tv_line id, only marks that the listener exists; it
                    // stays on the view across recycling, so a reused row does not add a second
                    // listener.
                    llContent.setTag(R.id.tv_line, true)
                    llContent.viewTreeObserver.addOnDrawListener {
                        val lineView = helper.getView<TextView>(R.id.tv_line)
                        val layoutParams = lineView.layoutParams
                        // Layout params are reassigned only when the heights differ, so the layout
                        // pass this triggers, and the draw after it, finds them equal and stops.
                        if (layoutParams.height != llContent.height) {
                            layoutParams.height = llContent.height
                            lineView.layoutParams = layoutParams
                        }
                    }
                }
                // Registers these child views with the adapter's child-click listener, so taps on
                // the action area and the player reach it with this row's position.
                helper.addOnClickListener(R.id.ll_action)
                helper.addOnClickListener(R.id.view_live_play)

            } else if (item.itemType == HomeLiveEntityType.BANNER) {

                val banner = helper.getView<Banner<BannerData, YFBannerAdapter>>(R.id.banner)
                var params = banner.layoutParams
                // The height follows the screen width at a ratio of 1.875; for example, a width of
                // 1080 px gives 576 px.
                params.height = (DisplayUtils.getScreenWidth(activity) / 1.875f).toInt()
                // A fresh adapter with an empty list is attached on each bind and then filled
                // through setDatas.
                banner.setAdapter(YFBannerAdapter(activity, ArrayList()))
                // Every banner click makes the same call with the banner's context and an empty
                // string, whatever data or position was tapped.
                banner.adapter.setOnBannerListener { data, position ->
                    AccountUtils.showJumpMini(banner.context, "")
                }
                banner.adapter.setDatas(item.bannerData)
                banner.adapter.notifyDataSetChanged()

            }
        }

    }
}
