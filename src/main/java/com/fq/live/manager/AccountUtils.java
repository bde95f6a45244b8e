/*
 * Holds the signed-in account's shop ids, avatar, names and user id in static fields that any
 * caller sets and reads. isLogin treats a null or empty userId as signed out. checkLogin runs the
 * given block only when signed in and otherwise posts a Go2LoginEvent on the default EventBus.
 * showJumpMini opens JumpMiniProgramDialog with a callback that jumps to the mini program page at
 * path.
 */
package com.fq.live.manager;

import android.content.Context;
import android.text.TextUtils;

import com.android.ext.app.basic.event.Go2LoginEvent;
import com.android.ext.app.third.lib.social.WXSocialManager;
import com.fq.live.view.dialog.JumpMiniProgramDialog;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 直播模块的账号信息，由 App 登录后写入（GlobalCache.initUser）
 */
public class AccountUtils {

    public static long SHOP_ID;
    public static long SHOP_INFO_ID;
    public static String avatar;
    public static String nickname;
    public static String userId;
    public static String showName;

    public static void setSHOP_ID(long shopId) {
        SHOP_ID = shopId;
    }

    public static void setSHOP_INFO_ID(long shopInfoId) {
        SHOP_INFO_ID = shopInfoId;
    }

    public static void setAvatar(String avatar) {
        AccountUtils.avatar = avatar;
    }

    public static void setNickname(String nickname) {
        AccountUtils.nickname = nickname;
    }

    public static void setUserId(String userId) {
        AccountUtils.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setShowName(String showName) {
        AccountUtils.showName = showName;
    }

    public static String getShowName() {
        return showName;
    }

    /**
     * 登录用户的 id 不为空即为已登录，游客为空
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(userId);
    }

    /**
     * 已登录直接执行，未登录则发出去登录事件（MainActivity 打开登录页）
     */
    public static void checkLogin(Function0<Unit> block) {
        if (isLogin()) {
            block.invoke();
        } else {
            // The block is not kept, so it does not run by itself after a later login.
            EventBus.getDefault().post(new Go2LoginEvent());
        }
    }

    /**
     * 确认后打开微信小程序的 path 页面，空 path 为首页
     */
    public static void showJumpMini(Context context, String path) {
        JumpMiniProgramDialog.Companion.open(context, () -> {
            WXSocialManager.INSTANCE.jumpWechatMini(path);
            return Unit.INSTANCE;
        });
    }
}
