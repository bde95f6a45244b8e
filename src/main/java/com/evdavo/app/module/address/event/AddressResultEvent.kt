package com.evdavo.app.module.address.event

import com.android.ext.app.third.map.gd.AddressInfo

/**
 * <pre>
 *     desc   : 地址选择结果事件
 *
 * </pre>
 */
class AddressResultEvent(val addressInfo: AddressInfo)
