/*
 * Integer view types that HomeLiveBean.getItemType returns for banner, top and plain live rows.
 */
package com.fq.live.bean

object HomeLiveEntityType {
    const val BANNER = 1
    const val LIVE_TOP = 2
    const val LIVE = 3
}
