package com.evdavo.app.model.bean

import java.io.Serializable

/**
 * <pre>
 * 模版页面的组件列表
 *
</pre> *
 */
data class HomeRecommendBean(
    val componentList: List<ComponentInfoBean>
) : Serializable
