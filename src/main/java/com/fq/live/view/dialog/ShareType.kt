/*
 * Names the share action ShareDialog reports to its clickShare callback.
 */
package com.fq.live.view.dialog

enum class ShareType {
    MiniProgram,
    WechatMoments,
    SharePost
}
