package com.android.ext.app.basic.event

import androidx.annotation.Keep

/**
 * 跳转登录事件
 */
@Keep
class Go2LoginEvent()
