/*
 * Holds one page component as raw fields, with JSON strings in ext, displayStyle and
 * targetContent, and turns those strings into typed beans on demand with fastjson. The is*
 * predicates compare componentType against the companion constants, and getItemType hands the same
 * number to the multi-type adapter, so each constant doubles as a view type. Every parser except
 * getDisplayStyleBean catches parse exceptions and returns null or an empty list, so callers pick
 * the getter that matches the predicate and must handle a missing result. Nothing is cached, so
 * each call parses the strings again.
 */
package com.evdavo.app.model.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdavo.app.model.bean.component.GoodChannel
import com.evdavo.app.model.bean.component.GoodChannelComponentInfoBean
import com.evdavo.app.model.bean.component.GoodChannelDisplayBean
import com.evdavo.app.model.bean.component.GroupGoodsComponentInfoBean
import com.evdavo.app.model.bean.component.GroupGoodsDataBean
import com.evdavo.app.model.bean.component.GroupGoodsDisplayBean
import com.evdavo.app.model.bean.component.GroupGoodsExtBean
import com.evdavo.app.model.bean.component.HomeSearchComponentInfoBean
import com.evdavo.app.model.bean.component.HomeSearchDisplayBean
import com.evdavo.app.model.bean.component.HomeSearchExtSearch
import com.evdavo.app.model.bean.component.IconTitleComponentInfoBean
import com.evdavo.app.model.bean.component.IconTitleDataBean
import com.evdavo.app.model.bean.component.IconTitleDisplayBean
import com.evdavo.app.model.bean.component.PageComponentInfoBean
import com.evdavo.app.model.bean.component.PageDisplayBean
import com.evdavo.app.model.bean.component.PageExtBean
import com.evdavo.app.model.bean.component.TangramComponentInfoBean
import com.evdavo.app.model.bean.component.TangramDataBean
import com.evdavo.app.model.bean.component.TangramDisplayBean
import com.evdavo.app.model.bean.component.TangramExtBean

import java.io.Serializable

/**
 * <pre>
 * 页面组件模版
 *
</pre> *
 */
data class ComponentInfoBean(
        var componentType: Int = 0,
        var displayStyle: String? = null,
        var ext: String? = null,
        var id: String? = null,
        var sort: Long = 0,
        var targetContent: String? = null,
        var targetType: Int = 0,
        var data: Any?
) : Serializable, MultiItemEntity {

    /**
     * Only banner (102), tangram (109), icon title (104) and group goods (108) count as
     * displayable; a page (100), search (120) or all-goods (113) component gives false here even
     * though each has its own predicate.
     */
    fun isCanShowStyle(): Boolean {
        return (isBannerStyle() || isTangramStyle() || isIconTitleStyle() || isGroupGoods())
    }

    fun isPageStyle(): Boolean {
        return PAGE_COMPONENT_TYPE == componentType
    }

    fun isBannerStyle(): Boolean {
        return BANNER_COMPONENT_TYPE == componentType
    }

    fun isAllGoodStyle(): Boolean {
        return ALL_GOODS_TYPE == componentType
    }

    fun isTangramStyle(): Boolean {
        return LIST_TANGRAM == componentType
    }

    fun isGroupGoods():Boolean{
        return GROUP_GOODS == componentType
    }

    fun isSearchStyle():Boolean{
        return SEARCH_COMPONENT_TYPE == componentType
    }

    fun isIconTitleStyle():Boolean{
        return LIST_ICON_TITLE == componentType
    }


    /**
     * Parses ext and displayStyle separately; if either throws, the whole result is null rather
     * than a half-filled bean.
     */
    fun getPageComponent(): PageComponentInfoBean? {
        return try {
            PageComponentInfoBean(
                JSON.parseObject(ext, PageExtBean::class.java),
                JSON.parseObject(displayStyle, PageDisplayBean::class.java)
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike the other getters there is no try here, so a malformed displayStyle passes the
     * fastjson exception on to the caller.
     */
    fun getDisplayStyleBean():HomeDisplayStyleBean {
        return JSON.parseObject(displayStyle,HomeDisplayStyleBean::class.java)
    }

    /**
     * Falls back to an empty ArrayList when parsing throws, so banner rendering can iterate the
     * result without a null check in that case.
     */
    fun getBannerData(): List<BannerData> {
        return try {
            JSONArray.parseArray(targetContent, BannerData::class.java)
        } catch (e: Exception) {
            ArrayList<BannerData>()
        }
    }

    /**
     * 商品列表
     */
    fun getTangramInfo():TangramComponentInfoBean?{
        return try {
            // targetContent is read as a JSON array of items while displayStyle and ext are single
            // objects; a failure in any of the three parses gives null.
            TangramComponentInfoBean(JSONArray.parseArray(targetContent,TangramDataBean::class.java),
                JSON.parseObject(displayStyle,TangramDisplayBean::class.java),
                JSON.parseObject(ext,TangramExtBean::class.java)
            )
        }catch (e : Exception){
            null
        }
    }

    /**
     * 团购活动
     */
    fun getGroupGoodsComponentInfo(): GroupGoodsComponentInfoBean? {
        return try {
            GroupGoodsComponentInfoBean(JSONArray.parseArray(targetContent,GroupGoodsDataBean::class.java),
                JSON.parseObject(displayStyle,GroupGoodsDisplayBean::class.java),
                JSON.parseObject(ext,GroupGoodsExtBean::class.java)
            )
        }catch (e : Exception){
            null
        }

    }
    /**
     * 频道标题
     */
    fun getGoodsChannel(): GoodChannel? {
        // Here targetContent is parsed as one object, not as an array as in the list getters, so
        // the shape of that field depends on componentType.
        return try {
            JSON.parseObject(targetContent,GoodChannel::class.java)
        }catch (e : Exception){
            null
        }

    }

    /**
     * 频道样式
     */
    fun getChannelData(): GoodChannelComponentInfoBean? {
        // Combines the same channel parse as getGoodsChannel with the display style; if either one
        // throws, the result is null.
        return try {
            GoodChannelComponentInfoBean(JSON.parseObject(targetContent,GoodChannel::class.java),
                JSON.parseObject(displayStyle,GoodChannelDisplayBean::class.java)
            )
        }catch (e : Exception){
            null
        }

    }

    /**
     * 获取LIST_ICON_TITLE内容
     */
    fun getIconTitleData():IconTitleComponentInfoBean?{
        return try {
            // Only the first array element is kept; an empty array throws
            // IndexOutOfBoundsException, which the catch turns into null, so targetContent "[]"
            // gives null.
            IconTitleComponentInfoBean(JSONArray.parseArray(targetContent,IconTitleDataBean::class.java)[0],
                JSON.parseObject(displayStyle,IconTitleDisplayBean::class.java))
        }catch (e: Exception){
            null
        }
    }

    /**
     * The search component reads no targetContent, only displayStyle and ext.
     */
    fun getHomeSearch():HomeSearchComponentInfoBean?{
        return try {
            HomeSearchComponentInfoBean(JSON.parseObject(displayStyle,HomeSearchDisplayBean::class.java),
                JSON.parseObject(ext,HomeSearchExtSearch::class.java))
        }catch (e : Exception){
            null
        }
    }

    /**
     * One banner slide, deserialized from the targetContent array by getBannerData.
     */
    data class BannerData(
        var sort: Int = 0,
        var pic: String? = null,
        var target: String? = null,
        var targetType: Long = 0
    ) : Serializable

    /**
     * These numbers are matched against componentType and also serve as adapter item types, so
     * changing one changes both the predicate and the view type mapping.
     */
    companion object{
        const val PAGE_COMPONENT_TYPE = 100 //页面
        const val BANNER_COMPONENT_TYPE = 102 //banner
        const val ALL_GOODS_TYPE = 113 //全部商品
        const val LIST_TANGRAM = 109 //商品列表
        const val GROUP_GOODS = 108 //团购列表
        const val LIVE_PLAYER_TYPE = 114 //直播
        const val SEARCH_COMPONENT_TYPE = 120 //搜索
        const val LIST_ICON_TITLE = 104 //图标标题
    }

    /**
     * Returns the raw componentType, so an unknown type number reaches the adapter unchanged.
     */
    override fun getItemType(): Int {
        return componentType
    }

}
