/*
 * Wraps the Tencent IM V2TIM SDK as a singleton for one user's login and one live-room group chat.
 * Call init() first: it stores the group ID, room ID, user ID and userSig, and login(),
 * joinGroup() and every send then read them from the shared fields. After login() succeeds, the
 * nickname is fetched in the background, and messages built later carry it. Every outgoing message
 * is built by getMessageBean() and sent by sendGroupMessage(), which chooses a text or JSON custom
 * message by event name and tags it with the room ID. Most SDK failures are only logged.
 */
package com.fq.live.im

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.ext.app.utils.log.AppLog
import com.fq.live.bean.MessageBean
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MsgSdkManager {
    const val TAG = "MyImSdkManager"

    //用户的userID(用来标识用户)
    private var userID = ""

    //获取不到昵称时使用的用户名
    private var userName = ""

    //IM的群ID，用于群聊
    var imGroupId = ""

    //获取到的昵称
    var nickname = ""

    /**
     * 获取该登录用户的用户id
     */
    fun getUserId(): String {
        // Reads the SDK's current login user, not the userID field that init() stored.
        return V2TIMManager.getInstance().loginUser
    }


    /**
     * 获取用户昵称
     */
    fun getNickName(callback: (String) -> Unit) {
        val loginUser = V2TIMManager.getInstance().loginUser
        val userIds = mutableListOf<String>()
        userIds.add(loginUser)
        // Requests the profile of the login user alone. The callback fires only when the first
        // list entry is non-null, and it passes nickName, or userName when nickName is null.
        V2TIMManager.getInstance().getUsersInfo(userIds, object : V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
            override fun onSuccess(p0: List<V2TIMUserFullInfo?>?) {
                p0?.let {
                    if (it.isNotEmpty()) {
                        it.first()?.let {
                            it.nickName?.let { nickname -> callback(nickname) } ?: kotlin.run { callback(userName) }
                        }
                    }
                }
            }

            // Nothing is reported on error, so the callback never runs and the nickname field
            // keeps its previous value.
            override fun onError(code: Int, desc: String) {
            }


        })
    }

    var liveRoom = ""
    private var userSig = ""

    /**
     * Either of these codes makes login() invoke its onUserSigExpired callback.
     */
    const val ERR_USER_SIG_EXPIRED = 6206
    const val ERR_SVR_ACCOUNT_USERSIG_EXPIRED = 70001

    /**
     * Overwrites all four shared fields and registers a new listener object on every call. That
     * listener only logs connection and account events.
     */
    fun init(imGroupId: String, liveRoomId: String, userId: String, userSig: String) {
        this.imGroupId = imGroupId
        this.userID = userId
        this.liveRoom = liveRoomId
        this.userSig = userSig
        V2TIMManager.getInstance().addIMSDKListener(object : V2TIMSDKListener() {
            override fun onConnecting() {
                Log.d(TAG, "onConnecting: ")
                super.onConnecting()
            }

            override fun onConnectSuccess() {
                Log.d(TAG, "onConnectSuccess: ")
                super.onConnectSuccess()
            }

            override fun onConnectFailed(code: Int, error: String) {
                Log.d(TAG, "onConnectFailed: ")
                super.onConnectFailed(code, error)
            }

            // Being kicked offline and userSig expiry are only logged here; this listener never
            // triggers a new login.
            override fun onKickedOffline() {
                Log.d(TAG, "onKickedOffline: ")
            }

            override fun onUserSigExpired() {
                Log.d(TAG, "onUserSigExpired: ")
            }

            override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
                Log.d(TAG, "onSelfInfoUpdated: ")
                super.onSelfInfoUpdated(info)
            }

            override fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus>) {
                Log.d(TAG, "onUserStatusChanged: ")
                super.onUserStatusChanged(userStatusList)
            }
        })
    }


    // 登录IM，成功后获取昵称
    fun login(onUserSigExpired: (() -> Unit)? = null, successCallback: (() -> Unit)? = null) {
        // Logs in with the userID and userSig last passed to init().
        V2TIMManager.getInstance().login(MsgSdkManager.userID, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                AppLog.info(
                    TAG, "im登录成功 userID $userID"
                )
                // The nickname arrives asynchronously, and successCallback runs right after this
                // line. Messages built inside successCallback may therefore still carry the
                // previous nickname.
                getNickName { this@MsgSdkManager.nickname = it }
                successCallback?.invoke()
            }

            override fun onError(errCode: Int, errMsg: String) {
                // The same userSig would fail again: the caller gets a new one from its server,
                // passes it to init() and logs in again.
                if (errCode == ERR_USER_SIG_EXPIRED || errCode == ERR_SVR_ACCOUNT_USERSIG_EXPIRED) {
                    //UserSig 过期时重新登录
                    onUserSigExpired?.invoke()
                }
                // Runs for every error, including the expired-userSig codes handled above.
                AppLog.info("MyImSdkManager", "failure, code:$errCode, desc:$errMsg")
            }
        })
    }


    fun joinGroup(lifecycleOwner: LifecycleOwner?, callback: () -> Unit) {
        // Joins the group stored by init(), with no join message.
        V2TIMManager.getInstance().joinGroup(imGroupId, null, object : V2TIMCallback {
            override fun onSuccess() {
                AppLog.info(TAG, "登录成功 imGroupId $imGroupId")
                // With a null lifecycleOwner no JOIN_ROOM message is sent. The coroutine is
                // cancelled if the owner's lifecycle ends before the 500 ms delay finishes.
                lifecycleOwner?.lifecycleScope?.launch {
                    delay(500)
                    val joinMsg = getMessageBean("JOIN_ROOM", "来了")
                    sendGroupMessage(joinMsg)
                }
                // Runs at once, about 500 ms before the join message goes out.
                callback.invoke()
            }


            override fun onError(code: Int, desc: String) {
                AppLog.info(TAG, "加入群组失败$desc:$imGroupId")
            }

        })
    }

    /**
     * Reads liveRoom, userID and nickname at call time, so the bean reflects the most recent
     * init() and nickname lookup. text defaults to null.
     */
    fun getMessageBean(
        messageEvent: String, text: String? = null
    ): MessageBean {
        return MessageBean(
            event = messageEvent, liveId = MsgSdkManager.liveRoom, userId = userID, nickName = nickname, text = text
        )
    }

    fun sendGroupTextMessage(msg: String, callback: ((Boolean) -> Unit)? = null) {
        val messageBean = getMessageBean("MESSAGE").apply {
            text = msg
        }
        sendGroupMessage(messageBean, callback)
    }

    //发送群消息：MESSAGE 事件发文本消息，其他事件以 JSON 发自定义消息
    fun sendGroupMessage(messageBean: MessageBean, callback: ((Boolean) -> Unit)? = null) {
        val v2TIMMessage: V2TIMMessage
        // Only the MESSAGE event sends its text field as a plain text message. Every other event
        // serializes the whole bean to JSON bytes as a custom message.
        if (messageBean.event == "MESSAGE") {
            v2TIMMessage =
                V2TIMManager.getMessageManager().createTextMessage(messageBean.text).apply {
                    // Both message kinds carry the room ID in cloudCustomData.
                    this.cloudCustomData = liveRoom
                }
        } else {
            v2TIMMessage = V2TIMManager.getMessageManager()
                .createCustomMessage(Gson().toJson(messageBean).toByteArray()).apply {
                    this.cloudCustomData = liveRoom
                }
        }
        // The receiver is null and the group ID is given, so this sends to the group at normal
        // priority. The false flag means it is not limited to online users.
        V2TIMManager.getMessageManager()
            .sendMessage(v2TIMMessage, null, imGroupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, object : V2TIMSendCallback<V2TIMMessage?> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    Log.d(TAG, "onSuccess: 发送群聊自定义消息成功$v2TIMMessage")
                    callback?.invoke(true)
                }

                override fun onError(code: Int, desc: String?) {
                    Log.d(TAG, "onError: 发送群聊自定义消息失败$desc")
                    callback?.invoke(false)

                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    fun getGroupHistory() {
        // Fetches up to 20 messages from the start (null last message) and only logs them.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(imGroupId, 20, null, object : V2TIMValueCallback<List<V2TIMMessage?>?> {
            override fun onSuccess(messages: List<V2TIMMessage?>?) {
                Log.d(TAG, "onSuccess: 接收到历史消息${messages?.joinToString(",")}")
            }

            override fun onError(code: Int, desc: String?) {
                Log.d(TAG, "onError: 获取历史消息失败$desc")
            }

        })
    }

    //发送分享消息
    fun sendShareMessage() {
        sendGroupMessage(getMessageBean("SHARE_ROOM", "分享直播间"))
    }

    //发送添加到购物车消息
    fun sendAddGoodsMessage() {
        sendGroupMessage(getMessageBean("ADD_GOODS", "添加到购物车商品"))
    }

    //发送打开购物车消息
    fun sendOpenGoodListMessage() {
        sendGroupMessage(getMessageBean("OPEN_GOODS", "正在购买"))
    }

    //发送购买商品消息
    fun sendBuyGoodsMessage() {
        sendGroupMessage(getMessageBean("BUY_GOODS", "加购商品"))
    }

    fun sendRandomGoodType() {
        // nextInt(4) yields 0 to 3. A 0 sends nothing, so about three in four calls send one of
        // the three goods events.
        when(Random.nextInt(4)){
            0->{

            }
            1->{
                sendOpenGoodListMessage()
            }
            2->{
                sendAddGoodsMessage()
            }
            3->{
                sendBuyGoodsMessage()
            }
        }
    }

    //发送关注了主播消息
    fun sendFollowAnchor() {
        sendGroupMessage(getMessageBean("FOLLOW", "关注了主播"))
    }

    //发送管理员消息，事件类型由 type 指定
    fun sendAdminMsg(msgId: String, type: String) {
        // The type becomes the event, with no text. Any type other than MESSAGE therefore goes out
        // as a JSON custom message.
        sendGroupMessage(getMessageBean(type))
    }

    fun quitGroup() {
        // Leaves imGroupId and the other fields unchanged after quitting.
        V2TIMManager.getInstance().quitGroup(imGroupId, object : V2TIMCallback {
            override fun onSuccess() {
                Log.d(TAG, "onSuccess: 退出群成功  imGroupId $imGroupId")
            }

            override fun onError(code: Int, desc: String?) {
                Log.d(TAG, "onError: 退出群失败$desc")
            }

        })
    }

}
