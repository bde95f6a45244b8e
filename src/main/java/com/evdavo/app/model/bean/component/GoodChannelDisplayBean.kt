package com.evdavo.app.model.bean.component

import java.io.Serializable

// 好物鲜选样式
data class GoodChannelDisplayBean(
    var outerLeftRightSpace : Int?,
    var outerTopBottomSpace : Int?,
    var outerBackgroundColor : String?,

    var channelColumnSubTitleShow : Int?,
    var channelColumnSubTitleBackgroundActive : String?,
    var channelColumnSubTitleFontColor : String?,
    var channelColumnSubTitleFontColorActive : String?,
    var channelColumnSubTitleFontSize : Int?,
    var channelColumnSubTitleFontSizeActive : Int?,
    var channelColumnSubTitleFontWeight : Int?,
    var channelColumnSubTitleFontWeightActive : Int?,
    var channelColumnTitleFontColor : String?,
    var channelColumnTitleFontColorActive : String?,
    var channelColumnTitleFontSize : Int?,
    var channelColumnTitleFontSizeActive : Int?,
    var channelColumnTitleFontWeight : Int?,
    var channelColumnTitleFontWeightActive : Int?,

    var channelContainerBgColor : String?,
    var channelContainerPaddingLeft : Int?,
    var channelContainerPaddingTop : Int?
) : Serializable
