package com.fq.live.bean

/**
 * Every field is nullable and defaults to null, so any field may be absent and callers must handle
 * null. Data class equality compares all fields, so equal goods differing only in remainingTime
 * are unequal.
 */
data class LiveGoodBean(
    val activeData: ActiveData? = null, //重点商品
    val currentSales: Int? = null,
    val goodsStatus: Int? = null,   //商品状态：0(正常、1上架、2下架)
    val goodsType: Int? = null,  //商品类型：0(普通商品，1众筹商品)
    val goodsUpStatus: Int? = null,
    val hotSales: Int? = null,       //热销排序
    val integralReturnDetail: String? = null,  //返健康豆明细
    val isSubscribe: Int? = null,  //是否预约 0否 1是
    val maxGoodsPrice: Number? = null,  //返健康豆最大值
    val publishDown: String? = null,
    val publishUp: String? = null,
    val remainingTime: Long? = null,// 距离开始/结束的时间
    val retailPrice: Long? = null,  //健康金价格
    val salesNum: Int? = null,  //实销
    val sayPinned: Int? = null,  //主播说是否置顶 0否，1是
    val sellingPoint: String? = null,  //主播说
    val showStatus: Int? = null,  //是否展示销量 0 否 1是
    val skuId: Number? = null,  //SKUID
    val sort: Int? = null,  //顺序
    val serialNo: Long? = null,
    val spuId: Long? = null,
    val spuName: String? = null,     //商品名称
    val unitPrice: Int? = null,      //原价 unitPrice
    val url: String? = null,
)
