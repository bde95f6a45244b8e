package com.android.ext.app.basic.event

import androidx.annotation.Keep

/**
 * 主页列表刷新事件
 */
@Keep
class RefreshHomeLiveList()
