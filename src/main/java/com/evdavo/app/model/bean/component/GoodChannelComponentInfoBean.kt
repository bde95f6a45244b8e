/*
 * Mutable holder of a GoodChannel and an optional display bean, serializable, unlike the generic
 * DynamicComponentInfoBean.
 */
package com.evdavo.app.model.bean.component

import java.io.Serializable

data class GoodChannelComponentInfoBean(var bean: GoodChannel,
                                        var displayBean: GoodChannelDisplayBean?
) : Serializable
