/*
 * Callable action that passes the goods detail page path, built from the item's spuId and the
 * current shop id, to view.jumpWechatMini.
 */
package com.fq.live.view

import com.fq.live.bean.LiveGoodBean
import com.fq.live.manager.AccountUtils

internal class GoodDetailJumpAction(
    private val view: LivePlayerView,
    private val data: LiveGoodBean
) : () -> Unit {

    override fun invoke() {
        view.jumpWechatMini("subpackages/goods/Detail/index?spuId=" + data.spuId + "&shoId=" + AccountUtils.SHOP_ID)
    }
}
