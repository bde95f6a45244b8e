/*
 * A shared callback taking a like count; invoking it has no effect.
 */
package com.fq.live.view

internal object SendLikeNumCallback : (Long) -> Unit {
    override fun invoke(likeNum: Long) {}
}
