/*
 * Shows one live room inside a player fragment. It reads the room's bean, position and ids from
 * its arguments and wires each LivePlayerView callback to LiveModel requests, share targets,
 * dialogs and the floating play window. Room data is loaded on resume whenever
 * isOnResumeGetDataNextTime is set: getData fetches room info, starts IM login, and then fills in
 * the follow state, pinned goods and goods count. onCreate sets that flag and registers with
 * EventBus, onViewCreated binds the player and its listeners, and the first onResume does the
 * first load. A UserLoginEvent sets the flag again and reloads.
 */
package com.fq.live

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.ext.app.basic.event.RefreshHomeLiveList
import com.android.ext.app.basic.ui.UIHelper
import com.android.ext.app.ext.UserLoginEvent
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.third.lib.social.WXSocialManager
import com.android.ext.app.utils.FileUtils
import com.android.ext.app.utils.ToastUtils
import com.fq.live.bean.HomeLiveBean
import com.fq.live.bean.LiveGoodBean
import com.fq.live.bean.LiveRoomInfoBean
import com.fq.live.bean.RoomStatus
import com.fq.live.bean.ShortUrlBean
import com.fq.live.bean.SysConfigBean
import com.fq.live.im.MsgSdkManager
import com.fq.live.manager.AccountUtils
import com.fq.live.manager.FloatPlayWindow
import com.fq.live.module.LiveModel
import com.fq.live.view.LivePlayerView
import com.fq.live.view.LiveSharePosterView
import com.fq.live.view.dialog.FloatWindowPermissionDialog
import com.fq.live.view.dialog.GoodsListDialog
import com.fq.live.view.dialog.JumpMiniProgramDialog
import com.fq.live.view.dialog.PostDialog
import com.fq.live.view.dialog.ShareType
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.io.Serializable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The layout passed to the Fragment constructor is what gets inflated, because onCreateView only
 * calls super.
 */
class ItemFragment: Fragment(R.layout.activity_live_player) {
    /**
     * Mirrors the server's follow state for the anchor. getIsFollow and the follow/unfollow
     * successes update it, and onClickFollow reads it to choose which request to send.
     */
    private var isFollow = false

    /**
     * Null when the argument is missing or is not a HomeLiveBean; most derived strings below then
     * fall back to an empty string.
     */
    private val liveBean by lazy { arguments?.getSerializable("liveBean") as? HomeLiveBean }

    /**
     * Built with a string template, so a null bean or liveId gives the literal text null, not an
     * empty string.
     */
    private val liveRoomId by lazy { "${liveBean?.liveId}" }
    /**
     * Bundle.getInt already returns 0 for a missing key, so the elvis only matters when arguments
     * itself is null.
     */
    private val position by lazy { arguments?.getInt("position") ?: 0 }

    companion object {
        const val TAG = "LivePlayerActivity"
        /**
         * Stores every parameter in the arguments bundle. A non-null beans array passes the
         * Serializable cast because JVM arrays are serializable, and null stays null.
         */
        @JvmStatic
        fun newInstance(
            roomId: String = "",
            userId: String = "",
            visitorId: String = "",
            position: Int = 0,
            bean: HomeLiveBean? = null,
            beans: Array<HomeLiveBean>? = null
        ) = ItemFragment().apply { arguments = Bundle().apply {
                putString("roomId", roomId)
                putString("userId", userId)
                putString("visitorId", visitorId)
                putInt("position", position)
                putSerializable("liveBean", bean)
                putSerializable("liveBeans", beans as? Serializable)
            }}
    }
    /**
     * Stays null until a getRoomInfo call succeeds; jumpWechatMini treats null as a room that is
     * not pushing.
     */
    private var liveRoomInfoBean: LiveRoomInfoBean? = null
    private val userId by lazy { arguments?.getString("userId") ?: "" }
    /**
     * Used for follow, unfollow, share paths and the short-url request. getIsFollow instead uses
     * the anchor id from the fetched room info.
     */
    private val anchorUserId by lazy { liveBean?.anchorUserId?.toString() ?: "" }

    private val visitorId by lazy { arguments?.getString("visitorId") ?: "" }

    private val shareImageUrl by lazy { liveBean?.anchorAvatar ?: "" }

    /**
     * Without a passed array the room's own liveBean is the only one (none without it either).
     */
    private val liveBeans by lazy { arguments?.getSerializable("liveBeans") as? Array<HomeLiveBean> ?: listOfNotNull(liveBean).toTypedArray() }

    /**
     * Assigned in onViewCreated, so onPause, onResume and onDestroy assume the view has been
     * created.
     */
    lateinit var playerView: LivePlayerView

    private var permissionDispose: Disposable? = null

    /**
     * Limits the userSig re-fetch in getData to one per fragment instance; nothing resets it.
     */
    private var userSigRenewed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the first onResume load the room data.
        isOnResumeGetDataNextTime = true
        // Needed for the @Subscribe handler userLogout and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be bound before initListener, which assigns callbacks on this view.
        playerView = view.findViewById(R.id.lpv_live_player)
        initListener()
    }
    private fun initListener() {
        playerView.onClickShopCarDialog = {
            if(context is AppCompatActivity) {
                // The full liveBeans array goes along so the dialog has the whole room list as
                // well as the position.
                val dialog = GoodsListDialog(requireActivity(), liveRoomId, userId, visitorId, position, liveBeans)
                dialog.show()
                // Routes the dialog's mini-program requests through the same floating-window check
                // as the player's own jumps.
                dialog.jumpWechatMini = { jumpWechatMini(it) }
            }
        }
        playerView.onClickReportText = { content ->
            (requireActivity() as? AppCompatActivity)?.let {
                // Only the success case is handled; failures go to the callback's empty defaults.
                LiveModel.sendReport(it, content, liveRoomId, object: LiveRoomHttpCallback<Any>() {
                    override fun onSuccess(data: Any?) {
                        ToastUtils.showShortToast("举报成功")
                    }
                })
            }
        }

        playerView.onSendLikeNum = {
            if (activity is AppCompatActivity) {
                // The callback's value is forwarded to sendLikeNum as the like count.
                LiveModel.sendLikeNum(requireActivity() as AppCompatActivity, liveRoomId, it)
            }
        }
        playerView.clickShareLiveRoom = { shareType ->
            when (shareType) {
                ShareType.MiniProgram -> {
                    // For liveId 12 and anchorUserId 34 this gives
                    // subpackages/livePlay/LiveRoomPlay/index?liveId=12&anchorUserId=34.
                    val path = "subpackages/livePlay/LiveRoomPlay/index?liveId=${liveRoomId}&anchorUserId=${anchorUserId}"
                    WXSocialManager.shareWechat(
                        requireActivity(),
                        shareTitle = "「${liveBean?.anchorName}」正在直播中,${liveBean?.liveTheme ?: ""}",
                        sharePath = path,
                        liveBean?.coverUrl ?: ""
                    )
                }
                ShareType.SharePost -> {
                    // The short url is fetched before the poster dialog opens, and nothing opens
                    // if the request cannot be made or liveBean is null.
                    getLiveRoomSceneId(object : LiveRoomHttpCallback<ShortUrlBean>() {
                        override fun onSuccess(data: ShortUrlBean?) {
                            liveBean?.let { liveBean ->
                                PostDialog(requireContext(), liveBean, data?.shortUrl ?: "") { sharePosterView ->
                                    lifecycleScope.launch {
                                        // Saving the poster waits for both storage permissions and
                                        // happens only when all of them are granted.
                                        RxPermissions(activity as AppCompatActivity).request(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ).subscribe {
                                            if (it) FileUtils.saveViewToImage(this@ItemFragment.context, sharePosterView)
                                        }
                                    }
                                }.show()
                            }
                        }
                    })
                }
                ShareType.WechatMoments -> {
                    // Unlike SharePost, permissions are requested first and the short url is
                    // fetched only after they are granted.
                    RxPermissions(activity as AppCompatActivity).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe {
                        if (it) {
                            getLiveRoomSceneId(object : LiveRoomHttpCallback<ShortUrlBean>() {
                                override fun onSuccess(data: ShortUrlBean?) {
                                    // The poster is built off screen from the current activity and
                                    // is never attached to a window here.
                                    val posterView = LiveSharePosterView(activity as AppCompatActivity)
                                    liveBean?.let {bean ->
                                        posterView.initView(bean, data?.shortUrl ?: "")
                                        // Give the poster time to lay out before capturing it
                                        UIHelper.postDelayed({
                                            try {
                                                // The capture is halved in both dimensions, for
                                                // example a poster measured at 1080 by 1920 is
                                                // shared as 540 by 960. Any exception from capture
                                                // or sharing is caught and only printed.
                                                val bitmap=  Bitmap.createScaledBitmap(
                                                    FileUtils.getViewBitmap(posterView),
                                                    posterView.measuredWidth / 2,
                                                    posterView.measuredHeight / 2, false
                                                )
                                                WXSocialManager.shareWechatMoments(liveBean?.liveTheme ?: "", bitmap)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }, 1500)
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
        playerView.onClickFollow = {
            AccountUtils.checkLogin {
                if (requireActivity() is AppCompatActivity) {
                    if (isFollow)
                        LiveModel.unFollowUser(requireActivity() as AppCompatActivity, anchorUserId, object: LiveRoomHttpCallback<Any>(){
                            override fun onSuccess(data: Any?) {
                                isFollow = false
                                playerView.setIsFollow(false)
                            }
                        })
                    else
                        LiveModel.followUser(requireActivity() as AppCompatActivity,  anchorUserId, liveRoomId, object: LiveRoomHttpCallback<Any>(){
                            override fun onSuccess(data: Any?) {
                                isFollow = true
                                // The IM follow notice is sent only when following, not when
                                // unfollowing.
                                MsgSdkManager.sendFollowAnchor()
                                playerView.setIsFollow(true)
                            }
                        })
                }
            }
        }

        playerView.clickCloseWindows = {
            if (it) FloatPlayWindow.show(requireActivity(), userId, visitorId, position, liveBeans)
            requireActivity().finish()
        }

        // The lambda's userId shadows the fragment's field and names the member being acted on. A
        // type of MUTE is treated as muting and any other type as removal from the room.
        playerView.clickSendAdminMsg = { userId, type ->
            LiveModel.sendAdminOpt(requireActivity(), liveRoomId,   userId, type, object: HttpResultCallback<Any>{
                override fun onSuccess(data: Any?) {
                    Log.d("ItemFragment", "data : $data")
                    if ("MUTE" == type) {
                        ToastUtils.showShortToast("屏蔽(拉灰)成功")
                    } else {
                        ToastUtils.showShortToast("踢出直播间成功")
                    }
                }

                override fun onFail(httpCode: Int, httpError: HttpError<Any>?) {
                    Log.d("ItemFragment", "httpCode : $httpCode")
                    if ("MUTE" == type) {
                        ToastUtils.showShortToast("屏蔽(拉灰)失败")
                    } else {
                        ToastUtils.showShortToast("踢出直播间失败")
                    }
                }

                // Network errors produce no message, unlike server failures.
                override fun onNetworkError() {}
            })
        }

        playerView.onBookRoomSuccess = {
            getSubscribeData(it)
            EventBus.getDefault().post(RefreshHomeLiveList())
        }

        playerView.jumpWechatMini = {
            jumpWechatMini(it)
        }

        playerView.shareImageUrl = shareImageUrl
    }

    private fun jumpWechatMini(path: String) {
        // Only while the room is pushing (PUSH_ING) does playback continue in a floating window
        // before leaving. Otherwise the jump happens directly and the activity finishes.
        if (liveRoomInfoBean?.pushStatus == RoomStatus.PUSH_ING) {

            // With floating-window permission the user confirms in a dialog, then playback floats,
            // the mini program opens and the activity finishes. Without it the permission dialog
            // decides.
            PermissionUtils.checkPermission(requireActivity()).let {
                if (it) {
                    JumpMiniProgramDialog.open (requireActivity()) {
                        FloatPlayWindow.show(requireActivity(), userId, visitorId, position, liveBeans)
                        WXSocialManager.jumpWechatMini(path)
                        requireActivity().finish()
                    }
                } else {
                    openFloatWindowPermissionDialog(path)
                }
            }
        } else {
            WXSocialManager.jumpWechatMini(path)
            requireActivity().finish()
        }
    }

    /**
     * Choice 1 opens the mini program without floating playback and without finishing. Any other
     * choice asks for the permission; when granted, playback floats and the activity finishes
     * without opening the mini program, and when refused a toast explains it.
     */
    private fun openFloatWindowPermissionDialog(path : String) {
        FloatWindowPermissionDialog.open(requireActivity()) {
            if (it == 1) {
                JumpMiniProgramDialog.open (requireActivity()) {
                    WXSocialManager.jumpWechatMini(path)
                }
            } else {
                PermissionUtils.requestPermission(requireActivity(), object : OnPermissionResult {
                    override fun permissionResult(isOpen: Boolean) {
                        if (isOpen) {
                            FloatPlayWindow.show(requireActivity(), userId, visitorId, position, liveBeans)
                            requireActivity().finish()
                        } else {
                            ToastUtils.showShortToast("请开启在悬浮窗权限才可以购买哦")
                        }
                    }
                })
            }
        }
    }

    /**
     * Does nothing when liveBean is null or the host is not an AppCompatActivity, and in that case
     * the callback is never invoked.
     */
    private fun getLiveRoomSceneId(callback: LiveRoomHttpCallback<ShortUrlBean>) {
        if (liveBean != null) {
            if (activity is AppCompatActivity) {
                LiveModel.getRoomSceneId(activity as AppCompatActivity, liveRoomId, anchorUserId, AccountUtils.SHOP_ID.toString(), userId, callback)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Called from checkResumeGetData and again from the IM login's first callback (passed to login
     * along with the completion block), and each call fetches room info again.
     */
    private fun getData() {
        if (requireActivity() is AppCompatActivity) {
            val activity = requireActivity() as AppCompatActivity
            LiveModel.getRoomInfo(activity, liveRoomId, visitorId,
                object : LiveRoomHttpCallback<LiveRoomInfoBean>() {
                    override fun onFail(httpCode: Int, httpError: HttpError<LiveRoomInfoBean>?) {
                        super.onFail(httpCode, httpError)
                    }

                    override fun onSuccess(data: LiveRoomInfoBean) {
                        liveRoomInfoBean = data
                        // IM identity is the logged-in user id, or visitorId when not logged in.
                        MsgSdkManager.init(
                            data.imGroupId.toString(),
                            liveRoomId,
                            if (AccountUtils.isLogin()) AccountUtils.getUserId() else visitorId,
                            data.userSign
                        )
                        // The group is joined and the warning banner requested only after IM login
                        // completes, so a failed login leaves both out. An expired userSig is
                        // replaced once by the new one that the room info is fetched again for.
                        MsgSdkManager.login({ if (!userSigRenewed && isAdded) { userSigRenewed = true; getData() } }) {
                            playerView.joinImGroup()
                            LiveModel.getRoomWarningInfo(activity, object: LiveRoomHttpCallback<SysConfigBean>() {
                                override fun onSuccess(data: SysConfigBean) {
                                    data.value?.let {
                                        playerView.setImTopInfo(it)
                                    }
                                }
                            })
                        }
                        // These requests go out right after login is started, without waiting for
                        // it, so they do not depend on IM succeeding.
                        getIsFollow(activity, data.anchorUserId)
                        playerView.setRoomInfo(data)
                        LiveModel.getRoomSayPinnedGoods(activity, liveRoomId, object : LiveRoomHttpCallback<LiveGoodBean>() {
                            override fun onSuccess(data: LiveGoodBean?) {
                                playerView.setExplainGood(data)
                            }
                        })
                        LiveModel.getRoomGoodsCount(activity, liveRoomId , object: LiveRoomHttpCallback<Long>() {
                            override fun onSuccess(data: Long?) {
                                playerView.setGoodsCount(data)
                            }
                        })
                    }
                })
        }
    }

    /**
     * For type 1, cached room info with a non-empty rtmp url starts playback at once. Otherwise
     * room info is fetched again: type 0 only refreshes the room display and any other type starts
     * playback. For example, type 1 before any room info has loaded fetches it first and then
     * plays.
     */
    private fun getSubscribeData(type: Int) {
        if (type == 1 && liveRoomInfoBean?.playUrls?.rtmp?.isNotEmpty() == true) {
            // The condition above already proved liveRoomInfoBean non-null, since a non-null
            // playUrls needs a non-null bean.
            playerView.startLivePlay(liveRoomInfoBean!!, 0)
        } else {
            (requireActivity() as? AppCompatActivity)?.let {
                LiveModel.getRoomInfo(
                    it, liveRoomId, visitorId,
                    object : LiveRoomHttpCallback<LiveRoomInfoBean>() {
                        override fun onFail(
                            httpCode: Int,
                            httpError: HttpError<LiveRoomInfoBean>?
                        ) {
                            super.onFail(httpCode, httpError)
                        }

                        override fun onSuccess(data: LiveRoomInfoBean) {
                            liveRoomInfoBean = data
                            if (type == 0) {
                                playerView.setRoomInfo(data)
                            } else {
                                playerView.startLivePlay(data, 0)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Sets both the local flag and the button, so later follow taps send the right request.
     */
    private fun getIsFollow(activity: AppCompatActivity, anchorUserId: Long) {
        LiveModel.getRoomIsFollow(activity, anchorUserId.toString(), object: LiveRoomHttpCallback<Boolean>(){
            override fun onSuccess(data: Boolean) {
                isFollow = data
                playerView.setIsFollow(data)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player view together with the fragment.
        playerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerView.onResume()
        // Resumes playback first, then reloads data only if the flag is set.
        checkResumeGetData(isOnResumeGetDataNextTime)
    }

    /**
     * The value passed in becomes the stored flag. Loading happens only when the flag is set and
     * playerView has children; otherwise the flag stays set and the next onResume tries again.
     * After a load starts, the flag is cleared.
     */
    private fun checkResumeGetData(isRefreshData: Boolean) {
        isOnResumeGetDataNextTime = isRefreshData
        Log.d("LivePlayerView", "isOnResumeGetDataNextTime: $isRefreshData")
        if (isOnResumeGetDataNextTime && playerView.childCount != 0) {
            // Clears what the player shows before new room data arrives.
            playerView.cleanInfo()
            getData()
            isOnResumeGetDataNextTime = false
        }
    }

    /**
     * Public, so code outside this fragment can ask for a reload on the next resume.
     */
    var isOnResumeGetDataNextTime = false

    @Subscribe
    fun userLogout(event: UserLoginEvent) {
        // Every UserLoginEvent reloads right away if the player has children, so the IM identity
        // and follow state match the current account.
        checkResumeGetData(true)
    }

    /**
     * Failure and network callbacks default to doing nothing, so subclasses only implement
     * onSuccess and errors stay silent unless overridden.
     */
    abstract class LiveRoomHttpCallback<T> : HttpResultCallback<T> {
        override fun onFail(httpCode: Int, httpError: HttpError<T>?) {
        }

        override fun onNetworkError() {
        }
    }

    override fun onDestroy() {
        // The player is released and the EventBus registration removed before super.onDestroy, so
        // no event reaches a destroyed fragment.
        playerView.onDestroy()
        permissionDispose?.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }
}
